/*
 * selectItems: moves items between the left and right lists and keeps the right list's values in
 * the hidden field as {v1}{v2}..., which the renderer's decode splits.
 */

function PJSFSelectItems(leftId, rightId, hiddenId) {
  this.leftId = leftId;
  this.rightId = rightId;
  this.hiddenId = hiddenId;
}

// Moves the selected options of one list to the end of the other.
PJSFSelectItems.prototype.move = function (fromId, toId) {
  var from = document.getElementById(fromId);
  var to = document.getElementById(toId);
  for (var i = 0; i < from.options.length; ) {
    var option = from.options[i];
    if (option.selected) {
      from.options[i] = null;
      to.options[to.options.length] = new Option(option.text, option.value);
    } else {
      i++;
    }
  }
  this.computeSelectedItems();
};

PJSFSelectItems.prototype.moveToRight = function () {
  this.move(this.leftId, this.rightId);
};

PJSFSelectItems.prototype.moveToLeft = function () {
  this.move(this.rightId, this.leftId);
};

PJSFSelectItems.prototype.computeSelectedItems = function () {
  var right = document.getElementById(this.rightId);
  var value = "";
  for (var i = 0; i < right.options.length; i++) {
    value += "{" + right.options[i].value + "}";
  }
  document.getElementById(this.hiddenId).value = value;
};
