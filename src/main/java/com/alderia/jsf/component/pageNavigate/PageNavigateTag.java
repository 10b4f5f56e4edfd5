/*
 * JSP tag handler that collects the page navigator's attributes as raw strings and copies them
 * onto the component. setProperties converts each attribute through TagUtil by its kind: integers
 * for value, totalRecord, pageSize and border, method bindings for action and actionListener, a
 * boolean for immediate, and strings for the rest. release clears every field, so a reused handler
 * carries no values into its next use.
 */
package com.alderia.jsf.component.pageNavigate;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * <p>
 *  PageNavigateTag class makes a page navigator.
 * </p>
 * <UL>
 * <LI>PageNavigateTag properties</LI>
 * <ol>
 * <LI>Value</LI>
 * <LI>TotalRrecord</LI>
 * <LI>PageSize</LI>
 * <LI>Action</LI>
 * <LI>ActionListener</LI>
 * <LI>Immediate</LI>
 * <LI>Style class</LI>
 * <LI>Cell padding</LI>
 * <LI>Cell spacing</LI>
 * <LI>Border</LI>
 * <LI>Width</LI>
 * </ol>
 * </UL>
 *
 */
public class PageNavigateTag extends UIComponentBodyTag {

  /**
   * JSF looks up the component and its renderer by these type names. Here both use the same
   * string.
   */
  public String getComponentType() {
    return "com.alderia.jsf.PageNavigate";
  }

  public String getRendererType() {
    return "com.alderia.jsf.PageNavigate";
  }

  /**
   * super.setProperties applies the standard tag attributes first. value, totalRecord, pageSize
   * and border go through setInteger because the renderer reads them as numbers. action and
   * actionListener become method bindings, so the ActionEvent queued in decode can reach them.
   */
  public void setProperties(UIComponent component) {
    super.setProperties(component);
    TagUtil.setInteger(component, "value", value);
    TagUtil.setInteger(component, "totalRecord", totalRecord);
    TagUtil.setInteger(component, "pageSize", pageSize);
    TagUtil.setMethodBinding(component, "action", action, null);
    TagUtil.setMethodBinding(component, "actionListener", actionListener, null);
    TagUtil.setBoolean(component, "immediate", immediate);

    TagUtil.setString(component, "cellpadding", cellpadding);
    TagUtil.setString(component, "cellspacing", cellspacing);
    TagUtil.setInteger(component, "border", border);
    TagUtil.setString(component, "width", width);
    TagUtil.setString(component, "styleClass", styleClass);
  }

  /**
   * release resources.
   */
  public void release() {
    // Every attribute is reset to null after the standard release.
    super.release();
    value         = null;
    totalRecord   = null;
    pageSize      = null;
    action        = null;
    actionListener= null;
    immediate     = null;

    cellpadding   = null;
    cellspacing   = null;
    border        = null;
    width         = null;
    styleClass    = null;
  }

  /**
   * The getters return the raw attribute strings, before setProperties converts them.
   */
  public String getAction() {
    return action;
  }

  public String getActionListener() {
    return this.actionListener;
  }

  public String getBorder() {
    return this.border;
  }

  public String getCellpadding() {
    return this.cellpadding;
  }

  public String getCellspacing() {
    return this.cellspacing;
  }

  public String getValue() {
    return this.value;
  }

  public String getImmediate() {
    return this.immediate;
  }

  public String getPageSize() {
    return this.pageSize;
  }

  public String getStyleClass() {
    return this.styleClass;
  }

  public String getTotalRecord() {
    return this.totalRecord;
  }

  public String getWidth() {
    return this.width;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setActionListener(String actionListener) {
   this.actionListener = actionListener;
  }

  public void setBorder(String border) {
    this.border = border;
  }

  public void setCellpadding(String cellpadding) {
    this.cellpadding = cellpadding;
  }

  public void setCellspacing(String cellspacing) {
    this.cellspacing = cellspacing;
  }

  public void setValue(String value) {
    this.value  = value;
  }

  public void setImmediate(String immediate) {
    this.immediate = immediate;
  }

  public void setPageSize(String pageSize) {
    this.pageSize = pageSize;
  }

  public void setStyleClass(String styleClass) {
    this.styleClass = styleClass;
  }

  public void setTotalRecord(String totalRecord) {
    this.totalRecord = totalRecord;
  }

  public void setWidth(String width) {
    this.width = width;
  }

  // ////////////////////////////////////////////////////////////////////////
  // instance variables
  // ////////////////////////////////////////////////////////////////////////
  private String value;
  /**
   * Attributes are kept exactly as the JSP page gave them and are converted only when
   * setProperties copies them onto the component.
   */
  private String totalRecord;
  private String pageSize;
  private String action;
  private String actionListener;
  private String immediate;

  private String cellpadding;
  private String cellspacing;
  private String border;
  private String width;
  private String styleClass;


}
