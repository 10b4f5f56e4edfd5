/*
 * JSP tag that creates the fold table component and names its renderer by the same type string. It
 * copies five attributes onto the component: styleClass, header and href as strings, and folded
 * and showAsLink through TagUtil.setBoolean.
 */
package com.alderia.jsf.component.foldTable;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

/**
 * FoldTable Tag
 */
public class FoldTableTag extends UIComponentBodyTag {

    //------------------------------------------------------------------------------
    public String getComponentType() {
      return "com.alderia.jsf.FoldTable";
   }

   /**
    * Selects the renderer registered under this type for the created component.
    */
   public String getRendererType() {
      return "com.alderia.jsf.FoldTable";
   }

   public void setProperties(UIComponent component) {
      super.setProperties(component);
      TagUtil.setString(component,"styleClass",styleClass);
      TagUtil.setString(component,"header",header);
      TagUtil.setString(component,"href",href);
      // The renderer casts folded and showAsLink to Boolean, so these values must reach the
      // component as Boolean or stay unset.
      TagUtil.setBoolean(component,"folded",folded);
      TagUtil.setBoolean(component,"showAsLink",showAsLink);
   }

   /**
    * The <b>release</b> method restores initial values for the tag properties.
    */ 
   public void release(){
      super.release();
      styleClass =null;
      header=null;
      href=null;
      // All five fields return to null so a reused tag instance keeps no values from its previous
      // use.
      showAsLink=null;
      folded=null;
   }
   
   //------------------------------------------------------------------------------
   
   private String styleClass=null;
   public void setStyleClass(String styleClass){this.styleClass=styleClass;}
   private String header=null;
   public void setHeader(String header){this.header=header;}
   /**
    * Held as a String like the other fields; setProperties hands it to TagUtil.setBoolean.
    */
   private String showAsLink=null;
   public void setHref(String href){this.href=href;}
   private String href=null;
   public void setShowAsLink(String showAsLink){this.showAsLink=showAsLink;}
   private String folded=null;
   public void setFolded(String folded){this.folded=folded;}
}
