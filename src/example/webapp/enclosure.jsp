<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.alderia.com/pjsf" prefix="p" %>
<html>
<head>
<title>enclosure, enclosureFrontView, sasTopology</title>
<script type="text/javascript" src="overlib.js"></script>
</head>
<body>
<f:view>
  <h:form id="form">
    <h3>enclosure</h3>
    <p:enclosure id="enclosure" pdCount="#{empty param.pdCount ? '15' : param.pdCount}" pdData="#{enclosure.pdData}"
        highlightPdList="#{enclosure.highlight}" isLocate="true" locateHref="enclosure.jsf"
        nodeType="#{empty param.mode ? 'physicalDrive' : param.mode}"/>

    <h3>enclosureFrontView</h3>
    <p:enclosureFrontView id="front" enclosureID="1,2" enclosureType="0,2"
        pdList="#{enclosure.pdList}" nodeType="#{empty param.mode ? 'PhysicalDrive' : 'DiskArray'}"
        locate="true" locateHref="enclosure.jsf"/>

    <h3>sasTopology</h3>
    <p:sasTopology id="topology" topologyMap="#{enclosure.topology}"
        enclstipMap="#{enclosure.enclosureTips}" ctrlstipMap="#{enclosure.controllerTips}"
        portstipMap="#{enclosure.portTips}" linesMap="#{enclosure.lines}"
        pointsMap="#{enclosure.points}"
        linestatusMap="#{empty param.mode ? enclosure.lineStatus : enclosure.arrayLineStatus}"
        linewidthsMap="#{enclosure.lineWidths}"/>
  </h:form>
</f:view>
</body>
</html>
