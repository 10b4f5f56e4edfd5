/*
 * tabbedPane: a tab with child tabs and its drop-down list.
 */

// objName is the name of the variable that holds this object; itemId, arrowId and itemsId are
// the ids of the tab cell, the arrow cell and the list; onClass, offClass and dnClass are the
// classes of the tab under the pointer, at rest and with its list open.
function PJSF_SelectOne(objName, itemId, arrowId, itemsId, onClass, offClass, dnClass) {
  this.objName = objName;
  this.itemId = itemId;
  this.arrowId = arrowId;
  this.itemsId = itemsId;
  this.onClass = onClass;
  this.offClass = offClass;
  this.dnClass = dnClass;
  this.timer = null;
}

PJSF_SelectOne.prototype.setClass = function (itemClass, arrowClass) {
  document.getElementById(this.itemId).className = itemClass;
  document.getElementById(this.arrowId).className = arrowClass;
};

PJSF_SelectOne.prototype.isOpen = function () {
  return document.getElementById(this.itemsId).style.display != "none";
};

PJSF_SelectOne.prototype.mouseOver = function () {
  this.setClass(this.onClass, this.isOpen() ? this.dnClass : this.onClass);
};

PJSF_SelectOne.prototype.mouseOut = function () {
  this.setClass(this.offClass, this.isOpen() ? this.dnClass : this.offClass);
};

// Opens the list under the tab, or closes it.
PJSF_SelectOne.prototype.arrowDnClick = function () {
  if (this.isOpen()) {
    this.hide();
  } else {
    document.getElementById(this.itemsId).style.display = "";
    this.setClass(this.onClass, this.dnClass);
  }
};

PJSF_SelectOne.prototype.hide = function () {
  document.getElementById(this.itemsId).style.display = "none";
  this.setClass(this.offClass, this.offClass);
};

// The list stays while the pointer is on it; moving between its rows passes through mouseout.
PJSF_SelectOne.prototype.itemsMouseOver = function () {
  if (this.timer != null) {
    clearTimeout(this.timer);
    this.timer = null;
  }
};

PJSF_SelectOne.prototype.itemsMouseOut = function () {
  var self = this;
  this.itemsMouseOver();
  this.timer = setTimeout(function () { self.hide(); }, 300);
};
