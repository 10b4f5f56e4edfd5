<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>tree</title></head>
<body>
<f:view>
  <h:form id="form">
  <p:tree id="tree" value="#{tree.root}" var="node">
    <f:facet name="folder">
      <h:panelGroup><h:outputText value="[#{node.name}]"/></h:panelGroup>
    </f:facet>
    <f:facet name="file">
      <h:panelGroup><h:outputText value="#{node.name}"/></h:panelGroup>
    </f:facet>
  </p:tree>
  </h:form>
</f:view>
</body>
</html>
