package com.alderia.jsf.component.enclosure;

import java.util.ArrayList;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.render.Renderer;

/**
 * The enclosures of enclosureID/enclosureType drawn from pdList, a list of PDSlot.
 */
public class UIEnclosureFrontView extends UIOutput {

  private String enclosureType;
  private ArrayList pdList;
  private transient Renderer renderer;

  public String getEnclosureType() {
    if (enclosureType != null) {
      return enclosureType;
    }
    ValueBinding vb = getValueBinding("enclosureType");
    return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
  }

  public void setEnclosureType(String enclosureType) {
    this.enclosureType = enclosureType;
  }

  public ArrayList getPdList() {
    if (pdList != null) {
      return pdList;
    }
    ValueBinding vb = getValueBinding("pdList");
    return (vb != null) ? (ArrayList) vb.getValue(getFacesContext()) : null;
  }

  public void setPdList(ArrayList pdList) {
    this.pdList = pdList;
  }

  /**
   * The renderer holds one render's state in its fields, so each component draws through an
   * instance of its own instead of the one the render kit shares between requests.
   */
  protected Renderer getRenderer(FacesContext context) {
    if (renderer == null) {
      renderer = new EnclosureFrontViewRenderer();
    }
    return renderer;
  }

  public Object saveState(FacesContext context) {
    Object values[] = new Object[3];
    values[0] = super.saveState(context);
    values[1] = enclosureType;
    values[2] = pdList;
    return values;
  }

  public void restoreState(FacesContext context, Object state) {
    Object values[] = (Object[]) state;
    super.restoreState(context, values[0]);
    enclosureType = (String) values[1];
    pdList = (ArrayList) values[2];
  }
}
