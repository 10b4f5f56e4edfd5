/*
 * JSP tag handler that stores the label, image, href, tooltip and disabled attribute strings
 * through its setters and, in setProperties, copies them via TagUtil onto a component of type
 * com.alderia.jsf.TabItem; release clears them so a reused handler starts empty.
 */
package com.alderia.jsf.component.tabItem;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * タブアイテムUIコンポーネントのJSPタグです。
 */
public class TabItemTag extends UIComponentTag {

	public TabItemTag() {
	}

	public String getComponentType() {
		return "com.alderia.jsf.TabItem";
	}

	public String getRendererType() {
		// A null renderer type leaves rendering to the component itself.
		return null;
	}

	public void setProperties(UIComponent component) {
		super.setProperties(component);
		TagUtil.setString(component, "label", label);
		TagUtil.setString(component, "image", image);
		TagUtil.setString(component, "href", href);
		TagUtil.setString(component, "tooltip", tooltip);
		// disabled is passed through setBoolean, and the other four attributes through setString.
		TagUtil.setBoolean(component, "disabled", disabled);
	}

	public void release() {
		super.release();
		label = null;
		image = null;
		href = null;
		tooltip = null;
		disabled = null;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	private String label = null;
	private String image = null;
	private String href = null;
	private String tooltip = null;
	private String disabled = null;
}
