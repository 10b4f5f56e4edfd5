/*
 * Output component holding the TabNode tree as its value, plus the name and node of the current
 * tab; the renderer reads and updates both while drawing.
 */
package com.alderia.jsf.component.tabbedPane2;

import com.alderia.jsf.model.TabNode;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UITabbedPane2 extends UIOutput {
    public static final String COMPONENT_TYPE = "com.alderia.jsf.TabbedPane2";
    public static final String COMPONENT_FAMILY = "javax.faces.Output";

    public UITabbedPane2()
    {
      super();
      // The renderer type uses the same string as the component type, which matches what
      // TabbedPane2Tag returns.
      setRendererType(COMPONENT_TYPE);
    }

    public String getFamily()
    {
      return COMPONENT_FAMILY;
    }

    private TabNode currentTab = null;
    private String currentTabName;
    // --------------------------------------------------- Getter/Setter
    public TabNode getCurrentTab()
    {
      return currentTab;
    }

    public void setCurrentTab(TabNode tab)
    {
      this.currentTab = tab;
    }

    public void setCurrentTabName(String currentTabName)
    {
      this.currentTabName = currentTabName;
    }

    public String getCurrentTabName()
    {
      String result = null;
      // A local name wins; otherwise the currentTabName binding is evaluated, and the result is
      // null when neither exists. Once the renderer stores a name locally, the binding is no
      // longer consulted.
      if(currentTabName != null)
      {
        result = currentTabName;
      }
      else
      {
        ValueBinding vb = getValueBinding("currentTabName");
        if(vb != null)
        {
          result = (String)vb.getValue(getFacesContext());
        }
      }
      return result;
    }

    public Object saveState(FacesContext context)
    {
      // Only the name is saved, in slot 1 after the superclass state; the current node is not
      // saved, so it has to be set again by encodeTab.
      Object values[] = new Object[2];
      values[0] = super.saveState(context);
      values[1] = currentTabName;
      return values;
    }

    public void restoreState(FacesContext context, Object state)
    {
      // Expects the two-element array written by saveState, in the same order.
      Object values[] = (Object[])state;
      super.restoreState(context, values[0]);
      currentTabName = (String)values[1];
    }

}
