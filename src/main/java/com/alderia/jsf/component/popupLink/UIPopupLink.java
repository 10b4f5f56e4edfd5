package com.alderia.jsf.component.popupLink;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

/**
 * Output whose children open the value in a window named header, with features.
 */
public class UIPopupLink extends UIOutput {

    private String header;
    private String features;
    private transient Renderer renderer;

    public String getHeader() {
        if (header != null) {
            return header;
        }
        ValueBinding vb = getValueBinding("header");
        return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFeatures() {
        if (features != null) {
            return features;
        }
        ValueBinding vb = getValueBinding("features");
        return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * The renderer holds one render's OEM flag in a field, so each component draws through an
     * instance of its own instead of the one the render kit shares between requests.
     */
    protected Renderer getRenderer(FacesContext context) {
        if (renderer == null) {
            renderer = new PopupLinkRenderer();
        }
        return renderer;
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[3];
        values[0] = super.saveState(context);
        values[1] = header;
        values[2] = features;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        header = (String) values[1];
        features = (String) values[2];
    }
}
