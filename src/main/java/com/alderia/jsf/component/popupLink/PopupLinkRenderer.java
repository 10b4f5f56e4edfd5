/*
 * Renders a span that opens a browser window on click, using the component value as URL, header as
 * window name and features as the feature string. When the application-scope flag "oemEnabled" is
 * true, no onclick is written and the children are replaced by a gray help image. For OEM name NEC
 * the span also gets class anchorGray. encodeBegin stores the flags in instance fields that
 * encodeChildren reads later, so the three encode methods share renderer state and must run in
 * order for the same component.
 */
package com.alderia.jsf.component.popupLink;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * 另開/關閉BrowserWindow組件
 */
public class PopupLinkRenderer extends Renderer {

    private static final String PATH_CSSFILE = "css/popupLink.css";
    private static final String PATH_HELPGRAY_IMGFILE =
                                 "images/HELP_gray.gif";
    public static final String OEMNAME_NEC = "NEC";
    // Logger
    private Logger logger =
            Logger.getLogger("com.alderia.jsf.component.popupLink Logger");
    /**
     * Set in encodeBegin and read in encodeChildren; it is null until encodeBegin has run.
     */
    private Boolean oemEnabled;
    private String oemName;
    private String grayHelp;

    /*
     * 自行Render子層組件，不使用JSF內建之Renderer Component Tree
     */
    public boolean getRendersChildren() {
        // True means JSF calls encodeChildren here instead of walking the children itself, which
        // is what allows the OEM branch to replace them.
        return true;
    }

    /*
     * 無需從Request Decode
     */
    public void decode(FacesContext context, UIComponent component) {
    }

    public void encodeBegin(FacesContext context, UIComponent component)
                                                                        throws IOException {

        ResponseWriter writer = context.getResponseWriter();

        // Taken from FacesContext.getCurrentInstance rather than the context parameter; within one
        // request both refer to the same context.
        Map applicationMap =
            FacesContext.getCurrentInstance().getExternalContext().
            getApplicationMap();

        UIPopupLink uiPopupLink = (UIPopupLink) component;
        String value = (String) uiPopupLink.getValue();
        String header = uiPopupLink.getHeader();
        String features = uiPopupLink.getFeatures();

        //判斷是否為OEM模式
        oemEnabled = (Boolean) applicationMap.get("oemEnabled");
        oemName = (String) applicationMap.get("oemName");


        //預設值，避免Null
        if (header == null)
            header = "";
        if (features == null)
            features = "";
        if (oemEnabled == null)
            oemEnabled = Boolean.FALSE;
        if (oemName == null)
            oemName = "";

        //Header
        encodeHeader(context);

        //Render Start

        writer.startElement("span", component);
        // oemEnabled was defaulted to FALSE above, so this unboxing never meets null.
        if (!oemEnabled) {
            writer.writeAttribute("style", "cursor:pointer;", null);
            // In MessageFormat a doubled quote yields one literal quote. With value "help.jsf",
            // header "h" and features "", the output is var w =
            // window.open('help.jsf','h','');w.focus(); and the values are inserted unescaped.
            writer.writeAttribute("onclick", MessageFormat.format("var w = window.open(''{0}'',''{1}'',''{2}'');w.focus();",
                    value, header,
                    features), null);
        } else if (OEMNAME_NEC.equals(oemName)) {
            //For NEC OEM,圖示變淡
            writer.writeAttribute("class", "anchorGray", null);
        }
    }

    /*
     * 非OEM模式時Render子層組件(Link)，OEM模式時改顯示灰色Help圖示 <br>
     */
    public void encodeChildren(FacesContext context, UIComponent component)
                                                                           throws IOException {
        if (!oemEnabled) {
            RendererUtil.renderChildren(context, component);
        } else {
            //For OEM Render
            grayHelp =
                    Resource.getResourceString(context, PopupLinkRenderer.class,
                                                   PATH_HELPGRAY_IMGFILE);

            ResponseWriter writer = context.getResponseWriter();
            writer.startElement("img", component);
            writer.writeAttribute("src", grayHelp, null);
            writer.endElement("img");
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component)
                                                                      throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // Closes the span opened in encodeBegin in both OEM and normal mode.
        writer.endElement("span");
    }


    private void encodeHeader(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        String css_header =
                Resource.getHeader(context, this.getClass(), PATH_CSSFILE);
        writer.write(css_header);
        writer.write("\n");
    }
}
