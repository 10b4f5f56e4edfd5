<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>pager, pageNavigate, tabledView, foldTable</title></head>
<body>
<f:view>
  <h3>pager</h3>
  <h:form id="pagerForm">
    <p:pager id="pager25" var="pager">
      <f:facet name="pager">
        <h:panelGroup id="buttons25">
          <h:commandButton id="prev" value="Prev" rendered="#{pager.hasPrev}"/>
          <h:commandButton id="next" value="Next" rendered="#{pager.hasNext}"/>
        </h:panelGroup>
      </f:facet>
      <h:dataTable id="table25" value="#{tables.rows25}" var="row" rows="10">
        <h:column><h:outputText value="#{row}"/></h:column>
      </h:dataTable>
    </p:pager>
  </h:form>
  <h:form id="pager20Form">
    <p:pager id="pager20" var="pager20">
      <f:facet name="pager">
        <h:panelGroup id="buttons20">
          <h:commandButton id="prev" value="Prev" rendered="#{pager20.hasPrev}"/>
          <h:commandButton id="next" value="Next"/>
        </h:panelGroup>
      </f:facet>
      <h:dataTable id="table20" value="#{tables.rows20}" var="row" rows="10">
        <h:column><h:outputText value="#{row}"/></h:column>
      </h:dataTable>
    </p:pager>
  </h:form>
  <h:form id="pager0Form">
    <p:pager id="pager0" var="pager0">
      <f:facet name="pager">
        <h:panelGroup id="buttons0">
          <h:commandButton id="prev" value="Prev"/>
          <h:commandButton id="next" value="Next"/>
        </h:panelGroup>
      </f:facet>
      <h:dataTable id="table0" value="#{tables.rows0}" var="row">
        <h:column><h:outputText value="#{row}"/></h:column>
      </h:dataTable>
    </p:pager>
  </h:form>

  <h3>pageNavigate</h3>
  <h:form id="navForm">
    <p:pageNavigate id="nav" value="#{tables.page}" totalRecord="120" pageSize="25"
        action="#{tables.load}" width="100%"/>
    <h:outputText id="slice" value="#{tables.slice}"/>
    <p:pageNavigate id="bigNav" totalRecord="25000" pageSize="25" width="100%"/>
  </h:form>

  <h3>tabledView</h3>
  <h:form id="capacityForm">
    <p:tabledView id="capacity" data="#{tables.space}" var="ld" displayType="capacityShowRaidColor"
        rowClasses="bar">
      <f:param name="type" value="#{ld.type}"/>
      <f:param name="raidLevel" value="#{ld.raidLevel}"/>
      <f:param name="capacity" value="#{ld.capacity}"/>
      <f:param name="totalCapacity" value="#{ld.totalCapacity}"/>
    </p:tabledView>
  </h:form>
  <h:form id="viewForm">
    <p:tabledView id="view" data="#{tables.drives}" var="ld" value="#{tables.selected}"
        rowClasses="odd,even" border="1" actionListener="#{tables.select}">
      <h:column>
        <f:facet name="header"><h:outputText value="Name"/></f:facet>
        <h:outputText value="#{ld.name}"/>
      </h:column>
      <h:column>
        <f:facet name="header"><h:outputText value="GB"/></f:facet>
        <h:outputText value="#{ld.capacity}"/>
      </h:column>
    </p:tabledView>
    <h:outputText id="message" value="#{tables.message}"/>
  </h:form>

  <h3>foldTable</h3>
  <p:foldTable id="fold" header="fold.header" folded="true">
    <h:outputText value="Folded content"/>
  </p:foldTable>
</f:view>
</body>
</html>
