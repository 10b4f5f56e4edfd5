package com.alderia.jsf.component.inputTime;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * <p>
 *  This is a tag class corresponding to input time component.
 *  this class takes value and disabled attribute.
 * </p>
 */
public class InputTimeTag extends UIComponentTag {

  /**
   * Return a component type.
   * @return input time component type.
   */
  public String getComponentType() {
    // The component type and the renderer type share this one identifier.
    return "com.alderia.jsf.InputTime";
  }

  /**
   * Return a component renderer type.
   * @return renderer type.
   */
  public String getRendererType() {
    return "com.alderia.jsf.InputTime";
  }

  /**
   * Set component properties.
   * @param component  input time component.
   */
  public void setProperties(UIComponent component) {
    super.setProperties(component);
    // Every attribute arrives as a string, and TagUtil sets it under the name InputTimeRenderer
    // reads. The interval attributes must end up as positive integers there.
    TagUtil.setString(component, "value", value);
    TagUtil.setBoolean(component, "disabled", disabled);
    TagUtil.setBoolean(component, "hourRendered", hourRendered);
    TagUtil.setBoolean(component, "minuteRendered", minuteRendered);
    TagUtil.setBoolean(component, "secondRendered", secondRendered);
    // The tag attribute hourInterval, from setHourInterval, is held in the field hourInerval.
    TagUtil.setInteger(component, "hourInterval", hourInerval);
    TagUtil.setInteger(component, "minuteInterval", minuteInterval);
    TagUtil.setInteger(component, "secondInterval", secondInterval);
    TagUtil.setString(component, "styleClass", styleClass);
  }
  /**
   * component props clean up.
   */
  public void release() {
    // Every field is cleared so that a reused handler starts without values from the previous tag.
    super.release();
    value = null;
    disabled = null;
    hourRendered = null;
    minuteRendered = null;
    secondRendered = null;
    hourInerval = null;
    minuteInterval = null;
    secondInterval = null;
    styleClass = null;
  }

  /**
   * Setter for time.
   * @param value  time
   */
  public void setValue (String value) {
    this.value = value;
  }

  /**
   * Setter for disabled.
   * @param disabled  true if disabled.
   */
  public void setDisabled (String disabled) {
    this.disabled = disabled;
  }

  /**
   * Setter for hourRendered.
   * @param hourRendered  true if the hour select box is rendered.
   */
  public void setHourRendered (String hourRendered) {
    this.hourRendered = hourRendered;
  }

  public void setMinuteRendered (String minuteRendered) {
    this.minuteRendered = minuteRendered;
  }

  public void setSecondRendered (String secondRendered) {
    this.secondRendered = secondRendered;
  }


  public void setHourInterval (String hourInerval) {
    this.hourInerval = hourInerval;
  }

  public void setMinuteInterval (String minuteInterval) {
    this.minuteInterval = minuteInterval;
  }

  public void setSecondInterval (String secondInterval) {
    this.secondInterval = secondInterval;
  }

  public void setStyleClass (String styleClass) {
    this.styleClass = styleClass;
  }



  private String disabled = null;
  private String value = null;
  private String hourRendered = null;
  private String minuteRendered = null;
  private String secondRendered = null;
  private String hourInerval = null;
  private String minuteInterval = null;
  private String secondInterval = null;
  private String styleClass = null;
}
