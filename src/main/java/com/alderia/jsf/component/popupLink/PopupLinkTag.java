/*
 * JSP body tag that creates the popup-link component and copies value, header and features onto it
 * through TagUtil. A "#{...}" attribute becomes a value binding, any other text becomes a literal
 * attribute, and an unset attribute (null) is skipped.
 */
package com.alderia.jsf.component.popupLink;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * JSP tag that creates a UIPopupLink rendered by the "com.alderia.jsf.PopupLink" renderer.
 */
public class PopupLinkTag extends UIComponentBodyTag {

    public String getComponentType() {
        return "com.alderia.jsf.PopupLink";
    }

    public String getRendererType() {
        return "com.alderia.jsf.PopupLink";
    }

    public void setProperties(UIComponent component) {
        super.setProperties(component);
        // setObject passes value to setString, so a literal value is stored as a String.
        TagUtil.setObject(component, "value", value);
        TagUtil.setString(component, "header", header);
        TagUtil.setString(component, "features", features);
    }

    public void release() {
        super.release();
        // release clears the fields so that a reused tag instance carries no attribute into its
        // next use.
        value = null;
        header = null;
        features = null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    private String value = null;
    private String header = null;
    private String features = null;
}
