/*
 * JSP tag handler for a com.alderia.jsf.TabItems component. setvalue and setDisabled store
 * attribute strings, setProperties hands value to TagUtil.setObject and disabled to
 * TagUtil.setBoolean, and release resets both.
 */
package com.alderia.jsf.component.tabItems;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * タブアイテムUIコンポーネントのJSPタグです。
 */
public class TabItemsTag extends UIComponentTag {

	public TabItemsTag() {
	}

	public String getComponentType() {
		return "com.alderia.jsf.TabItems";
	}

	public String getRendererType() {
		// With no renderer type, the component renders itself.
		return null;
	}

	public void setProperties(UIComponent component) {
		super.setProperties(component);
		TagUtil.setObject(component,"value", value);
		TagUtil.setBoolean(component, "disabled", disabled);
	}

	public void release() {
		super.release();
		value = null;
		disabled = null;
	}

	public void setvalue(String value) {
		this.value = value;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	private String value = null;
	private String disabled = null;
}
