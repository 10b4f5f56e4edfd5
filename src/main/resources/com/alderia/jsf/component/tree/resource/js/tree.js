/*
 * tree: opens and closes a node's children.
 */

// Shows or hides the span nodeId, swaps the image tabId between its plus and minus form (keeping
// the _leaf form) and keeps the state in the cookie nodeId (each ':' as '_'), which TreeRenderer
// reads back.
function expandClose(nodeId, tabId) {
  var node = document.getElementById(nodeId);
  if (node == null) {
    return;
  }
  var open = node.style.display == "none";
  node.style.display = open ? "" : "none";
  // The root row names an image that is never written.
  var img = document.getElementById(tabId);
  if (img != null) {
    img.src = open ? img.src.replace(/plus(_leaf)?\.gif$/, "minus$1.gif")
                   : img.src.replace(/minus(_leaf)?\.gif$/, "plus$1.gif");
  }
  document.cookie = nodeId.replace(/:/g, "_") + "=" + (open ? "expand" : "close");
}
