<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>tabbedPane2: home</title></head>
<body>
<f:view>
  <p:tabbedPane2 id="pane" value="#{tabs.pages}" currentTabName="home">
    <h:outputText id="content" value="The home page."/>
  </p:tabbedPane2>
</f:view>
</body>
</html>
