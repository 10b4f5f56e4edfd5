/*
 * Renders a foldable table: a header row with a toggle image and a plain or linked label, then a
 * row whose span holds the component's children. encodeEnd reads and defaults the attributes and
 * translates the header through the message bundle. It then opens the first row and cell, and
 * encodeHeader closes them and opens the content row and cell that encodeEnd closes. Clicking the
 * image swaps between the down and right images and hides or shows the span. When folded is true,
 * a script after the table runs the same toggle once, so the table loads collapsed.
 */
package com.alderia.jsf.component.foldTable;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.Messages;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * An instance of <code>FoldTableRenderer</code> is responsible
 * for rendering a <code>UIFoldTable</code> component.
 */
public class FoldTableRenderer extends Renderer {

    /**
     * Suffix on the client id for the content span; both the click handler and the folded script
     * find the span by this id.
     */
    private static final String TAIL_FACETBLOCK = "_block";
    /**
     * Suffix for the toggle image's id, which the folded script uses to find the image.
     */
    private static final String TAIL_IMAGE = "_image";
    
    /**
     * The toggle logic treats a src containing this path as expanded, and the image is first
     * written with it.
     */
    private static final String PATHFILE_BALL_DN = "images/ball-dn.gif";
    private static final String PATHFILE_BALL_RT = "images/ball-rt.gif";
           
    // Set up this component's Logger
    private Logger logger = Logger.getLogger("com.alderia.jsf.component.foldTable Logger");

    /**
     * Returning true with an empty encodeChildren leaves children to encodeHeader, which renders
     * them inside the content span.
     */
    public boolean getRendersChildren() {
      return true;
    }

    public void decode(FacesContext facesContext, UIComponent uiComponent) {}
     
    public void encodeBegin(FacesContext facesContext, UIComponent uiComponent) throws IOException {}
        
    public void encodeChildren(FacesContext context,UIComponent component) throws IOException {}
     
