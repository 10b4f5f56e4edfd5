/*
 * JSP body tag that creates an expandable pane component but pairs it with the link-pane renderer.
 * It passes styleClass and href through TagUtil and clears them on release.
 */
package com.alderia.jsf.component.expandableLinkPane;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class ExpandableLinkPaneTag extends UIComponentBodyTag {
    
  /**
   * The renderer casts the component to UIExpandablePane, so this type must yield that class.
   */
  public String getComponentType() {
    return "com.alderia.jsf.ExpandablePane";
  }
  
  public String getRendererType() {
    return "com.alderia.jsf.ExpandableLinkPane";
  }
  
  public void setProperties(UIComponent component) {
    super.setProperties(component);
    TagUtil.setString(component, "styleClass", styleClass);
    TagUtil.setString(component, "href", href);
  }
  
  public void release() {
    super.release();
    styleClass = null;
    href = null;
  }
  
  public void setStyleClass(String value) {
    styleClass = value;
  }
  
  public void setHref(String value) {
    href = value;
  }  

  private String styleClass = null;
  private String href = null; 
}
