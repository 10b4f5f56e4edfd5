package com.alderia.jsf.component.inputDate;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * <p>
 *  This is a tag class corresponding to input date component.
 *  this class takes value and disabled attribute.
 * </p>
 */
public class InputDateTag extends UIComponentTag {

  /**
   * Return a component type. 
   * @return input date component type.
   */
  public String getComponentType () {
    // The component type and the renderer type share this one identifier, so the component and the
    // renderer must both be registered under it.
    return "com.alderia.jsf.InputDate";
  }

  /**
   * Return a component renderer type.
   * @return renderer type.
   */
  public String getRendererType () {
    return "com.alderia.jsf.InputDate";
  }

  /**
   * Set component properties.
   * @param component  input date component.
   */
  public void setProperties (UIComponent component) {
    super.setProperties(component);
    TagUtil.setString(component, "value", _value);
    TagUtil.setBoolean(component, "disabled", _disabled );
    // The isTooltip tag attribute is stored on the component under the name hourRendered, not
    // under its own name.
    TagUtil.setBoolean(component, "hourRendered", _isTooltip );
  }

  /**
   * component props clean up.
   */
  public void release () {
    super.release();
    // Every attribute is cleared so that a reused tag handler carries no values into the next tag.
    _value = null;
    _disabled = null;
    _isTooltip = null;
  }

  /**
   * Setter for date.
   * @param value  date
   */
  public void setValue (String value) {
    _value = value;
  }

  /**
   * Setter for disabled.
   * @param disabled  true if disabled.
   */
  public void setDisabled (String disabled) {
    _disabled = disabled;
  }

  /**
   * Setter for isTooltip.
   * @param isTooltip  boolean tooltip excution.
   */
  public void setIsTooltip ( String isTooltip) {
    _isTooltip = isTooltip;
  }

  private String _disabled = null;
  private String _value = null;
  private String _isTooltip = null;

}
