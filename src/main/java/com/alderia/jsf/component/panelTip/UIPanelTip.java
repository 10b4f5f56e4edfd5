/*
 * Panel that carries style and styleClass, each read from its field or else from a value binding,
 * and exposes the facet named "popup". The two strings are saved after the superclass state in a
 * three-slot array.
 */
package com.alderia.jsf.component.panelTip;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Panel whose "popup" facet floats while the pointer is over its children.
 */
public class UIPanelTip extends UIPanel {
	private String style;
	private String styleClass;

	public String getStyle() {
		if ( style != null ) {
			return style;
		}
		ValueBinding vb = getValueBinding( "style" );
		// With neither a field nor a binding, null.
		return ( vb != null ) ? ( String ) vb.getValue( getFacesContext() ) : null;
	}

	public void setStyle( String style ) {
		this.style = style;
	}

	public String getStyleClass() {
		if ( styleClass != null ) {
			return styleClass;
		}
		ValueBinding vb = getValueBinding( "styleClass" );
		return ( vb != null ) ? ( String ) vb.getValue( getFacesContext() ) : null;
	}

	public void setStyleClass( String styleClass ) {
		this.styleClass = styleClass;
	}

	public UIComponent getPopupFacet() {
		// Null when no facet was registered under "popup".
		return getFacet( "popup" );
	}

	public Object saveState( FacesContext context ) {
		// Index 1 is style and index 2 is styleClass, the same order restoreState reads.
		Object values[] = new Object[3];
		values[0] = super.saveState( context );
		values[1] = style;
		values[2] = styleClass;
		return values;
	}

	public void restoreState( FacesContext context, Object state ) {
		Object values[] = ( Object[] ) state;
		super.restoreState( context, values[0] );
		style = ( String ) values[1];
		styleClass = ( String ) values[2];
	}
}
