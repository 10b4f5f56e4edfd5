/*
 * Input component holding data, indexData and layout properties, each read from a set field first
 * and then a value binding. setVarToRequest exposes a row to expressions under the var name.
 * Clicks arrive as ActionEvents: queueEvent sets their phase from immediate, and broadcast passes
 * them to the actionListener binding and then to the application's ActionListener. getRenderer
 * gives each component a TabledViewRenderer of its own, and saveState/restoreState keep every
 * field in a fourteen-slot array.
 */
package com.alderia.jsf.component.tabledView;

import javax.faces.component.ActionSource;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.FacesEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.Renderer;

/**
 * Shows data as a table or a capacity bar; the value is the index of the clicked row or
 * segment, and a click fires action and actionListener.
 */
public class UITabledView extends UIInput implements ActionSource {

    /**
     * Saved through saveAttachedState and restored with restoreAttachedState.
     */
    private MethodBinding action;
    private MethodBinding actionListener;
    /**
     * var has no binding fallback, so only a value set through setVar counts.
     */
    private String var;
    /**
     * data and indexData are plain Objects, so their getters return any binding value without a
     * cast.
     */
    private Object data;
    private Object indexData;
    private Integer border;
    private String cellpadding;
    private String cellspacing;
    private String width;
    private String headerClass;
    private String rowClasses;
    private String displayType;
    private String raidLevelSupported;
    /**
     * transient keeps the renderer out of serialization; after restore it is null and getRenderer
     * creates a new one.
     */
    private transient Renderer renderer;

    public void setVar(String var) {
        this.var = var;
    }

    /**
     * Publishes the current row under var; nothing when var is null.
     */
    public void setVarToRequest(Object obj) {
        // With no var there is no name for the request-map entry.
        if (var == null) return;
        // Each call overwrites the same key, so expressions see the most recently published row
        // for the rest of the request.
        getFacesContext().getExternalContext().getRequestMap().put(var, obj);
    }

