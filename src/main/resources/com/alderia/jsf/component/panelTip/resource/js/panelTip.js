/*
 * panelTip: the floating box with the id given, shown while the pointer is over the panel's
 * children or over the box itself.
 */

// The box is written after this object is made, so it is looked up when needed.
function PJSFPanelTip(id) {
  this.id = id;
  this.timer = null;
}

// Shows the box near the pointer.
PJSFPanelTip.prototype.display = function (event) {
  this.redisplay();
  var box = document.getElementById(this.id);
  box.style.left = (event.pageX + 10) + "px";
  box.style.top = (event.pageY + 10) + "px";
  box.style.display = "block";
};

// Hides the box after a moment, so that moving onto it can keep it.
PJSFPanelTip.prototype.hide = function () {
  var id = this.id;
  this.redisplay();
  this.timer = setTimeout(function () { document.getElementById(id).style.display = "none"; }, 300);
};

PJSFPanelTip.prototype.redisplay = function () {
  if (this.timer != null) {
    clearTimeout(this.timer);
    this.timer = null;
  }
};
