/*
 * Copies the panel tip tag's style and styleClass attributes onto the created component in
 * setProperties; release clears them so a pooled tag instance does not carry values into its next
 * use.
 */
package com.alderia.jsf.component.panelTip;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * JSP tag for the panel tip. Component type and renderer type are both "com.alderia.jsf.PanelTip".
 */
public class PanelTipTag extends UIComponentBodyTag {
	private String style = null;
	private String styleClass = null;
	public PanelTipTag() {
		super();
	}
	public String getComponentType() {
		return "com.alderia.jsf.PanelTip";
	}
	public String getRendererType() {
		return "com.alderia.jsf.PanelTip";
	}
	/**
	 * super.setProperties runs first, so the base tag's own attributes are applied before these
	 * two.
	 */
	public void setProperties( UIComponent component ) {
		super.setProperties( component );
		TagUtil.setString( component, "style", style );
		TagUtil.setString( component, "styleClass", styleClass );
	}
	public void release() {
		super.release();
		style = null;
		styleClass = null;
	}
	public void setStyle( String style ) {
		this.style = style;
	}
	public void setStyleClass( String styleClass ) {
		this.styleClass = styleClass;
	}
}
