/*
 * Draws a progress bar from an integer percentage, with all output written in encodeEnd since
 * decode and encodeBegin are empty. For a positive value it writes a div holding a fixed 5px head
 * image, a body image whose width is a percentage scaled from the value, and a fixed 5px tail
 * image. Otherwise the div holds only a non-breaking space.
 */
package com.alderia.jsf.component.processBar;

import com.alderia.jsf.servlet.Resource;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * 處理進度Bar組件<br>
 *
 */
public class ProcessBarRenderer extends Renderer {
    private static final String PATHFILE_BAR_HEAD = "images/bar_head.gif";
    private static final String PATHFILE_BAR_BODY = "images/bar_body.gif";
    private static final String PATHFILE_BAR_TAIL = "images/bar_tail.gif";

    /*
     * 無需從Request Decode
     */
    public void decode(FacesContext context, UIComponent component) {
    }

    /*
     * 所有輸出皆在encodeEnd處理
     */
    public void encodeBegin(FacesContext context, UIComponent component)
                                                                        throws IOException {
    }

    public void encodeEnd(FacesContext context, UIComponent component)
                                                                      throws IOException {

        UIProcessBar uiProcessBar = (UIProcessBar) component;

        // The value must be an Integer; a null value throws NullPointerException when it is
        // unboxed, and any other type fails the cast.
        int value = (Integer) uiProcessBar.getValue();
        String width = uiProcessBar.getWidth();

        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", component);
        // Width is written exactly as the tag supplied it, including null when unset.
        writer.writeAttribute("nowrap", "true", null);
        writer.writeAttribute("width", width, null);

        // 根據進度百分比，決定Bar的大小
        
        if (value > 0) {
            // 圖片來源
            String imgBarHead =
                Resource.getResourceString(context, ProcessBarRenderer.class, PATHFILE_BAR_HEAD);
            String imgBarBody =
                Resource.getResourceString(context, ProcessBarRenderer.class, PATHFILE_BAR_BODY);
            String imgBarTail =
                Resource.getResourceString(context, ProcessBarRenderer.class, PATHFILE_BAR_TAIL);

            // 顯示Bar頭
            writer.startElement("img", component);
            writer.writeAttribute("src", imgBarHead, null);
            writer.writeAttribute("height", "15px", null);
            writer.writeAttribute("width", "5px", null);
            writer.endElement("img");
            // 顯示Bar本體
            int barsize = value * 97 / 100;
            writer.startElement("img", component);
            writer.writeAttribute("src", imgBarBody, null);
            writer.writeAttribute("height", "15px", null);
            writer.writeAttribute("width", barsize + "%", null);
            writer.endElement("img");
            // 顯示Bar尾巴
            writer.startElement("img", component);
            writer.writeAttribute("src", imgBarTail, null);
            writer.writeAttribute("height", "15px", null);
            writer.writeAttribute("width", "5px", null);
            writer.endElement("img");
        }
        else{
            // Zero or negative progress draws no images; the space keeps the div from being empty.
            writer.write("&nbsp;");
        }

        writer.endElement("div");
    }
}
