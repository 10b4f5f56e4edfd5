/*
 * JSP tag handler that turns page attributes into properties of an enclosure front-view JSF
 * component. The container calls the attribute setters with raw strings. setProperties then copies
 * them onto the component through TagUtil, choosing an object, string, boolean or method-binding
 * conversion for each attribute. release clears the stored strings so the handler instance can be
 * reused for another tag.
 */
package com.alderia.jsf.component.enclosure;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class EnclosureFrontViewTag extends UIComponentTag {
  /**
   * Component and renderer types share one string, so the renderer registered under this type is
   * the one used for the component created from it.
   */
  public static final String COMPONENT_TYPE = "com.alderia.jsf.EnclosureFrontView";
  public static final String RENDERE_TYPE = "com.alderia.jsf.EnclosureFrontView";
  
  public String getComponentType() {
    return COMPONENT_TYPE;
  }

  public String getRendererType() {
    return RENDERE_TYPE;
  }
  
  public void setpdList(String pdDataList) {
    this.pdList = pdDataList;
  }
  
  public void setNodeType(String nodeType) {
    this.nodeType = nodeType;
  }
  
  public void setEnclosureType(String enclosureType) {
    this.enclosureType = enclosureType;
  }

  public void setLocateHref(String locateHref) {
	this.locateHref = locateHref;
  }
  
  public void setLocate(String islocate) {
	this.locate = islocate;
  }
  
  public void setPdCount(String pdCount) {
	this.pdCount = pdCount;
  }  
  
  public void setImmediate(String immediate) {
	this.immediate = immediate;
  }
  
  public void setActionListener(String actionListener) {
	this.actionListener = actionListener;
  }
  
  public void setAction(String action) {
	this.action = action;
  }
  
  public void setEnclosureID(String enclosureID) {
    this.enclosureID = enclosureID;
  }
  
  /**
   * Runs after the parent copies its standard properties. Each stored attribute string goes to
   * TagUtil under its component attribute name: locate and immediate as booleans, and action and
   * actionListener as method bindings whose last argument is null.
   */
  public void setProperties(UIComponent component) {
    super.setProperties(component);
    
    TagUtil.setObject(component, "pdList", pdList);
    TagUtil.setString(component, "nodeType", nodeType);
    TagUtil.setString(component, "locateHref", locateHref);
    TagUtil.setBoolean(component, "locate", locate);
    TagUtil.setString(component, "enclosureType", enclosureType);
    TagUtil.setString(component, "enclosureID", enclosureID);
    TagUtil.setString(component, "pdCount", pdCount);
    TagUtil.setBoolean(component, "immediate", immediate);
    TagUtil.setMethodBinding(component, "action", action, null);
    TagUtil.setMethodBinding(component, "actionListener", actionListener, null);
  }
  
  public void release() {
    super.release();
 
    pdList = null;
    nodeType = null;
    locateHref = null;
    locate = null;
    enclosureType = null;
    enclosureID = null;
    pdCount = null;
    immediate = null;
    action = null;
    actionListener = null;
  }  
 
  /**
   * Only the enclosure ID has a getter, so other code can read back the raw attribute text this
   * tag was given.
   */
  public String getEnclosureID() {
    return this.enclosureID;
  }
  
  private String pdList;
  private String nodeType;
  private String locate;
  private String locateHref;
  private String enclosureType;
  private String enclosureID;
  private String pdCount;
  
  private String immediate;
  private String action;
  private String actionListener;
}
