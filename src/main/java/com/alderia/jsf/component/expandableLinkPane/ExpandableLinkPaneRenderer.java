/*
 * Renders each facet of an expandable pane as a clickable heading followed by a collapsible block
 * holding that facet's children. encodeEnd reads styleClass and href, opens a table, looks up a
 * bundle label for every facet and calls encodeFacet. encodeFacet writes an arrow image, a link
 * and the block's span. It also closes the cell and row its caller opened and leaves a new pair
 * open, so the two methods only produce balanced markup when used together.
 */
package com.alderia.jsf.component.expandableLinkPane;

import com.alderia.jsf.component.expandablePane.UIExpandablePane;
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

public class ExpandableLinkPaneRenderer extends Renderer {

  private static final String TAIL_FACETBLOCK = "_block";
  private static final String PATHFILE_BALL_DN = "images/ball-dn.gif";
  private static final String PATHFILE_BALL_RT = "images/ball-rt.gif"; 
  
  /**
   * Defined the logger reference for logging.
   */
  private Logger logger;
  
  /**
   * Default constructor.
   */
  public ExpandableLinkPaneRenderer() {
    logger = Logger.getLogger("com.alderia.jsf.component.expandablePane Logger");	
  }
  
  /**
   * Tells the container that this renderer renders its children itself.
   * @return boolean
   */
  public boolean getRendersChildren() {
    // Returning true while encodeChildren writes nothing means direct children of the pane are
    // never rendered; only facet contents appear, through encodeFacet.
    return true;
  }  
  
  public void decode(FacesContext context, UIComponent component) {
  }
  
  public void encodeBegin(FacesContext context, UIComponent component) throws IOException {  
  }
  
  public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
  }
  
  public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    UIExpandablePane uiExpandablePane = (UIExpandablePane)component;
    String styleClassValue = (String)uiExpandablePane.getAttributes().get("styleClass");
    
    String href = (String)uiExpandablePane.getAttributes().get("href");
    
    // A missing or empty href falls back to "#", so every heading link still has a target.
    if( href == null || ( href != null && href.equalsIgnoreCase("") )  ){
      href = "#";    	
    }
    
    ResponseWriter writer = context.getResponseWriter();
    writer.startElement("table",component);
    
    if (styleClassValue != null && styleClassValue.length() > 0) {
      writer.writeAttribute("class", styleClassValue, null);
    }
    
    ResourceBundle bundle = Messages.getBundle(context);
    Map facetMap = component.getFacets();
    Iterator iter = facetMap.keySet().iterator();  
    while (iter.hasNext()) {
      String name = (String) iter.next();
      String labelValue = null;
      labelValue = Messages.getMessageResourceString(bundle, name);
      
      // With no bundle entry the raw facet name is shown; for example, a facet named details is
      // labelled details.
      if (labelValue==null) {
        labelValue = name;
      }
            
      UIComponent facet = (UIComponent)facetMap.get(name);
      writer.startElement("tr",component);
      writer.startElement("td",component);
      encodeFacet(context,labelValue,href,facet);
      writer.endElement("td");
      writer.endElement("tr");
    }
    writer.endElement("table");
  }

  public void encodeFacet(FacesContext context, String labelValue,String link, UIComponent component) throws IOException  {
  	ResponseWriter writer = context.getResponseWriter();
    String facetID = component.getClientId(context);
    // Appending _block gives the id that the onclick script toggles; for example, form:pane:a
    // becomes form:pane:a_block.
    String facetBlockID = facetID+TAIL_FACETBLOCK;
    
    String imgDN = Resource.getResourceString(context, ExpandableLinkPaneRenderer.class, PATHFILE_BALL_DN);
    String imgRT = Resource.getResourceString(context, ExpandableLinkPaneRenderer.class, PATHFILE_BALL_RT);
    
    // The image starts as the down arrow, and the span has no display style at first, so it is
    // shown. In the pattern below, doubled quotes become single quotes and '{' is a literal brace.
    // The script checks the src for the relative down-arrow path: if found, it switches to the
    // right arrow and hides the block; otherwise it restores the down arrow and shows the block.
    writer.startElement("img",component);
    writer.writeAttribute("src",imgDN,null);
    writer.writeAttribute("align","absmiddle",null);
    writer.writeAttribute("style", "cursor:pointer;" ,null);
    // clicking the arrow swaps its image and shows or hides the facet block
    writer.writeAttribute("onclick",MessageFormat.format(  "if(this.src.indexOf(''{0}'')>=0)'{'this.src=''{1}'';document.getElementById(''{2}'').style.display=''none'';}else'{'this.src=''{3}'';document.getElementById(''{2}'').style.display=''block'';}"         ,PATHFILE_BALL_DN,imgRT,facetBlockID,imgDN),null);
    writer.endElement("img");
    
    writer.startElement("a",component);
    writer.writeAttribute("href", link, null);
    writer.writeText(" "+labelValue,null);
    writer.endElement("a");
    
    // These close the td and tr opened in encodeEnd; the row and cell opened next are closed by
    // encodeEnd after this returns.
    writer.endElement("td");
    writer.endElement("tr");
    writer.startElement("tr",component);
    writer.startElement("td",component);
    writer.startElement("span", component);
    writer.writeAttribute("id", facetBlockID, null);
    RendererUtil.renderChildren(context, component);
    writer.endElement("span");
  }
}
