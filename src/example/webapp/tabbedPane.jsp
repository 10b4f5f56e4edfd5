<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>tabbedPane</title></head>
<body>
<f:view>
  <p:tabbedPane id="pane" value="#{tabs.root}"/>
</f:view>
</body>
</html>
