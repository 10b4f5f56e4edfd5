/*
 * JSP tag handler for the enclosure JSF component, using the same setter, setProperties and
 * release cycle as the front-view tag. Attribute strings are kept until setProperties forwards
 * them through TagUtil, and release nulls them so the handler can be reused.
 */
package com.alderia.jsf.component.enclosure;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class EnclosureTag extends UIComponentTag {
  public static final String COMPONENT_TYPE = "com.alderia.jsf.Enclosure";
  public static final String RENDERE_TYPE = "com.alderia.jsf.Enclosure";
  
  public String getComponentType() {
    return COMPONENT_TYPE;
  }

  public String getRendererType() {
    return RENDERE_TYPE;
  }
  
  public void setPdCount(String pdCount) {
    this.pdCount = pdCount;
  }
  
  /**
   * The page attribute is pdData but the field is pdDataList; setProperties writes it back under
   * the name pdData.
   */
  public void setPdData(String pdDataList) {
    this.pdDataList = pdDataList;
  }
  
  public void setHighlightPdList(String highlightPdList) {
    this.highlightPdList = highlightPdList;
  }
  
  public void setNodeType(String nodeType) {
    this.nodeType = nodeType;
  }
  
  public void setIsLocate(String islocate) {
	  this.isLocate = islocate;
  }
  
  public void setLocateHref(String locateHref) {
	  this.locateHref = locateHref;
  }  
  
  public void setProperties(UIComponent component) {
    super.setProperties(component);
    
    TagUtil.setString(component, "pdCount", pdCount);
    // Both list attributes go through setObject rather than setString, and isLocate goes through
    // setBoolean, so the component receives whatever those conversions yield instead of the raw
    // text.
    TagUtil.setObject(component, "pdData", pdDataList);
    TagUtil.setObject(component, "highlightPdList", highlightPdList);
    TagUtil.setString(component, "nodeType", nodeType);
    TagUtil.setBoolean(component, "isLocate", isLocate);
    TagUtil.setString(component, "locateHref", locateHref);
    
  }
  
  public void release() {
    super.release();
 
    pdCount = null;
    pdDataList = null;
    highlightPdList = null;
    nodeType = null;
    isLocate = null;
    locateHref = null;
  }  
  
  private String pdCount;
  private String pdDataList;
  private String highlightPdList;
  private String nodeType;
  private String isLocate;
  private String locateHref;
}
