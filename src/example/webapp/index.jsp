<html>
<head><title>pjsf example</title></head>
<body>
<ul>
  <li><a href="output.jsf">processBar, write</a></li>
</ul>
</body>
</html>
