/*
 * Renders an expandable pane as an HTML table with one pair of rows per facet: a header row
 * holding a toggle image and the facet's label, then a row holding a span with that facet's
 * children. Only facets produce output, because getRendersChildren returns true and encodeChildren
 * writes nothing. For each facet, encodeEnd opens a row and cell. encodeFacet closes them after
 * the header and opens the second row and cell, which encodeEnd then closes. Each image's onclick
 * script hides or shows its span by id.
 */
package com.alderia.jsf.component.expandablePane;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.Messages;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * An instance of <code>ExpandablePaneRenderer</code> is responsible
 * for rendering a <code>UIExpandablePane</code> component.
 */
public class ExpandablePaneRenderer extends Renderer {

    /**
     * Appended to a facet's client id to give the id of the span the toggle script hides and
     * shows, e.g. "f:p" becomes "f:p_block".
     */
    private static final String TAIL_FACETBLOCK = "_block";
    
    /**
     * The click script decides the current state by testing whether the image src contains this
     * path; the image is first written with it, so each block starts expanded.
     */
    private static final String PATHFILE_BALL_DN = "images/ball-dn.gif";
    private static final String PATHFILE_BALL_RT = "images/ball-rt.gif";
           
    // Set up this component's Logger
    private Logger logger = Logger.getLogger("com.alderia.jsf.component.expandablePane Logger");

    /**
     * True so JSF leaves child rendering here; with encodeChildren empty, direct children of the
     * pane are never written.
     */
    public boolean getRendersChildren() {
      return true;
    }

    public void decode(FacesContext facesContext, UIComponent uiComponent) {}
     
    public void encodeBegin(FacesContext facesContext, UIComponent uiComponent) throws IOException {}
        
    public void encodeChildren(FacesContext context,UIComponent component) throws IOException {}
     
    public void encodeEnd(FacesContext facesContext, UIComponent uiComponent) throws IOException {
        //属性获取
        UIExpandablePane uiExpandablePane = (UIExpandablePane)uiComponent;
        // May be null or empty, in which case the table gets no class attribute.
        String styleClass=  (String)uiExpandablePane.getAttributes().get("styleClass");
        

        ResponseWriter responseWriter= facesContext.getResponseWriter();
               
        //外部的收缩表格
        responseWriter.startElement("table",uiComponent);
        if(styleClass !=null && styleClass.length() > 0) 
            responseWriter.writeAttribute("class",styleClass,null);
        
        ResourceBundle resourceBundle = Messages.getBundle(facesContext);
        
        Map facetMap= uiComponent.getFacets();
        Iterator iter = facetMap.keySet().iterator();
        while (iter.hasNext()) {
            String facetKey = (String) iter.next();
            String facetKeyParsed = null;
            // The facet name is used as a message key; when the bundle has no entry the raw facet
            // name becomes the label.
            facetKeyParsed= Messages.getMessageResourceString(resourceBundle, facetKey);
            
            if (facetKeyParsed == null) facetKeyParsed = facetKey;
               
            UIComponent facet = (UIComponent)facetMap.get(facetKey);
            // encodeFacet closes this row and cell, and the two endElement calls below close the
            // second row and cell it leaves open.
            responseWriter.startElement("tr",uiComponent);
                responseWriter.startElement("td",uiComponent);
                    encodeFacet(facesContext,facetKeyParsed,facet);
                responseWriter.endElement("td");
            responseWriter.endElement("tr");
        }
        responseWriter.endElement("table");
    }
        
    /**
     * Writes the toggle image and label, closes the caller's cell and row, then opens a new row
     * and cell holding a span with the facet's children; the caller must close that cell and row.
     */
    public void encodeFacet(FacesContext facesContext,String facetName,UIComponent uiComponent) throws IOException {
        ResponseWriter responseWriter= facesContext.getResponseWriter();
        
        String clientId= uiComponent.getClientId(facesContext);
        String clientBlockId= clientId + TAIL_FACETBLOCK;
        String url= Resource.getResourceString(facesContext,ExpandablePaneRenderer.class,PATHFILE_BALL_DN);
        String url2= Resource.getResourceString(facesContext,ExpandablePaneRenderer.class,PATHFILE_BALL_RT);
        
        responseWriter.startElement("img",uiComponent);
        responseWriter.writeAttribute("src",url,null);
        responseWriter.writeAttribute("align","absmiddle",null);
        responseWriter.writeAttribute("style","cursor:pointer;",null);
        // MessageFormat turns '' into a quote and '{' into a literal brace. With {0} the down
        // path, {1} the right URL, {2} the span id and {3} the down URL, a click on a down image
        // swaps to the right image and hides the span; otherwise it swaps back and shows it.
        String onClickEvent= MessageFormat.format("if(this.src.indexOf(''{0}'')>=0)'{'this.src=''{1}'';document.getElementById(''{2}'').style.display=''none'';}else'{'this.src=''{3}'';document.getElementById(''{2}'').style.display=''block'';}",
            new Object[]{PATHFILE_BALL_DN,url2,clientBlockId,url});
        responseWriter.writeAttribute("onclick",onClickEvent,null);
        responseWriter.endElement("img");
        // writeText escapes the label; the leading space separates it from the image.
        responseWriter.writeText(" "+facetName,null);
        responseWriter.endElement("td");
        responseWriter.endElement("tr");
        
        responseWriter.startElement("tr",uiComponent);
        responseWriter.startElement("td",uiComponent);
        responseWriter.startElement("span",uiComponent);
        responseWriter.writeAttribute("id",clientBlockId,null);
        RendererUtil.renderChildren(facesContext,uiComponent);
        responseWriter.endElement("span");
    }
}
