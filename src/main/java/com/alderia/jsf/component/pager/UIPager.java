/*
 * Panel component that publishes paging figures to request scope: the pager renderer computes them
 * at encode time and calls setPager, which wraps them in a Pager bean stored under the var name
 * for page content to read. var and styleClass survive between requests through saveState and
 * restoreState.
 */
package com.alderia.jsf.component.pager;

import com.alderia.jsf.model.Pager;

import java.util.Map;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;

public class UIPager extends UIPanel {

	public static final String COMPONENT_TYPE = "com.alderia.jsf.Pager";
	public static final String COMPONENT_FAMILY = "javax.faces.Panel";

	private String var;
	private String styleClass;

	public UIPager() {
		setRendererType( "com.alderia.jsf.Pager" );
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public void setPager( int pageCount, int pageCurrent, int rowCount, int rowFirst ) {
		// Without var there is no request key, so nothing is published.
		if ( var == null ) return;
		Pager pager = new Pager();
		pager.setCurrentPage( pageCurrent );
		pager.setCurrentRow( rowFirst );
		pager.setTotalPage( pageCount );
		pager.setTotalRow( rowCount );
		Map map = getFacesContext().getExternalContext()
				.getRequestMap();
		map.put( var, pager );
	}

	public void setVar(String var) {
		this.var = var;
	}

	public String getVar() {
		return var;
	}

	public void setStyleClass( String styleClass ) {
		this.styleClass = styleClass;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public Object saveState( FacesContext context ) {
		// Slot order (0 super state, 1 var, 2 styleClass) must match the reads in restoreState.
		Object values[] = new Object[3];
		values[0] = super.saveState( context );
		values[1] = var;
		values[2] = styleClass;
		return values;
	}

	public void restoreState( FacesContext context, Object state ) {
		Object values[] = ( Object[] ) state;
		super.restoreState( context, values[0] );
		this.var = ( String ) values[1];
		this.styleClass = ( String ) values[2];
	}

}
