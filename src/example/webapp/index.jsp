<html>
<head><title>pjsf example</title></head>
<body>
<ul>
  <li><a href="output.jsf">processBar, write</a></li>
  <li><a href="tree.jsf">tree</a></li>
  <li><a href="tabbedPane.jsf">tabbedPane</a>, <a href="pane2-home.jsf">tabbedPane2</a></li>
  <li><a href="tables.jsf">pager, pageNavigate, tabledView, foldTable</a></li>
  <li><a href="input.jsf">capacityInput, inputTime, inputDate, selectItems, converters</a></li>
  <li><a href="panes.jsf">expandablePane, expandableLinkPane, panelTip, pleasewaitNew, popupLink</a></li>
  <li><a href="enclosure.jsf">enclosure, enclosureFrontView, sasTopology</a></li>
</ul>
</body>
</html>
