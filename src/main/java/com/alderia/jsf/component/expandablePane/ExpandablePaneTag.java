/*
 * JSP tag that creates the expandable pane component, names its renderer by the same type string,
 * and copies the styleClass attribute onto it.
 */
package com.alderia.jsf.component.expandablePane;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * ExpandablePane Tag
 */
public class ExpandablePaneTag extends UIComponentBodyTag {

    //------------------------------------------------------------------------------
    public String getComponentType() {
      return "com.alderia.jsf.ExpandablePane";
   }

   /**
    * Selects the renderer registered under this type for the created component.
    */
   public String getRendererType() {
      return "com.alderia.jsf.ExpandablePane";
   }

   public void setProperties(UIComponent component) {
      super.setProperties(component);
      TagUtil.setString(component,"styleClass",styleClass);
   }

   /**
    * The <b>release</b> method restores initial values for the tag properties.
    */ 
   public void release(){
      super.release();
      // Cleared so a reused tag instance does not carry the value into its next use.
      styleClass =null;
   }
   
   //------------------------------------------------------------------------------
   
   private String styleClass=null;
   public void setStyleClass(String styleClass){this.styleClass=styleClass;}
}
