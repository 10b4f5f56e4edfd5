/*
 * Carries the eight maps a topology drawing needs as an output component. Each map can be set
 * directly, or resolved through a value binding of the same name when no direct value is present.
 * Drawing goes through a SasTopologyRenderer that the component creates for itself on first use,
 * not the render kit's shared one. The directly set maps travel through saveState and restoreState
 * in a fixed array order, so those two methods must change together.
 */
package com.alderia.jsf.component.sastopology;

import java.util.HashMap;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

public class UISasTopology extends UIOutput
{
	// ------------------------------------------------------------------- 定数
	public static final String COMPONENT_TYPE = "com.alderia.jsf.SasTopology";
	/**
	 * Returned by getFamily; getRenderer below returns the component's own instance rather than
	 * asking the render kit for one.
	 */
	public static final String COMPONENT_FAMILY = "javax.faces.Output";

	// ----------------------------------------------------------------- 変数
	private HashMap topologyMap;
	/**
	 * Only direct values live in these fields. A value reached through a binding is evaluated on
	 * every getter call and never stored here, so it is not part of the saved state.
	 */
	private HashMap enclstipMap;
	private HashMap ctrlstipMap;
	private HashMap portstipMap;
	private HashMap linesMap;
	private HashMap pointsMap;
	private HashMap linestatusMap;
	private HashMap linewidthsMap;
	/**
	 * Transient, so Java serialization skips it; getRenderer recreates it lazily whenever it is
	 * null.
	 */
	private transient Renderer renderer;

	// ----------------------------------------------------------- プラグインの設定
	//############################################################################
	//	public UISasTopology()
	//############################################################################
	public UISasTopology()
	{
		// The renderer type is the same string as the component type, so the renderer must be
		// registered under "com.alderia.jsf.SasTopology".
		setRendererType( COMPONENT_TYPE );
	}

	//############################################################################
	//	public String getFamily()
	//############################################################################
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	//############################################################################
	//	protected Renderer getRenderer( FacesContext context )
	//############################################################################
	protected Renderer getRenderer( FacesContext context )
	{
		// The renderer holds one render's maps in its fields, so each component draws through an
		// instance of its own instead of the one the render kit shares between requests.
		if ( renderer == null )
		{
			renderer = new SasTopologyRenderer();
		}
		return renderer;
	}

	//############################################################################
	//	public Object saveState( FacesContext context )
	//############################################################################
	public Object saveState( FacesContext context )
	{
		// Slot 0 holds the superclass state and slots 1 to 8 hold the maps. restoreState reads the
		// same indices, so adding a map means growing this array to 10 and adding the matching
		// cast there.
		Object[] values = new Object[9];
		values[0] = super.saveState( context );
		values[1] = topologyMap;
		values[2] = enclstipMap;
		values[3] = ctrlstipMap;
		values[4] = portstipMap;
		values[5] = linesMap;
		values[6] = pointsMap;
		values[7] = linestatusMap;
		values[8] = linewidthsMap;
		return values;
	}

	//############################################################################
	//	public void restoreState( FacesContext context, Object state )
	//############################################################################
	public void restoreState( FacesContext context, Object state )
	{
		// The state must be the nine-slot array from saveState. A shorter array throws
		// ArrayIndexOutOfBoundsException and a slot holding something other than a HashMap throws
		// ClassCastException. Null slots cast fine and leave that map unset.
		Object[] values = ( Object[] )state;
		super.restoreState(context, values[0]);
		topologyMap = ( HashMap )values[1];
		enclstipMap = ( HashMap )values[2];
		ctrlstipMap = ( HashMap )values[3];
		portstipMap = ( HashMap )values[4];
		linesMap = ( HashMap )values[5];
		pointsMap = ( HashMap )values[6];
		linestatusMap = ( HashMap )values[7];
		linewidthsMap = ( HashMap )values[8];
	}

	//################################################################
	//	get/set
	//################################################################
	public HashMap getCtrlstipMap()
	{
		// Every getter below follows the same order: a non-null field wins, then a value binding
		// registered under the property name, then null. Setting a field back to null lets the
		// binding answer again. The binding's result is cast to HashMap, so an expression yielding
		// another Map type fails with ClassCastException.
		if ( ctrlstipMap != null )
		{
			return ( ctrlstipMap );
		}
		ValueBinding vb = getValueBinding( "ctrlstipMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	public HashMap getEnclstipMap()
	{
		if ( enclstipMap != null )
		{
			return ( enclstipMap );
		}
		ValueBinding vb = getValueBinding( "enclstipMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	public HashMap getLinesMap()
	{
		if ( linesMap != null )
		{
			return ( linesMap );
		}
		ValueBinding vb = getValueBinding( "linesMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}
	
	public HashMap getLinestatusMap()
	{
		if ( linestatusMap != null )
		{
			return ( linestatusMap );
		}
		ValueBinding vb = getValueBinding( "linestatusMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}
	
	public HashMap getLinewidthsMap()
	{
		if ( linewidthsMap != null )
		{
			return ( linewidthsMap );
		}
		ValueBinding vb = getValueBinding( "linewidthsMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	public HashMap getPointsMap()
	{
		if ( pointsMap != null )
		{
			return ( pointsMap );
		}
		ValueBinding vb = getValueBinding( "pointsMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}
	
	public HashMap getPortstipMap()
	{
		if ( portstipMap != null )
		{
			return ( portstipMap );
		}
		ValueBinding vb = getValueBinding( "portstipMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	public HashMap getTopologyMap()
	{
		if ( topologyMap != null )
		{
			return ( topologyMap );
		}
		ValueBinding vb = getValueBinding( "topologyMap" );
		if ( vb != null )
		{
			return ( HashMap )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	/**
	 * Setters only store the reference; the map is neither copied nor checked, so later changes by
	 * the caller show through the getters and into saved state.
	 */
	public void setCtrlstipMap( HashMap ctrlstipMap )
	{
		this.ctrlstipMap = ctrlstipMap;
	}

	public void setEnclstipMap( HashMap enclstipMap )
	{
		this.enclstipMap = enclstipMap;
	}
	
	public void setLinesMap( HashMap linesMap )
	{
		this.linesMap = linesMap;
	}
	
	public void setLinestatusMap( HashMap linestatusMap )
	{
		this.linestatusMap = linestatusMap;
	}
	
	public void setLinewidthsMap( HashMap linewidthsMap )
	{
		this.linewidthsMap = linewidthsMap;
	}
	
	public void setPointsMap( HashMap pointsMap )
	{
		this.pointsMap = pointsMap;
	}

	public void setPortstipMap( HashMap portstipMap )
	{
		this.portstipMap = portstipMap;
	}

	public void setTopologyMap( HashMap topologyMap )
	{
		this.topologyMap = topologyMap;
	}

}
