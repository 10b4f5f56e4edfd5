/*
 * Body tag handler that creates a UITabbedPane drawn by the com.alderia.jsf.TabbedPane renderer.
 * It passes its value attribute through TagUtil.setObject, and that value must resolve to the
 * TabNode tree the renderer reads; release clears it for reuse.
 */
package com.alderia.jsf.component.tabbedPane;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * タブペインコンポーネントのJSPタグです。
 */
public class TabbedPaneTag extends UIComponentBodyTag {

	public TabbedPaneTag() {
	}
	
	public String getComponentType() {
		return UITabbedPane.COMPONENT_TYPE;	
	}
	
	public String getRendererType() {
		return "com.alderia.jsf.TabbedPane";	
	}

	public void setProperties(UIComponent component) {
		super.setProperties(component);
		TagUtil.setObject(component, "value", _value);
	}
	
	public void release() { 
		super.release(); 
		_value = null; 
	}

	public void setValue(String value){
		_value = value; 
	}

   private String _value = null;
}
