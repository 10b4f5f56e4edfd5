/*
 * JSP body tag handler for the tabled view component. Each tag attribute arrives as a raw string
 * through its setter and is held in a field until setProperties copies it onto the component under
 * a fixed attribute name. Most attributes go through TagUtil helpers chosen by kind: object,
 * string, integer, boolean or method binding. release clears every field so a reused handler
 * carries nothing into the next tag.
 */
package com.alderia.jsf.component.tabledView;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class TabledViewTag extends UIComponentBodyTag {
	
	/**
	 * All attribute fields stay as the raw tag strings here; any conversion, such as border
	 * through setInteger or immediate through setBoolean, happens only in setProperties.
	 */
	private String _value;
	private String _data;
	private String _idxData;
	private String _var;
	private String _cellpadding;
	private String _cellspacing;
	private String _border;
	private String _width;
	private String _headerClass;
	private String _rowClasses;
	private String _displayType;
	private String _action;
	private String _actionListener;
	private String _immediate;
	private String _raidLevelSupported;
	
	
    /**
     * Component type and renderer type use the same identifier string.
     */
    public String getComponentType() {
    	return "com.alderia.jsf.TabledView";
    }

    public String getRendererType() {
    	return "com.alderia.jsf.TabledView";
    }

    public void setProperties( UIComponent component )
    {
    	// must be called before other calls
        super.setProperties(component);
        
    	// var is the only attribute set directly on the component, and only when given, which
    	// requires the component to be a UITabledView. The others are passed to TagUtil even when
    	// null.
    	if ( _var != null )
            ((UITabledView) component).setVar(_var);
        TagUtil.setObject(component, "value", _value);
    	TagUtil.setObject(component, "data", _data);
    	// The tag attribute and component attribute are both named indexData, while the field is
    	// _idxData.
    	TagUtil.setObject(component, "indexData", _idxData);
    	TagUtil.setString(component, "cellpadding", _cellpadding);
    	TagUtil.setString(component, "cellspacing", _cellspacing);
    	TagUtil.setInteger(component, "border", _border);
    	TagUtil.setString(component, "width", _width);
    	TagUtil.setString(component, "headerClass", _headerClass);
    	TagUtil.setString(component, "rowClasses", _rowClasses);
    	TagUtil.setString(component, "displayType", _displayType);
    	TagUtil.setBoolean(component, "immediate", _immediate);
    	// action and actionListener go through setMethodBinding with a null last argument rather
    	// than being stored as plain strings.
    	TagUtil.setMethodBinding(component, "action", _action, null);
		TagUtil.setMethodBinding(component, "actionListener", _actionListener, null);
		TagUtil.setString(component, "raidLevelSupported", _raidLevelSupported);
    	
    }
	
	public void release()
	{
		// Called before the fields are cleared, following the base class release order.
		super.release();
		
		_value = null;
		_data = null;
		_idxData = null;
		_var = null;
		_cellpadding = null;
    	_cellspacing = null;
    	_border = null;
    	_width = null;
    	_headerClass = null;
    	_rowClasses = null;
		_displayType = null;
		_action = null;
		_actionListener = null;
		_immediate = null;
		_raidLevelSupported = null;
	}
	
	public void setVar(String var) {
		_var = var;
	}

	public void setCellpadding(String cellpadding) {
		_cellpadding = cellpadding;
	}

	public void setCellspacing(String cellspacing) {
		_cellspacing = cellspacing;
	}

	public void setBorder(String border) {
		_border = border;
	}

	public void setWidth(String width) {
		_width = width;
	}

	public void setHeaderClass(String headerClass) {
		_headerClass = headerClass;
	}

	public void setRowClasses(String rowClasses) {
		_rowClasses = rowClasses;
	}

	public void setDisplayType(String displayType) {
		_displayType = displayType;
	}

	public void setValue(String value) {
		_value = value;
	}
	
	public String getValue() {
		return _value;
	}

	public void setAction(String action) {
		_action = action;
	}

	public void setActionListener(String actionListener) {
		_actionListener = actionListener;
	}

	public void setImmediate(String immediate) {
		_immediate = immediate;
	}

	public void setData(String data) {
		_data = data;
	}

	public void setIndexData(String idxData) {
		_idxData = idxData;
	}

	public void setRaidLevelSupported(String raidLevelSupported) {
		_raidLevelSupported = raidLevelSupported;
	}
 
}
