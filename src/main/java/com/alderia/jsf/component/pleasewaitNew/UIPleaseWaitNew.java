/*
 * Output component with a waitMessage that comes from its field or else from a "waitMessage" value
 * binding. It is kept across requests in a two-slot array after the superclass state.
 */
package com.alderia.jsf.component.pleasewaitNew;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * A hidden "please wait" block shown while the page submits.
 */
public class UIPleaseWaitNew extends UIOutput {

    private String waitMessage;

    public String getWaitMessage() {
        if (waitMessage != null) {
            return waitMessage;
        }
        ValueBinding vb = getValueBinding("waitMessage");
        // Null when neither the field nor the binding is set.
        return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public Object saveState(FacesContext context) {
        // restoreState reads waitMessage from index 1.
        Object values[] = new Object[2];
        values[0] = super.saveState(context);
        values[1] = waitMessage;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        waitMessage = (String) values[1];
    }
}