    public void encodeEnd(FacesContext facesContext, UIComponent uiComponent) throws IOException {
        //属性获取
        UIFoldTable uiFoldTable= (UIFoldTable)uiComponent;
        String styleClass=  (String)uiFoldTable.getAttributes().get("styleClass");
                
        String header= (String) uiFoldTable.getAttributes().get("header"); 
        // A missing value counts as false; a non-null value must be a Boolean, or the cast throws
        // ClassCastException.
        boolean showAsLink= (Boolean) uiFoldTable.getAttributes().get("showAsLink")==null?false:((Boolean) uiFoldTable.getAttributes().get("showAsLink")).booleanValue();
        String href= (String) uiFoldTable.getAttributes().get("href");
        boolean folded= (Boolean) uiFoldTable.getAttributes().get("folded")==null?false:((Boolean) uiFoldTable.getAttributes().get("folded")).booleanValue();
              
        ResponseWriter responseWriter= facesContext.getResponseWriter();
   
        //表格
        responseWriter.startElement("table",uiComponent);
        if(styleClass !=null && styleClass.length() > 0) 
            responseWriter.writeAttribute("class",styleClass,null);
        
        //表格标题
        if(header==null) header="";
        // A null or empty href becomes "#", so the anchor written when showAsLink is true always
        // has a target.
        if((href==null) || (href!=null && href.equalsIgnoreCase(""))) href="#";
        
        //标题语言包转换----------------------------------------------------------
        ResourceBundle resourceBundle = Messages.getBundle(facesContext);
        String headerWithResource = null;
        // The header is used as a message key; without a bundle entry the raw header text is
        // shown.
        headerWithResource= Messages.getMessageResourceString(resourceBundle, header);
        if (headerWithResource == null) headerWithResource = header;
        //--------------------------------------------------------------------
        responseWriter.startElement("tr",uiComponent);
            // encodeHeader closes this cell and row and opens the content row and cell, so the two
            // endElement calls after it close those.
            responseWriter.startElement("td",uiComponent);
                encodeHeader(facesContext,headerWithResource,showAsLink,href,uiComponent);
            responseWriter.endElement("td");
        responseWriter.endElement("tr");
        responseWriter.endElement("table");
        
        // The script comes after the table, so the image and span already exist when it runs;
        // since the image starts as the down image, one run switches it to the right image and
        // hides the span.
        if(folded){
            //折叠处理---------------------------------------------------------
            String clientId= uiComponent.getClientId(facesContext);
            String clientBlockId= clientId + TAIL_FACETBLOCK;
            String clientImageId= clientId + TAIL_IMAGE;
            String url= Resource.getResourceString(facesContext,FoldTableRenderer.class,PATHFILE_BALL_DN);
            String url2= Resource.getResourceString(facesContext,FoldTableRenderer.class,PATHFILE_BALL_RT);
           
            // write sends the script unescaped, unlike writeText; the format adds {4}, the image
            // id, because this script has no this to refer to.
            responseWriter.write("<script>");
            String onClickEvent= MessageFormat.format("var imgVar = document.getElementById(''{4}'');\nif(imgVar.src.indexOf(''{0}'')>=0)'{'imgVar.src=''{1}'';document.getElementById(''{2}'').style.display=''none'';}\nelse'{'imgVar.src=''{3}'';document.getElementById(''{2}'').style.display=''block'';}",
                new Object[]{PATHFILE_BALL_DN,url2,clientBlockId,url,clientImageId});
            responseWriter.write(onClickEvent);
            responseWriter.write("</script>");
        }
    }
    
    
    public void encodeHeader(FacesContext facesContext,String header,boolean showAsLink,String href,UIComponent uiComponent) throws IOException {
        ResponseWriter responseWriter= facesContext.getResponseWriter();
                
        String clientId= uiComponent.getClientId(facesContext);
        String clientBlockId= clientId + TAIL_FACETBLOCK;
        String url= Resource.getResourceString(facesContext,FoldTableRenderer.class,PATHFILE_BALL_DN);
        String url2= Resource.getResourceString(facesContext,FoldTableRenderer.class,PATHFILE_BALL_RT);
        
        
        //处理或展开图标
        responseWriter.startElement("img",uiComponent);
        // The folded script in encodeEnd finds the image through this id.
        responseWriter.writeAttribute("id",clientId + TAIL_IMAGE,null); //id
        responseWriter.writeAttribute("src",url,null); 
        responseWriter.writeAttribute("align","absmiddle",null);
        responseWriter.writeAttribute("style","cursor:pointer;",null);
        // Toggle through this: for client id "f:t", a click on the down image sets the right image
        // URL and hides "f:t_block", and the next click restores both.
        String onClickEvent= MessageFormat.format("if(this.src.indexOf(''{0}'')>=0)'{'this.src=''{1}'';document.getElementById(''{2}'').style.display=''none'';}else'{'this.src=''{3}'';document.getElementById(''{2}'').style.display=''block'';}",
            new Object[]{PATHFILE_BALL_DN,url2,clientBlockId,url});
        responseWriter.writeAttribute("onclick",onClickEvent,null);
        responseWriter.endElement("img");
        
        // Both branches escape the header through writeText; href is used only when the label is a
        // link.
        if(showAsLink){
            responseWriter.startElement("a",uiComponent);
            responseWriter.writeAttribute("href",href,null);
            responseWriter.writeText(" "+header,null);
            responseWriter.endElement("a");        
        } else responseWriter.writeText(" "+header,null);
                
        // These close the cell and row opened in encodeEnd before the content row starts.
        responseWriter.endElement("td");
        responseWriter.endElement("tr");
        
        //按钮收缩部分---------------------------------
        responseWriter.startElement("tr",uiComponent);
        responseWriter.startElement("td",uiComponent);
        //对于要处理收缩的表格
        responseWriter.startElement("span",uiComponent);
        responseWriter.writeAttribute("id",clientBlockId,null); //id
        // Children render inside the span, so hiding the span hides all of them.
        RendererUtil.renderChildren(facesContext,uiComponent);
        responseWriter.endElement("span");
        //按钮收缩部分_end---------------------------------
    }
}
