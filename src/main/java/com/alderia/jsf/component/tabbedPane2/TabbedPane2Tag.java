/*
 * JSP tag handler that creates a UITabbedPane2 with the renderer type string and copies its two
 * attributes onto the component through TagUtil: value as an object and currentTabName as a
 * string.
 */
package com.alderia.jsf.component.tabbedPane2;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class TabbedPane2Tag extends UIComponentBodyTag
{
  // --------------------------------------------- Overhiden方法
  public String getComponentType()
  {
    return UITabbedPane2.COMPONENT_TYPE;
  }

  public String getRendererType()
  {
    return "com.alderia.jsf.TabbedPane2";
  }

  public void setProperties(UIComponent component)
  {
    super.setProperties(component);
    TagUtil.setObject(component, "value", _value);
    TagUtil.setString(component, "currentTabName", _currentTabName);
  }

  public void release()
  {
    // Clears both attributes so a reused handler does not carry values into the next tag.
    super.release();
    _value = null;
    _currentTabName = null;
  }

  // --------------------------------------------- Propertyセッター
  public void setValue(String value)
  {
    _value = value;
  }

  public void setCurrentTabName(String currentTabName)
  {
    _currentTabName = currentTabName;
  }

  private String _value = null;
  private String _currentTabName = null;
}
