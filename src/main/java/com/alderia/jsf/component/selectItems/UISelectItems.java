/*
 * Input component for the two-list picker. Its value, held by the UIInput superclass, is the List
 * of chosen item values, and it keeps seven string settings for labels, list size, CSS classes and
 * the two check scripts. The labels and check scripts fall back to a value binding of the same
 * name when no direct value is set, while size and the two classes return only what was stored.
 * Rendering uses a SelectItemsRenderer the component creates for itself, and the seven settings
 * are carried across requests by saveState and restoreState in a fixed order.
 */
package com.alderia.jsf.component.selectItems;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

public class UISelectItems extends UIInput
{
	// ----------------------------------------------------------- 定数
	public static final String COMPONENT_TYPE = "com.alderia.jsf.SelectItems";
	/**
	 * Returned by getFamily; getRenderer below returns the component's own renderer rather than
	 * asking the render kit for one.
	 */
	public static final String COMPONENT_FAMILY = "javax.faces.Input";

	// ----------------------------------------------------------- 変数
	private String leftLabel;
	private String rightLabel;
	private String size;
	private String itemClass;
	private String styleClass;
	private String leftCheck;
	private String rightCheck;
	/**
	 * Transient, so Java serialization skips it; getRenderer creates a new one whenever it is
	 * null.
	 */
	private transient Renderer renderer;

	// ----------------------------------------------------------- プラグインの設定
	//###################################################################
	//	public UISelectItems()
	//###################################################################
	public UISelectItems()
	{
		// The renderer type is the same string as the component type, so the renderer must be
		// registered under "com.alderia.jsf.SelectItems".
		setRendererType( COMPONENT_TYPE );
	}

	//###################################################################
	//	public String getFamily()
	//###################################################################
	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	//###################################################################
	//	protected Renderer getRenderer( FacesContext context )
	//###################################################################
	protected Renderer getRenderer( FacesContext context )
	{
		// The renderer holds one render's items and checks in its fields, so each component draws
		// through an instance of its own instead of the one the render kit shares between requests.
		if ( renderer == null )
		{
			renderer = new SelectItemsRenderer();
		}
		return renderer;
	}

	//###################################################################
	//	public String getLeftLabel()
	//###################################################################
	public String getLeftLabel()
	{
		// A non-null field wins over a binding; set the field to null to let the "leftLabel"
		// binding answer. The binding is evaluated on each call and its result is not stored, so
		// it is not part of saveState.
		if ( leftLabel != null )
		{
			return ( leftLabel );
		}
		ValueBinding vb = getValueBinding( "leftLabel" );
		if ( vb != null )
		{
			return ( String )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	//###################################################################
	//	public void setLeftLabel( String leftLabel )
	//###################################################################
	public void setLeftLabel( String leftLabel )
	{
		this.leftLabel = leftLabel;
	}

	//###################################################################
	//	public String getRightLabel()
	//###################################################################
	public String getRightLabel()
	{
		// Same order as getLeftLabel: the field, then the "rightLabel" binding, then null.
		if ( rightLabel != null )
		{
			return ( rightLabel );
		}
		ValueBinding vb = getValueBinding( "rightLabel" );
		if ( vb != null )
		{
			return ( String )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	//###################################################################
	//	public void setRightLabel( String rightLabel )
	//###################################################################
	public void setRightLabel( String rightLabel )
	{
		this.rightLabel = rightLabel;
	}

	//###################################################################
	//	public void setSize( String size )
	//###################################################################
	public void setSize( String size )
	{
		this.size = size;
	}

	//###################################################################
	//	public String getSize()
	//###################################################################
	public String getSize()
	{
		// Returns the stored string only, with no value-binding lookup; the renderer writes it
		// straight into the size attribute of both select elements.
		return ( size );
	}

	//###################################################################
	//	public void setItemClass( String itemClass )
	//###################################################################
	public void setItemClass( String itemClass )
	{
		this.itemClass = itemClass;
	}

	//###################################################################
	//	public String getItemClass()
	//###################################################################
	public String getItemClass()
	{
		// Used as the class of both header cells that hold the labels.
		return ( itemClass );
	}

	//###################################################################
	//	public void setStyleClass( String styleClass )
	//###################################################################
	public void setStyleClass( String styleClass )
	{
		this.styleClass = styleClass;
	}

	//###################################################################
	//	public String getStyleClass()
	//###################################################################
	public String getStyleClass()
	{
		// Used as the class of both select elements.
		return ( styleClass );
	}

	//###################################################################
	//	public void setLeftCheck( String leftCheck )
	//###################################################################
	public void setLeftCheck( String leftCheck )
	{
		this.leftCheck = leftCheck;
	}

	//###################################################################
	//	public String getLeftCheck()
	//###################################################################
	public String getLeftCheck()
	{
		// The check script is prepended to the move call in the left list's handlers, and a null
		// result becomes an empty string in encodeBegin.
		if ( leftCheck != null )
		{
			return ( leftCheck );
		}
		ValueBinding vb = getValueBinding( "leftCheck" );
		if ( vb != null )
		{
			return ( String )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	//###################################################################
	//	public void setRightCheck( String rightCheck )
	//###################################################################
	public void setRightCheck( String rightCheck )
	{
		this.rightCheck = rightCheck;
	}

	//###################################################################
	//	public String getRightCheck()
	//###################################################################
	public String getRightCheck()
	{
		// Same lookup as getLeftCheck; the result goes on the << button and the right list's
		// double-click handler.
		if ( rightCheck != null )
		{
			return ( rightCheck );
		}
		ValueBinding vb = getValueBinding( "rightCheck" );
		if ( vb != null )
		{
			return ( String )vb.getValue( getFacesContext() );
		}
		return ( null );
	}

	//##############################################################################
	//	public Object saveState( FacesContext context )
	//##############################################################################
	public Object saveState( FacesContext context )
	{
		// Slot 0 is the UIInput state, which includes the value. Slots 1 to 7 follow the field
		// order that restoreState reads back, so both methods change together.
		Object[] values = new Object[8];
		values[0] = super.saveState( context );
		values[1] = leftLabel;
		values[2] = rightLabel;
		values[3] = size;
		values[4] = itemClass;
		values[5] = styleClass;
		values[6] = leftCheck;
		values[7] = rightCheck;
		return values;
	}

	//##############################################################################
	//	public void restoreState( FacesContext context, Object state )
	//##############################################################################
	public void restoreState( FacesContext context, Object state )
	{
		// Expects the eight-slot array from saveState. Each slot is cast to String, so a null slot
		// just leaves that setting unset.
		Object[] values = ( Object[] )state;
		super.restoreState( context, values[0] );
		leftLabel = ( String )values[1];
		rightLabel = ( String )values[2];
		size = ( String )values[3];
		itemClass = ( String )values[4];
		styleClass = ( String )values[5];
		leftCheck = ( String )values[6];
		rightCheck = ( String )values[7];
	}

}
