/*
 * Stand-in for overLIB, the tooltip library that a host page loads (not part of pjsf): the
 * enclosure and sasTopology markup calls overlib(text, HAUTO) on mouseover and nd() on mouseout.
 * This draws the text in a box near the pointer and hides it again.
 */

var HAUTO = "HAUTO";

var pjsfPointerX = 0;
var pjsfPointerY = 0;

// Tracked in the capture phase, so the position is known before an element's own handler runs.
document.addEventListener("mouseover", function (e) { pjsfPointerX = e.pageX; pjsfPointerY = e.pageY; }, true);
document.addEventListener("mousemove", function (e) { pjsfPointerX = e.pageX; pjsfPointerY = e.pageY; }, true);

function overlib(text) {
  var box = document.getElementById("overDiv");
  if (box == null) {
    box = document.createElement("div");
    box.id = "overDiv";
    box.style.position = "absolute";
    box.style.zIndex = "1000";
    box.style.background = "#FFFFCC";
    box.style.border = "1px solid #333399";
    box.style.padding = "2px";
    box.style.fontSize = "11px";
    document.body.appendChild(box);
  }
  box.innerHTML = text;
  box.style.left = (pjsfPointerX + 10) + "px";
  box.style.top = (pjsfPointerY + 10) + "px";
  box.style.display = "block";
  return true;
}

function nd() {
  var box = document.getElementById("overDiv");
  if (box != null) {
    box.style.display = "none";
  }
  return true;
}
