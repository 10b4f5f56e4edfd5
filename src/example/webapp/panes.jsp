<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>expandablePane, expandableLinkPane, panelTip, pleasewaitNew, popupLink</title></head>
<body>
<f:view>
  <h3>expandablePane</h3>
  <p:expandablePane id="pane">
    <f:facet name="pane.general">
      <h:panelGroup id="general"><h:outputText value="General settings"/></h:panelGroup>
    </f:facet>
    <f:facet name="Advanced">
      <h:panelGroup id="advanced"><h:outputText value="Advanced settings"/></h:panelGroup>
    </f:facet>
  </p:expandablePane>

  <h3>expandableLinkPane</h3>
  <p:expandableLinkPane id="linkPane" href="tables.jsf">
    <f:facet name="Tables">
      <h:panelGroup id="tables"><h:outputText value="Pager, pageNavigate, tabledView"/></h:panelGroup>
    </f:facet>
  </p:expandableLinkPane>

  <h3>panelTip</h3>
  <p:panelTip id="tip1">
    <h:outputLink id="disk1" value="#"><h:outputText value="Disk 1"/></h:outputLink>
    <f:facet name="popup"><h:panelGroup><h:outputText value="Disk 1: 300 GB, OK"/></h:panelGroup></f:facet>
  </p:panelTip>
  <p:panelTip id="tip2" style="background-color:#ffffcc">
    <h:outputLink id="disk2" value="#"><h:outputText value="Disk 2"/></h:outputLink>
    <f:facet name="popup"><h:panelGroup><h:outputText value="Disk 2: 500 GB, Rebuilding"/></h:panelGroup></f:facet>
  </p:panelTip>

  <h3>pleasewaitNew</h3>
  <h:form id="waitForm">
    <p:pleasewaitNew id="wait" waitMessage="wait.message"/>
    <h:commandButton id="submit" value="Submit"/>
  </h:form>

  <h3>popupLink</h3>
  <p:popupLink id="help" value="help.html" header="help" features="width=400,height=300">
    <h:outputText value="Help"/>
  </p:popupLink>
</f:view>
</body>
</html>
