/*
 * Maps the pager JSP tag's var and styleClass attributes onto a UIPager; the framework calls
 * setProperties after creating the component, and release clears both fields so a pooled tag
 * instance starts its next use empty.
 */
package com.alderia.jsf.component.pager;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * JSP tag that creates a UIPager rendered by the "com.alderia.jsf.Pager" renderer.
 */
public class PagerTag extends UIComponentBodyTag {

	private String var = null;
	private String styleClass = null;

	public PagerTag() {
		super();
	}

	public String getComponentType() {
		return UIPager.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return "com.alderia.jsf.Pager";
	}

	public void setProperties(UIComponent component) {
		super.setProperties( component );
		// var is passed only when the attribute was set, so an absent attribute leaves the
		// component's existing value in place.
		if (var != null) {
			((UIPager) component).setVar( var );
		}
		TagUtil.setString( component, "styleClass", styleClass );
	}

	public void release() {
		super.release();
		var = null;
		styleClass = null;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	
}
