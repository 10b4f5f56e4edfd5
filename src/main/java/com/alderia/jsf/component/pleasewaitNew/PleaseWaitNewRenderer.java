/*
 * Renders a hidden "please wait" block made of a div, a table, a message and a wait image.
 * encodeBegin looks up the message text and writes the CSS and script header links. It then opens
 * div, table, tr, td and span and writes the message and the image inside them. encodeEnd closes
 * span, td, tr, table and div in that order, so the two methods only produce well-formed markup
 * when used as a pair. The div is written with display:none, and nothing in this renderer makes it
 * visible.
 */
package com.alderia.jsf.component.pleasewaitNew;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.Messages;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * 請稍候一下...訊息<br>
 * 
 */
public class PleaseWaitNewRenderer extends Renderer {

    private static final String PATH_CSSFILE = "css/pleasewait.css";
    private static final String PATH_JSFILE = "js/pleasewait.js";
    private static final String PATH_IMGFILE = "images/wait.gif";
    // Logger
    private Logger logger = Logger.getLogger("com.alderia.jsf.component.pleasewaitNew Logger");

    /*
     * 不自行Render Child Tag，交由JSF處理
     */
    public boolean getRendersChildren() {
        // Returning false lets JSF render any child tags itself, between encodeBegin and
        // encodeEnd, so they land inside the still-open span after the image.
        return false;
    }

    public void encodeBegin(FacesContext context, UIComponent component)
                                                                        throws IOException {

        ResponseWriter writer = context.getResponseWriter();
        UIPleaseWaitNew pleasewait = (UIPleaseWaitNew) component;
        String waitMessage = pleasewait.getWaitMessage();

        //for I18N Support
        String waitMessageres = null;
        // The image URL is resolved through Resource relative to this renderer class, so the path
        // is relative to this package's resources.
        String imgWait = Resource.getResourceString(context, PleaseWaitNewRenderer.class, PATH_IMGFILE);

        //取得訊息資源，找不到時直接使用原始訊息
        ResourceBundle rb = Messages.getBundle(context);
        // waitMessage is tried as a bundle key first, so the tag attribute may hold either a key
        // or literal text.
        waitMessageres = Messages.getMessageResourceString(rb, waitMessage);

        // A missing key gives null and the raw attribute is shown instead; for example,
        // "Processing..." with no matching key is displayed unchanged.
        if (waitMessageres == null)
            waitMessageres = waitMessage;

        //Header
        encodeHeader(context);

        //Start Render
        writer.startElement("div", component);
        // The id is a fixed literal rather than the component's client id.
        writer.writeAttribute("id", "pleasewaitdiv", "id");
        writer.writeAttribute("style", "position:relative; display:none;", "style"); //隱藏狀態
        writer.write("\n");

        writer.startElement("table", component);
        writer.writeAttribute("width", "100%", "width");
        writer.write("\n");

        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.writeAttribute("align", "center", "align");
        writer.write("\n");

        writer.startElement("br", component);
        writer.endElement("br");

        writer.startElement("span", component);
        writer.writeAttribute("class", "messageFont", "class");
        // write (not writeText) sends the text without escaping, so markup in the message reaches
        // the page as markup.
        writer.write(waitMessageres);

        writer.startElement("br", component);
        writer.endElement("br");

        writer.write("\n");
        writer.startElement("img", component);
        writer.writeAttribute("src", imgWait, "src");
        writer.write("\n");
    }

    public void encodeEnd(FacesContext context, UIComponent component)
                                                                      throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // The order is the reverse of the opens in encodeBegin, with span closed first because it
        // was the innermost element left open.
        writer.endElement("span");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
        writer.endElement("div");
    }

    private void encodeHeader(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // The header links are produced on every render of this component, so each instance on a
        // page writes its own copy.
        String css_header = Resource.getHeader(context, this.getClass(), PATH_CSSFILE);
        String js_header = Resource.getHeader(context, this.getClass(), PATH_JSFILE);

        writer.write(css_header);
        writer.write("\n");
        writer.write(js_header);
        writer.write("\n");
    }
}
