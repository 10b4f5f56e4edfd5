/*
 * sasTopology: what its inline showTooltip calls.
 */

function ylib_getObj(id) {
  return document.getElementById(id);
}

// Adds a handler for the event type ("mouseover"...); a missing element is passed over.
function ylib_addEvt(obj, type, fn) {
  if (obj) {
    obj.addEventListener(type, fn, false);
  }
}
