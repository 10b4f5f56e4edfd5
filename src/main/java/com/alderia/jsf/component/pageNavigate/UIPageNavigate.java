/*
 * Page-navigation input whose value is the current page, with paging and table-layout properties
 * that each come from a set field first and a value binding second. A click queues an ActionEvent:
 * queueEvent picks its phase from the immediate flag, and broadcast passes it to the
 * actionListener method binding and then to the application's ActionListener. saveState and
 * restoreState carry every field in one ten-slot array, so both must use the same index for each
 * field.
 */
package com.alderia.jsf.component.pageNavigate;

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

/**
 * Page navigator: the value is the current page (an Integer), and a click on one of its images
 * submits the target page and fires action and actionListener.
 */
public class UIPageNavigate extends UIInput implements ActionSource {

  /**
   * Both method bindings live in fields rather than the attribute map and go through
   * saveAttachedState, so they are rebuilt on the next request.
   */
  private MethodBinding action;
  private MethodBinding actionListener;
  /**
   * Integer rather than int so that null can mean "not set" and let getInt fall through to the
   * value binding.
   */
  private Integer totalRecord;
  private Integer pageSize;
  private Integer border;
  private String cellpadding;
  private String cellspacing;
  private String width;
  private String styleClass;

  /**
   * The current page; no value reads as page 0.
   */
  public Integer getValue() {
    Object value = super.getValue();
    // Any value that is not an Integer throws ClassCastException here.
    return (value == null) ? new Integer(0) : (Integer) value;
  }

  public int getTotalRecord() {
    // With totalRecord unset and a binding that yields 45, this gives 45; with neither, 0.
    return getInt(totalRecord, "totalRecord");
  }

  public void setTotalRecord(int totalRecord) {
    // Once set, the field always wins over a binding, even when it holds 0.
    this.totalRecord = new Integer(totalRecord);
  }

  public int getPageSize() {
    return getInt(pageSize, "pageSize");
  }

  public void setPageSize(int pageSize) {
    this.pageSize = new Integer(pageSize);
  }

  public int getBorder() {
    return getInt(border, "border");
  }

  public void setBorder(int border) {
    this.border = new Integer(border);
  }

  public String getCellpadding() {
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

  public String getStyleClass() {
    return getString(styleClass, "styleClass");
  }

  public void setStyleClass(String styleClass) {
    this.styleClass = styleClass;
  }

  /**
   * A set field wins over the binding; with neither, 0.
   */
  private int getInt(Integer field, String name) {
    if (field != null) {
      return field.intValue();
    }
    ValueBinding vb = getValueBinding(name);
    Object value = (vb != null) ? vb.getValue(getFacesContext()) : null;
    // The binding may yield any Number; intValue truncates, so a Double 2.9 gives 2. Anything else
    // throws ClassCastException.
    return (value != null) ? ((Number) value).intValue() : 0;
  }

  private String getString(String field, String name) {
    if (field != null) {
      return field;
    }
    ValueBinding vb = getValueBinding(name);
    // Unlike getInt, this has no default: with neither field nor binding, null.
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
    // Listeners added here sit in the component's faces-listener list, which super.broadcast
    // notifies.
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
        // Events delivered in apply request values reach the action before the other inputs go
        // through validation.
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
    // Listeners added through addActionListener therefore run before the actionListener binding
    // and the action.
    super.broadcast(event);
    if (event instanceof ActionEvent) {
      FacesContext context = getFacesContext();
      if (actionListener != null) {
        actionListener.invoke(context, new Object[] {event});
      }
      ActionListener listener = context.getApplication().getActionListener();
      if (listener != null) {
        // The application's default ActionListener is the one that invokes getAction() and handles
        // the outcome for navigation.
        listener.processAction((ActionEvent) event);
      }
    }
  }

  public Object saveState(FacesContext context) {
    // Slot 0 is the superclass state; any new field needs a larger array here and the same index
    // in restoreState.
    Object values[] = new Object[10];
    values[0] = super.saveState(context);
    values[1] = saveAttachedState(context, action);
    values[2] = saveAttachedState(context, actionListener);
    values[3] = totalRecord;
    values[4] = pageSize;
    values[5] = border;
    values[6] = cellpadding;
    values[7] = cellspacing;
    values[8] = width;
    values[9] = styleClass;
    return values;
  }

  public void restoreState(FacesContext context, Object state) {
    Object values[] = (Object[]) state;
    super.restoreState(context, values[0]);
    // Slots 1 and 2 hold what saveAttachedState produced for the two bindings.
    action = (MethodBinding) restoreAttachedState(context, values[1]);
    actionListener = (MethodBinding) restoreAttachedState(context, values[2]);
    totalRecord = (Integer) values[3];
    pageSize = (Integer) values[4];
    border = (Integer) values[5];
    cellpadding = (String) values[6];
    cellspacing = (String) values[7];
    width = (String) values[8];
    styleClass = (String) values[9];
  }
}
