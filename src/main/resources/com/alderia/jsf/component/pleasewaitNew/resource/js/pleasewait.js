/*
 * pleasewaitNew: shows the "please wait" block (id pleasewaitdiv) while the page submits a form.
 */

function pjsfShowPleaseWait() {
  var block = document.getElementById("pleasewaitdiv");
  if (block != null) {
    block.style.display = "block";
  }
}

// Each form's onsubmit shows the block, after the form's own handler lets the submit go on. The
// form scripts of JSF call onsubmit before form.submit(), which fires no submit event.
window.addEventListener("load", function () {
  for (var i = 0; i < document.forms.length; i++) {
    var form = document.forms[i];
    form.onsubmit = (function (own) {
      return function () {
        if (own != null && own.call(this) === false) {
          return false;
        }
        pjsfShowPleaseWait();
        return true;
      };
    })(form.onsubmit);
  }
});
