/*
 * Output component whose one extra property, width, comes from its field or else from a "width"
 * value binding. width is saved after the superclass state.
 */
package com.alderia.jsf.component.processBar;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * 處理進度Bar組件: the value is the progress in percent, an Integer.
 */
public class UIProcessBar extends UIOutput {

    private String width;

    public String getWidth() {
        if (width != null) {
            return width;
        }
        ValueBinding vb = getValueBinding("width");
        // Null when neither is set.
        return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Object saveState(FacesContext context) {
        // Index 1 must match the index restoreState reads.
        Object values[] = new Object[2];
        values[0] = super.saveState(context);
        values[1] = width;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        width = (String) values[1];
    }
}
