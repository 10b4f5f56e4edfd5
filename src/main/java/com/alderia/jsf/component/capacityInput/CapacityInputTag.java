/*
 * JSP body tag that stores its attributes as strings and copies them onto a UICapacityInput in
 * setProperties through TagUtil. Nested tags can add child components, whose select items the
 * renderer then offers as units.
 */
package com.alderia.jsf.component.capacityInput;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class CapacityInputTag extends UIComponentBodyTag {
	private String value;
	private String maxCapacity;
	private String capacityClass;
	private String unitClass;
	private String disabled;
	private String immediate;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.webapp.UIComponentTag#getComponentType()
	 */
	public String getComponentType() {
		return UICapacityInput.COMPONENT_TYPE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 */
	public String getRendererType() {
		// Uses the same string as the component type, matching the renderer type set in
		// UICapacityInput's constructor.
		return UICapacityInput.COMPONENT_TYPE;
	}

	/**
	 * value and maxCapacity go through as objects, the style classes as strings, and disabled and
	 * immediate as booleans.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);

		TagUtil.setObject(component, "value", value);
		TagUtil.setObject(component, "maxCapacity", maxCapacity);
		TagUtil.setString(component, "capacityClass", capacityClass);
		TagUtil.setString(component, "unitClass", unitClass);
		TagUtil.setBoolean(component, "disabled", disabled);
		TagUtil.setBoolean(component, "immediate", immediate);
	}

	/**
	 * Clears every attribute so that a reused tag instance carries no values from its last use.
	 */
	public void release() {
		super.release();
		value = null;
		maxCapacity = null;
		capacityClass = null;
		unitClass = null;
		disabled = null;
		immediate = null;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setMaxCapacity(String maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	public String getMaxCapacity() {
		return maxCapacity;
	}

	public void setCapacityClass(String capacityClass) {
		this.capacityClass = capacityClass;
	}

	public void setUnitClass(String unitClass) {
		this.unitClass = unitClass;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getCapacityClass() {
		return capacityClass;
	}

	public String getUnitClass() {
		return unitClass;
	}

	public String getDisabled() {
		return disabled;
	}

  public String getImmediate() {
    return immediate;
  }

  public void setImmediate(String immediate) {
    this.immediate = immediate;
  }
}
