/*
 * JSP tag that creates the two-list picker component and copies its eight string attributes onto
 * it. The component and renderer type strings both match UISelectItems.COMPONENT_TYPE. Each
 * property name passed in setProperties is one that UISelectItems or its UIInput superclass has.
 * Attribute values sit in fields only between the setters and setProperties, and release clears
 * them.
 */
package com.alderia.jsf.component.selectItems;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class SelectItemsTag extends UIComponentBodyTag
{
	// ----------------------------------------------------------------- 定数
	//############################################################################
	//	public String getComponentType()
	//############################################################################
	public String getComponentType()
	{
		// Matches UISelectItems.COMPONENT_TYPE; the renderer type below is the same string, as the
		// component's constructor also sets.
		return ( "com.alderia.jsf.SelectItems" );
	}

	//############################################################################
	//	public String getRendererType()
	//############################################################################
	public String getRendererType()
	{
		return ( "com.alderia.jsf.SelectItems" );
	}

	//############################################################################
	//	public void setProperties( UIComponent component )
	//############################################################################
	public void setProperties( UIComponent component )
	{
		super.setProperties( component );
		// Each attribute goes through TagUtil.setString under the component's property name. The
		// names must match UISelectItems' properties, such as leftLabel and leftCheck, for the
		// renderer to see them.
		TagUtil.setString( component, "value", value );
		TagUtil.setString( component, "leftLabel", leftLabel );
		TagUtil.setString( component, "rightLabel", rightLabel );
		TagUtil.setString( component, "size", size );
		TagUtil.setString( component, "itemClass", itemClass );
		TagUtil.setString( component, "styleClass", styleClass );
		TagUtil.setString( component, "leftCheck", leftCheck );
		TagUtil.setString( component, "rightCheck", rightCheck );
	}

	//############################################################################
	//	public void release()
	//############################################################################
	public void release()
	{
		super.release();
		// Clearing every field lets a reused tag instance start without the previous use's
		// attributes.
		value = null;
		leftLabel = null;
		rightLabel = null;
		size = null;
		itemClass = null;
		styleClass = null;
		leftCheck = null;
		rightCheck = null;
	}

	public void setValue( String value )
	{
		this.value = value;
	}

	public void setLeftLabel( String leftLabel )
	{
		this.leftLabel = leftLabel;
	}

	public void setRightLabel( String rightLabel )
	{
		this.rightLabel = rightLabel;
	}

	public void setSize( String size )
	{
		this.size = size;
	}

	public void setItemClass( String itemClass )
	{
		this.itemClass = itemClass;
	}

	public void setStyleClass( String styleClass )
	{
		this.styleClass = styleClass;
	}

	public void setLeftCheck( String leftCheck )
	{
		this.leftCheck = leftCheck;
	}

	public void setRightCheck( String rightCheck )
	{
		this.rightCheck = rightCheck;
	}

	/**
	 * All eight stay null when the attribute is absent from the tag, and setProperties passes that
	 * null on.
	 */
	private String value = null;
	private String leftLabel = null;
	private String rightLabel = null;
	private String size = null;
	private String itemClass = null;
	private String styleClass = null;
	private String leftCheck = null;
	private String rightCheck = null;
}
