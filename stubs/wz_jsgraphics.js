/*
 * Stand-in for wz_jsgraphics' jsGraphics (not part of pjsf), which a host app puts at the
 * sasTopology resource path js/wz_jsgraphics.js: new jsGraphics(divId), setColor, setStroke,
 * drawLine and paint, as the sasTopology script calls them. Each line is drawn as a thin div of the
 * stroke width and colour, turned to its angle, inside the div divId.
 */

function jsGraphics(divId) {
  this.div = document.getElementById(divId);
  this.color = "#000000";
  this.stroke = 1;
  this.html = "";
}

jsGraphics.prototype.setColor = function (color) {
  this.color = color;
};

// No width keeps 1 pixel.
jsGraphics.prototype.setStroke = function (stroke) {
  this.stroke = stroke || 1;
};

// Queues a line from (x1,y1) to (x2,y2); paint draws what is queued.
jsGraphics.prototype.drawLine = function (x1, y1, x2, y2) {
  var dx = x2 - x1;
  var dy = y2 - y1;
  var length = Math.round(Math.sqrt(dx * dx + dy * dy));
  var angle = Math.atan2(dy, dx) * 180 / Math.PI;
  this.html += "<div style=\"position:absolute;overflow:hidden;left:" + x1 + "px;top:" + y1
      + "px;width:" + length + "px;height:" + this.stroke + "px;background-color:" + this.color
      + ";transform-origin:0 0;transform:rotate(" + angle + "deg);\"></div>";
};

jsGraphics.prototype.paint = function () {
  this.div.insertAdjacentHTML("beforeend", this.html);
  this.html = "";
};
