/*
 * Command component that holds the tab pane's selection: the name of the chosen tab, set by the
 * renderer's decode or its default logic, and the resolved TabNode whose page is included. Only
 * the name is kept in saved state, so each render resolves the node again from that name in the
 * renderer's encodeTab.
 */
package com.alderia.jsf.component.tabbedPane;

import com.alderia.jsf.model.TabNode;

import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;

/**
 * タブペインコンポーネント
 */
public class UITabbedPane extends UICommand {

   /** コンポーネントタイプ */
	public static final String COMPONENT_TYPE = "com.alderia.jsf.TabbedPane";
   /** コンポーネントファミリー */
	public static final String COMPONENT_FAMILY = "javax.faces.Command";

	public UITabbedPane() {
	    // This matches the renderer type returned by TabbedPaneTag, so a component built without
	    // the tag gets the same renderer.
	    setRendererType("com.alderia.jsf.TabbedPane");
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

   /** 現在のタブ */
   private TabNode currentTab = null;
   /** 現在のタブの名称 */
   private String currentTabName;

   /**
    * 現在のタブを取得します。
    * @return 現在のタブ
    */
   public TabNode getCurrentTab() {
      return currentTab;
   }
   
   /**
    * 現在のタブを設定します。
    * @param tab 現在のタブ
    */
   public void setCurrentTab(TabNode tab) {
      currentTab = tab;
   }

   /**
    * 現在のタブ名称を設定します。
    * @param currentTabName 現在のタブ名称
    */
   public void setCurrentTabName(String currentTabName) {
      this.currentTabName = currentTabName;
   }

   /**
    * 現在のタブ名称を取得します。
    * @return 現在のタブ名称
    */
   public String getCurrentTabName() {
      return currentTabName;
   }

   /**
    * ステートを保存します。
    */
   public Object saveState(FacesContext context) {
      // Slot 0 holds the UICommand state and slot 1 the tab name; restoreState must read them in
      // this same order.
      Object values[] = new Object[2];
      values[0] = super.saveState(context);
      values[1] = currentTabName;
      return values;
   }

   /**
    * ステートを復帰します。
    */
   public void restoreState(FacesContext context, Object state) {
      Object values[] = (Object[])state;
      super.restoreState(context, values[0]);
      // currentTab is not restored; encodeTab resolves it again from this name.
      currentTabName = (String)values[1];
   }
}
