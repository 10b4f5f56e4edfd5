<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head><title>capacityInput, inputTime, inputDate, selectItems, converters</title></head>
<body>
<f:view>
  <h:form id="form">
    <h3>capacityInput</h3>
    <p:capacityInput id="capacity" value="#{input.capacity}" maxCapacity="#{input.maxCapacity}"/>
    <h:outputText id="capacityValue" value="#{input.capacity}"/>

    <h3>inputTime</h3>
    <p:inputTime id="time" value="#{input.time}" hourInterval="3" minuteInterval="15"/>
    <h:outputText id="timeValue" value="#{input.time}"/>

    <h3>inputDate</h3>
    <p:inputDate id="date" value="#{input.date}"/>
    <h:outputText id="dateValue" value="#{input.date}"/>

    <h3>selectItems</h3>
    <p:selectItems id="items" value="#{input.chosen}" leftLabel="Available" rightLabel="Chosen" size="4">
      <f:selectItem itemValue="a" itemLabel="Alpha"/>
      <f:selectItem itemValue="b" itemLabel="Beta"/>
      <f:selectItem itemValue="c" itemLabel="Gamma"/>
      <f:selectItem itemValue="d" itemLabel="Delta"/>
    </p:selectItems>
    <h:outputText id="chosenValue" value="#{input.chosen}"/>
    <p:selectItems id="noItems" value="#{input.noItems}" leftLabel="None" rightLabel="None chosen" size="2"/>

    <h3>byteSizeConverter, unitConverter</h3>
    <h:outputText id="small" value="#{input.smallSize}"><p:byteSizeConverter/></h:outputText>
    <h:outputText id="large" value="#{input.largeSize}"><p:byteSizeConverter/></h:outputText>
    <h:outputText id="raid5" value="#{input.raid5}"><p:unitConverter type="raidLevel"/></h:outputText>
    <h:outputText id="raid1" value="#{input.raid1}"><p:unitConverter type="raidLevel"/></h:outputText>

    <h:commandButton id="submit" value="Submit"/>
  </h:form>
</f:view>
</body>
</html>