    public Object getData() {
        if (data != null) {
            return data;
        }
        ValueBinding vb = getValueBinding("data");
        // Without a field or a binding, null.
        return (vb != null) ? vb.getValue(getFacesContext()) : null;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getIndexData() {
        if (indexData != null) {
            return indexData;
        }
        ValueBinding vb = getValueBinding("indexData");
        return (vb != null) ? vb.getValue(getFacesContext()) : null;
    }

    public void setIndexData(Object indexData) {
        this.indexData = indexData;
    }

    /**
     * A set field wins over the binding; with neither, 0.
     */
    public int getBorder() {
        if (border != null) {
            return border.intValue();
        }
        ValueBinding vb = getValueBinding("border");
        Object value = (vb != null) ? vb.getValue(getFacesContext()) : null;
        // The binding may yield any Number; a Long 3 gives 3 and a Double 1.5 gives 1. Anything
        // else throws ClassCastException.
        return (value != null) ? ((Number) value).intValue() : 0;
    }

    public void setBorder(int border) {
        this.border = new Integer(border);
    }

    public String getCellpadding() {
        // Null when neither field nor binding is set; the same holds for every getter that goes
        // through getString.
        return getString(cellpadding, "cellpadding");
    }

    public void setCellpadding(String cellpadding) {
        this.cellpadding = cellpadding;
    }

    public String getCellspacing() {
        return getString(cellspacing, "cellspacing");
    }

    public void setCellspacing(String cellspacing) {
        this.cellspacing = cellspacing;
    }

    public String getWidth() {
        return getString(width, "width");
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeaderClass() {
        return getString(headerClass, "headerClass");
    }

    public void setHeaderClass(String headerClass) {
        this.headerClass = headerClass;
    }

    public String getRowClasses() {
        return getString(rowClasses, "rowClasses");
    }

    public void setRowClasses(String rowClasses) {
        this.rowClasses = rowClasses;
    }

    public String getDisplayType() {
        return getString(displayType, "displayType");
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getRaidLevelSupported() {
        return getString(raidLevelSupported, "raidLevelSupported");
    }

    public void setRaidLevelSupported(String raidLevelSupported) {
        this.raidLevelSupported = raidLevelSupported;
    }

    /**
     * Casts the binding value to String, so a binding that yields another type throws
     * ClassCastException.
     */
    private String getString(String field, String name) {
        if (field != null) {
            return field;
        }
        ValueBinding vb = getValueBinding(name);
        return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
    }

    public MethodBinding getAction() {
        return action;
    }

    public void setAction(MethodBinding action) {
        this.action = action;
    }

    public MethodBinding getActionListener() {
        return actionListener;
    }

    public void setActionListener(MethodBinding actionListener) {
        this.actionListener = actionListener;
    }

    public void addActionListener(ActionListener listener) {
        // Listeners added here are notified by super.broadcast.
        addFacesListener(listener);
    }

    public ActionListener[] getActionListeners() {
        return (ActionListener[]) getFacesListeners(ActionListener.class);
    }

    public void removeActionListener(ActionListener listener) {
        removeFacesListener(listener);
    }

    /**
     * When immediate, action events are delivered in apply request values instead of invoke
     * application.
     */
    public void queueEvent(FacesEvent e) {
        if (e instanceof ActionEvent) {
            if (isImmediate()) {
                // In apply request values the event reaches the action before the other inputs are
                // validated.
                e.setPhaseId(PhaseId.APPLY_REQUEST_VALUES);
            } else {
                e.setPhaseId(PhaseId.INVOKE_APPLICATION);
            }
        }
        super.queueEvent(e);
    }

    /**
     * An ActionEvent goes to the actionListener, then to the application's action listener, which
     * runs the action.
     */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        // Listeners added through addActionListener run first, before the actionListener binding
        // and the action.
        super.broadcast(event);
        if (event instanceof ActionEvent) {
            FacesContext context = getFacesContext();
            if (actionListener != null) {
                actionListener.invoke(context, new Object[] {event});
            }
            ActionListener listener = context.getApplication().getActionListener();
            if (listener != null) {
                // The application's default ActionListener invokes getAction() and handles
                // navigation on the outcome.
                listener.processAction((ActionEvent) event);
            }
        }
    }

    /**
     * The renderer holds one render's mode and OEM flags in its fields, so each component draws
     * through an instance of its own instead of the one the render kit shares between requests.
     */
    protected Renderer getRenderer(FacesContext context) {
        if (renderer == null) {
            // Made once per component instance and reused on each later render of it.
            renderer = new TabledViewRenderer();
        }
        return renderer;
    }

    public Object saveState(FacesContext context) {
        // Slot 0 is the superclass state; restoreState must read each field at the same index.
        Object values[] = new Object[14];
        values[0] = super.saveState(context);
        values[1] = saveAttachedState(context, action);
        values[2] = saveAttachedState(context, actionListener);
        values[3] = var;
        values[4] = data;
        values[5] = indexData;
        values[6] = border;
        values[7] = cellpadding;
        values[8] = cellspacing;
        values[9] = width;
        values[10] = headerClass;
        values[11] = rowClasses;
        values[12] = displayType;
        values[13] = raidLevelSupported;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        action = (MethodBinding) restoreAttachedState(context, values[1]);
        actionListener = (MethodBinding) restoreAttachedState(context, values[2]);
        var = (String) values[3];
        // data and indexData come back as they were saved, with no cast.
        data = values[4];
        indexData = values[5];
        border = (Integer) values[6];
        cellpadding = (String) values[7];
        cellspacing = (String) values[8];
        width = (String) values[9];
        headerClass = (String) values[10];
        rowClasses = (String) values[11];
        displayType = (String) values[12];
        raidLevelSupported = (String) values[13];
    }
}
