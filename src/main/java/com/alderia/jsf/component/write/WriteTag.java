/*
 * JSP tag that creates the write component and copies its value attribute through TagUtil. A
 * "#{...}" value becomes a value binding, other text a literal String attribute, and an unset
 * attribute is skipped.
 */
package com.alderia.jsf.component.write;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag that creates a UIWrite rendered by the "com.alderia.jsf.Write" renderer.
 */
public class WriteTag extends UIComponentTag {

  public String getComponentType() {
    return "com.alderia.jsf.Write";
  }

  public String getRendererType() {
    return "com.alderia.jsf.Write";
  }

  public void setProperties(UIComponent component) {
    super.setProperties(component);
    TagUtil.setObject(component, "value", value);
  }

  public void release() {
    super.release();
    // Clearing value keeps a reused tag instance from passing the old value to its next component.
    value = null;
  }

  public void setValue(String value) {
    this.value = value;
  }

  private String value = null;
}
