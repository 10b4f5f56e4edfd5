/*
 * JSP tag handler that stores the disabled, value and type strings and, in setProperties, passes
 * them through TagUtil onto a com.alderia.jsf.TabLabel component drawn by the renderer of the same
 * type name; release clears the fields for reuse.
 */
package com.alderia.jsf.component.tabLabel;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * タブラベルUIコンポーネントのJSPタグです。
 */
public class TabLabelTag extends UIComponentTag {

	public TabLabelTag() {
	}

	public String getComponentType() {
		return "com.alderia.jsf.TabLabel";
	}

	public String getRendererType() {
		return "com.alderia.jsf.TabLabel";
	}

	public void setProperties(UIComponent component) {
		super.setProperties(component);
		// disabled uses setBoolean, value uses setObject and type uses setString.
		TagUtil.setBoolean(component, "disabled", disabled);
		TagUtil.setObject(component, "value", value);
		TagUtil.setString(component, "type", type);
	}

	public void release() {
		super.release();
		disabled = null;
		value = null;
		type = null;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String disabled = null;
	private String value = null;
	private String type = null;
}
