/*
 * enclosure, enclosureFrontView: what the emitted scripts call. Slot ids are a slot number
 * ("3", enclosure) or an enclosure and a slot ("2_3", front view): pdimg<id>, leda<id>, ledb<id>.
 */

function ylib_getObj(id) {
  return document.getElementById(id);
}

// Adds a handler for the event type ("click", "mouseover"...); a missing element is passed over.
function ylib_addEvt(obj, type, fn) {
  if (obj) {
    obj.addEventListener(type, fn, false);
  }
}

// Outlines the slot of a drive in use.
function highlightPD(id) {
  var obj = ylib_getObj("pdimg" + id);
  if (obj) {
    obj.style.border = "2px solid #FF9900";
  }
}

function overPD(id) {
  highlightPD(id);
}

// Back to the outline every slot starts with.
function outPD(id) {
  var obj = ylib_getObj("pdimg" + id);
  if (obj) {
    obj.style.border = "2px solid #8C8C8C";
  }
}

// The images flashing now, with the source each had before.
var pjsfFlashing = [];

// Shows the flashing LED image in the image id.
function flashImage(id, src) {
  var img = ylib_getObj(id);
  if (img) {
    pjsfFlashing.push({img: img, src: img.src});
    img.src = src;
  }
}

// Ends the flashing of every image (the renderers pass their slot count).
function stopFlash(count) {
  for (var i = 0; i < pjsfFlashing.length; i++) {
    pjsfFlashing[i].img.src = pjsfFlashing[i].src;
  }
  pjsfFlashing = [];
}
