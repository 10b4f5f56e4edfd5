/*
 * capacityInput: the unit pull-down rewrites the number field.
 */

// Writes bytes in the chosen unit (a power of 1024) into numberField, floored to two decimals as
// the renderer formats it.
function pjsfUnitChanged(bytes, unit, numberField) {
  var number = Math.floor(bytes / Math.pow(1024, unit) * 100) / 100;
  numberField.value = number.toFixed(2);
}
