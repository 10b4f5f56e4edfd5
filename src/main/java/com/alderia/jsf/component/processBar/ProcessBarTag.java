/*
 * Tag handler that maps the processBar tag to its component and renderer type strings. It passes
 * value through TagUtil as an integer and width as a string. value starts as "0" and release
 * restores it, so a tag without a value attribute still sends 0.
 */
package com.alderia.jsf.component.processBar;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * 處理進度Bar組件<br>
 *
 */
public class ProcessBarTag extends UIComponentTag {

    public String getComponentType() {
        return "com.alderia.jsf.ProcessBar";
    }

    public String getRendererType() {
        return "com.alderia.jsf.ProcessBar";
    }

    public void setProperties(UIComponent component) {
        super.setProperties(component);

        // The value attribute arrives as a string and TagUtil.setInteger receives "0" when the
        // page gave none.
        TagUtil.setInteger(component, "value", value);
        TagUtil.setString(component, "width", width);
    }

    public void release() { 
        super.release();
        // Reset to "0" rather than null to match the field initializer, so a reused handler
        // behaves like a fresh one.
        value = "0";
        width = null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    private String value = "0";
    private String width = null;
}
