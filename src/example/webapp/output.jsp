<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>processBar, write</title></head>
<body>
<f:view>
  <h3>processBar</h3>
  <p:processBar id="bar" value="#{output.progress}" width="300"/>
  <h3>write</h3>
  <p:write id="markup" value="#{output.markup}"/>
</f:view>
</body>
</html>
