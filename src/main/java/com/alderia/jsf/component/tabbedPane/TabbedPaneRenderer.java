/*
 * Renders a tab pane from a TabNode tree and reads the chosen tab back from the request.
 * encodeBegin opens an outer table and a post form aimed at the current view. encodeChildren
 * writes one row of tabs: a plain button for a leaf tab, or a label with a drop-down for a tab
 * that has children. encodeEnd adds a hidden field and the view state, closes the form and
 * includes the current tab's page in a second row. A tab click sets the hidden field to the tab
 * name and submits; decode stores that name on the UITabbedPane, and encodeTab resolves it to a
 * node on the next render.
 */
package com.alderia.jsf.component.tabbedPane;

import com.alderia.jsf.model.TabNode;
import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.Messages;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.FacesException;
import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * タブペインコンポーネントのレンダラーです。
 */
public class TabbedPaneRenderer extends Renderer {
   
   /** ID接尾辞 (現在のタブ) */
   private static final String TAIL_CURRENT_TAB        = "_currentTab";
   /** ID接尾辞 (JSオブジェクト　メニュー) */
   private static final String TAIL_JS_OBJECT          = "_obj";
   /** ID接尾辞 (フォーム　メニュー) */
   private static final String TAIL_ID_FORM            = "_formID";
   /** ID接尾辞 (アイテムタグ) */
   private static final String TAIL_ID_ITEM            = "_itemID";
   /** ID接尾辞 (アロータグ) */
   private static final String TAIL_ID_ARROW           = "_arrowID";
   /** ID接尾辞 (アイテムリストタグ) */
   private static final String TAIL_ID_ITEMS           = "_itemsID";
   
   /** 画像パス (左タブ) */
   private static final String PATHFILE_TAB_LEFT            = "images/tabl.gif";               // 左非選択タブ画像
   /** 画像パス (左ハイライトタブ) */
   private static final String PATHFILE_TAB_LEFT_CURRENT    = "images/tabl_cur.gif";           // 左選択タブ画像
   /** 画像パス (右タブ) */
   private static final String PATHFILE_TAB_RIGHT           = "images/tabr.gif";               // 右非選択タブ画像
   /** 画像パス (右ハイライトタブ) */
   private static final String PATHFILE_TAB_RIGHT_CURRENT   = "images/tabr_cur.gif";           // 右選択タブ画像
   /** 画像パス (ダウン矢印) */
   private static final String PATHFILE_TAB_ARROW_DN        = "images/arrowdn.gif";            // 矢印タブ画像
   /** ライブラリパス (CSSファイル) */
   private static final String PATHFILE_CSS                 = "css/tabbedPane.css";
   /** ライブラリパス (JSファイル) */
   private static final String PATHFILE_JS                  = "js/tabbedPane.js";

   /**
    * 子コンポーネントを自身で描画するかどうか
    */
   public boolean getRendersChildren() {
      // Returning true makes JSF call encodeChildren here instead of rendering child components
      // itself; the tabs come from the TabNode value, not from child components.
      return true;
   }
   
   /**
    * リクエストの値からコンポーネント値を得ます。
    * @param context コンテキスト
    * @param component 対象コンポーネント
    */
   public void decode(FacesContext context, UIComponent component) {
      
      Map mapReqParam = context.getExternalContext().getRequestParameterMap();

      // hiddenから、現在のタブを取得
      String clientId = component.getClientId(context);
      
      // デバッグ用
      Iterator iterator = mapReqParam.keySet().iterator();
      while (iterator.hasNext()) {
         String key = (String) iterator.next();
      }

      // The key is the client ID plus _currentTab, the same name encodeHiddenField gives the
      // hidden input and the onclick scripts fill in; for client ID f:tp the key is
      // f:tp_currentTab.
      String tabName = (String)mapReqParam.get(clientId + TAIL_CURRENT_TAB);
      // A missing or empty value leaves the name restored from saved state unchanged, so the
      // previous tab stays selected.
      if(tabName != null && !"".equals(tabName)){
         UITabbedPane uiTabbedPane = (UITabbedPane)component;
         uiTabbedPane.setCurrentTabName(tabName);
      }
   }

   /**
    * UIコンポーネントの開始タグを描画します。
    */
   public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
      // Output order matters: this method opens the outer table and the form, encodeChildren adds
      // the tab row inside them, and encodeEnd closes the form and the table, so the three must
      // run as a set.
      ResponseWriter writer = context.getResponseWriter();
      
      // コメント
      writer.write("\n");
      writer.writeComment("########## Start of tab HTML code ##########");

      // ヘッダ部出力
      writer.write("\n");
      // The CSS and JS resources are written before any tab markup, ahead of the inline scripts
      // that encodeTabSelect emits.
      encodeHeader(context);

      writer.write("\n");
      writer.startElement("table", component);
      writer.writeAttribute("width", "100%", "width");
      writer.writeAttribute("cellpadding", "0", "cellpadding");
      writer.writeAttribute("cellspacing", "1", "cellspacing");
      writer.writeAttribute("border", "0", "border");
      
      ViewHandler viewHandler = context.getApplication().getViewHandler();
      String viewId = context.getViewRoot().getViewId();
      // The form posts back to the current view's action URL, encoded by the external context, so
      // a tab click reruns this view's lifecycle and reaches decode.
      String actionURL = viewHandler.getActionURL(context, viewId);
      String url = context.getExternalContext().encodeActionURL(actionURL);
      
      // ユニークIDの付与
      String clientID = component.getClientId(context);
      // The form name is the client ID plus _formID; every tab onclick script addresses the form
      // by this same name.
      String formID = clientID + TAIL_ID_FORM;
      
      // タブフォーム部
      writer.write("\n");
      writer.startElement("form", component);
      writer.writeAttribute("name", formID, null);
      writer.writeAttribute("method", "post", null);
      writer.writeAttribute("action", url, null);
   }
   
   /**
    * 開始タグと終了タグの間の子コンポーネントを描画します。
    */
   public void encodeChildren(FacesContext context, UIComponent component) 
      throws IOException {

      UITabbedPane uiTabbedPane = (UITabbedPane)component;
      // The value must be a TabNode whose direct children are the top-level tabs; a null value
      // throws at the getChildren call below.
      TabNode node = (TabNode)uiTabbedPane.getValue();
      ResponseWriter writer = context.getResponseWriter();
      
      // タブ部分を表示
      writer.write("\n");
      writer.startElement("tr", component);
      
      writer.write("\n");
      writer.startElement("td", component);
      
      writer.write("\n");
      // A nested table holds the tab strip: each top-level tab adds three cells (left image, body,
      // right image), and then one filler cell takes the rest of the width.
      writer.startElement("table", component);
      writer.writeAttribute("width", "100%", "width");
      writer.writeAttribute("cellpadding", "0", "cellpadding");
      writer.writeAttribute("cellspacing", "0", "cellspacing");
      writer.writeAttribute("border", "0", "border");
      
      writer.write("\n");
      writer.startElement("tr", component);
      
      Iterator itNode = node.getChildren().iterator();
      while(itNode.hasNext()){
         TabNode tab = (TabNode)itNode.next();
         encodeTab(context,writer,tab,component);
      }

      writer.write("\n");
      // The 95% filler cell pushes the tabs to the left.
      writer.startElement("td", component);
      writer.writeAttribute("width", "95%", "width");
      writer.writeAttribute("align", "right", "align");
      writer.writeAttribute("class", "tabnone", "class");
      writer.write("&nbsp;");
      writer.endElement("td");
      writer.write("\n");
      writer.endElement("tr");
      writer.endElement("table");
      writer.endElement("td");
      writer.endElement("tr");
   }
   
   /**
    * 終了タグを描画します。
    */
   public void encodeEnd(FacesContext context, UIComponent component) 
      throws IOException {

      ResponseWriter writer = context.getResponseWriter();
      
      // hiddenタグを記述
      writer.write("\n");
      // The hidden input must sit inside the form so that the value set by a tab click is posted.
      encodeHiddenField(context, writer, component);
      // The view state lets the tab click restore this view, so decode runs.
      context.getApplication().getViewHandler().writeState(context);

      // フォーム閉じ
      writer.write("\n");
      writer.endElement("form");

      // JSP部分を表示
      writer.write("\n");
      writer.startElement("tr", component);
      
      writer.write("\n");
      writer.startElement("td", component);
      // The page of the tab resolved during encodeChildren is included here, so encodeChildren
      // must run first; with no current tab the cell stays empty.
      includePage(context, component);
      writer.write("\n");
      writer.endElement("td");
      writer.endElement("tr");

      writer.write("\n");
      writer.endElement("table");
   
      writer.write("\n");
      writer.writeComment("########## End of tab HTML code ##########");
   }

   /**
    * ヘッダ部出力
    */
   private void encodeHeader(FacesContext context) throws IOException {
      ResponseWriter writer = context.getResponseWriter();
      // The strings from Resource.getHeader are written as raw markup, not as escaped text.
      String cssHeader = Resource.getHeader(context,getClass(), PATHFILE_CSS);
      String jsHeader = Resource.getHeader(context,getClass(), PATHFILE_JS);
      writer.write("\n");
      writer.write(cssHeader);
      writer.write("\n");
      writer.write(jsHeader);
      writer.write("\n");
    }

   /**
    * タブを構築します。
    */
   public void encodeTab(FacesContext context, ResponseWriter writer, 
         TabNode tab, UIComponent component) throws IOException {

      UITabbedPane uiTabbedPane = (UITabbedPane)component;
      String name = tab.getName();
      boolean hasChildren = tab.hasChildren();
      boolean isDisabled = tab.isDisabled();
      
      // カレントタブをセット
      String currentTabName = uiTabbedPane.getCurrentTabName();
      // With no name yet, the first enabled top-level tab becomes current and stores its name, so
      // later tabs take the else branch; a disabled tab leaves the name null for the next one. For
      // tabs A (disabled), B and C: A clears currentTab, B sets the name to B, and C is searched
      // for B and stays unhighlighted.
      if(currentTabName == null) {
         if(isDisabled) {
            uiTabbedPane.setCurrentTab(null);
            tab.setCurrentTab(false);
         } else {
            uiTabbedPane.setCurrentTabName(name);
            uiTabbedPane.setCurrentTab(tab);
            tab.setCurrentTab(true);
         }
      } else {
         // The search covers this tab and all its descendants, so a submitted child name
         // highlights its top-level parent while currentTab becomes the child node whose page is
         // included; for child B2 under B, B is highlighted and B2's value is included.
         TabNode currentTab = findCurrentTab(currentTabName, tab);
         if(currentTab != null) {
            // If several top-level tabs contain a match, each is highlighted and the last one
            // processed supplies currentTab.
            uiTabbedPane.setCurrentTab(currentTab);
            tab.setCurrentTab(true);
         } else {
            // When no tab matches the stored name, none is highlighted and currentTab is left as
            // it was.
            tab.setCurrentTab(false);
         }
      }
      
      boolean isCurrentTab = tab.isCurrentTab();

      // 画像ファイルパス
      String imgTabLeft          = Resource.getResourceString(context, getClass(), PATHFILE_TAB_LEFT);
      String imgTabLeftCurrent   = Resource.getResourceString(context, getClass(), PATHFILE_TAB_LEFT_CURRENT);
      String imgTabRight         = Resource.getResourceString(context, getClass(), PATHFILE_TAB_RIGHT);
      String imgTabRightCurrent  = Resource.getResourceString(context, getClass(), PATHFILE_TAB_RIGHT_CURRENT);

      // タブ左側を構築
      writer.write("\n");
      writer.startElement("td", component);
      writer.write("\n");
      writer.startElement("img", component);
      // The current tab gets the _cur edge images on both sides.
      writer.writeAttribute("src", (isCurrentTab ? imgTabLeftCurrent : imgTabLeft), null);
      writer.writeAttribute("alt", "", null);
      writer.endElement("img");
      writer.endElement("td");

      // タブボタン領域
      writer.write("\n");
      writer.startElement("td", component);
      // The body cell's class marks the current tab; the markup inside depends on whether the tab
      // has children.
      writer.writeAttribute("class", (isCurrentTab ? "curBtn" : "tabBtn"), null);
      
      // タブ本体を構築
      if(hasChildren) {
         // A tab with children gets a label plus a drop-down arrow; a leaf tab gets a single
         // clickable cell.
         encodeTabSelect(context, component, tab);
      } else {
         encodeTabButton(context, component, tab);
      }

      writer.endElement("td");
      
      // タブ右側を構築
      writer.write("\n");
      writer.startElement("td", component);
      writer.write("\n");
      writer.startElement("img", component);
      writer.writeAttribute("src", (isCurrentTab ? imgTabRightCurrent : imgTabRight), null);
      writer.writeAttribute("alt", "", null);
      writer.endElement("img");
      writer.endElement("td");
   }

   /**
    * 現在のタブを探索します。
    */
   private TabNode findCurrentTab(String currentTabName, TabNode tab) {
      String name = tab.getName();
      
      // This is a pre-order depth-first search with exact name matching: the node is checked
      // before its children, and the first match in child order is returned. null means no node in
      // this subtree has the name; currentTabName is non-null, because encodeTab calls this only
      // in that case.
      if(currentTabName.equals(name)) {
         return tab;
      }
      
      Iterator itChildren = tab.getChildren().iterator();
      while(itChildren.hasNext()){
         TabNode child = (TabNode)itChildren.next();
         TabNode result = findCurrentTab(currentTabName, child);
         if(result != null) {
            return result;
         }
      }
      return null;
   }

   /**
    * タブボタンを生成します。
    */
   public void encodeTabButton(FacesContext context, 
         UIComponent component, TabNode tab) throws IOException { 
      ResponseWriter writer = context.getResponseWriter();

      // タブ属性
      boolean isCurrentTab = tab.isCurrentTab();
      boolean isDisabled = tab.isDisabled();
      String name = tab.getName();
      String desc = tab.getDescription();
      String tooltip = tab.getTooltip();
      
      //　リソースバンドル
      String localizedDesc = null;
      String localizedTooltip = null;
      ResourceBundle bundle = Messages.getBundle(context);
      // The description is first tried as a resource bundle key, and when the lookup yields null
      // the raw description is shown; the tooltip follows the same rule.
      localizedDesc = Messages.getMessageResourceString(bundle, desc);
      if(localizedDesc == null)
         localizedDesc = desc;

      localizedTooltip = Messages.getMessageResourceString(bundle, tooltip);
      if(localizedTooltip == null)
         localizedTooltip = tooltip;

      // ユニークIDの付与
      String clientID = component.getClientId(context);
      String formID = clientID + TAIL_ID_FORM;
      
      // テーブル部分を構築
      writer.write("\n");
      writer.startElement("table", component);
      writer.writeAttribute("width", "100%", "width");
      writer.writeAttribute("cellpadding", "0", "cellpadding");
      writer.writeAttribute("cellspacing", "0", "cellspacing");
      writer.writeAttribute("border", "0", "border");
      writer.writeAttribute("height", "25", "height");
      
      writer.write("\n");
      writer.startElement("tr", component);
      // For the row class, being disabled takes precedence over being current.
      writer.writeAttribute("class", (isDisabled ? "textTab-disable" : (isCurrentTab ? "textTab0" : "textTab1")), null);
         
      // コマンドボタンタブ部分を構築
      writer.write("\n");
      writer.startElement("td", component);
      writer.writeAttribute("title", localizedTooltip, null);
      writer.writeAttribute("nowrap", "true", null);
      writer.writeAttribute("class", (isCurrentTab ? "curBtnOff": "btnOff"), null);
      // A disabled tab is shown but gets no pointer, click or hover handlers, so clicking it posts
      // nothing.
      if(!isDisabled) {
         writer.writeAttribute("style", "cursor:pointer;", null);
         // MessageFormat turns each doubled quote into a single quote. For form f:tp_formID,
         // client ID f:tp and tab home, the handler is
         // document.forms['f:tp_formID']['f:tp_currentTab'].value='home';document.forms['f:tp_formID'].submit();
         writer.writeAttribute("onclick", 
            MessageFormat.format("document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();", 
               formID, 
               clientID + TAIL_CURRENT_TAB, 
               name),null);
         // Hover swaps between the Off and On classes, keeping the cur prefix for the current tab.
         writer.writeAttribute("onmouseout", MessageFormat.format("this.className=''{0}'';", (isCurrentTab ? "curBtnOff" : "btnOff")), null);
         writer.writeAttribute("onmouseover", MessageFormat.format("this.className=''{0}'';", (isCurrentTab ? "curBtnOn" : "btnOn")), null);
      }
      writer.write("&nbsp;&nbsp;" + localizedDesc + "&nbsp;&nbsp;");
      writer.endElement("td");
      
      writer.endElement("tr");
      writer.endElement("table");
   }

   /**
    * タブセレクトを生成します。
    */
   public void encodeTabSelect(FacesContext context, UIComponent component, TabNode tab) throws IOException {      
      String imgArrowDn = Resource.getResourceString(context, getClass(), PATHFILE_TAB_ARROW_DN);
      ResponseWriter writer = context.getResponseWriter();

      // タブ属性
      boolean isCurrentTab = tab.isCurrentTab();
      boolean isDisabled = tab.isDisabled();
      String name = tab.getName();
      String desc = tab.getDescription();
      String tooltip = tab.getTooltip();

      //　リソースバンドル
      String localizedDesc = null;
      String localizedTooltip = null;
      ResourceBundle bundle = Messages.getBundle(context);
      localizedDesc = Messages.getMessageResourceString(bundle, desc);
      if(localizedDesc == null)
         localizedDesc = desc;

      localizedTooltip = Messages.getMessageResourceString(bundle, tooltip);
      if(localizedTooltip == null)
         localizedTooltip = tooltip;

      // ユニークIDの付与
      String clientID = component.getClientId(context);
      String formID = clientID + TAIL_ID_FORM;
      // The colons are replaced because they are not valid in a JavaScript variable name. For
      // client ID f:tp and tab menu this gives f_tpmenu_obj, while the element IDs keep the colon,
      // as in f:tpmenu_itemID.
      String jsObject = clientID.replaceAll(":","_") + tab.getName() + TAIL_JS_OBJECT;
      String itemID = clientID + tab.getName() + TAIL_ID_ITEM;
      String arrowID = clientID + tab.getName() + TAIL_ID_ARROW;
      // The inline script below declares a global variable named by jsObject. It holds a
      // PJSF_SelectOne built from the label cell, arrow cell and drop-down table IDs, plus the
      // hover, normal and pressed class names for the current or non-current state; the handlers
      // written later call methods on that variable.
      String itemsID = clientID + tab.getName() + TAIL_ID_ITEMS;
      
      // JSオブジェクトの生成
      writer.write(MessageFormat.format(
         "<script type='text/javascript'>var {0} = new PJSF_SelectOne(''{0}'',''{1}'',''{2}'',''{3}'',''{4}'',''{5}'',''{6}'');</script>", 
         jsObject, itemID, arrowID, itemsID,
         (isCurrentTab ? "curBtnOn" : "btnOn") , (isCurrentTab ? "curBtnOff"  : "btnOff") , (isCurrentTab ? "curBtnDn" : "btnDn" )));

      // テーブル部分を構築
      writer.write("\n");
      writer.startElement("table", component);
      writer.writeAttribute("width", "100%", "width");
      writer.writeAttribute("cellpadding", "0", "cellpadding");
      writer.writeAttribute("cellspacing", "0", "cellspacing");
      writer.writeAttribute("border", "0", "border");
      writer.writeAttribute("height", "25", "height");
      // The hover handlers cover the whole label-and-arrow table and are omitted for disabled
      // tabs.
      if(!isDisabled) {
         writer.writeAttribute("onmouseover",jsObject + ".mouseOver();", null);
         writer.writeAttribute("onmouseout",jsObject + ".mouseOut();", null);
      }

      writer.write("\n");
      writer.startElement("tr", component);
      writer.writeAttribute("class", (isDisabled ? "textTab-disable" : (isCurrentTab ? "textTab0" : "textTab1")), null);
         
      // セレクトボタンタブ部分を構築
      writer.write("\n");
      writer.startElement("td", component);
      writer.writeAttribute("id", itemID, null);
      writer.writeAttribute("nowrap", "true", null);
      writer.writeAttribute("title", localizedTooltip, null);
      writer.writeAttribute("class", (isCurrentTab ? "curBtnOff": "btnOff"), null);
      // Clicking the label submits the parent tab's own name, just as a leaf button does.
      if(!isDisabled) {
         writer.writeAttribute("style", "cursor:pointer;", null);
         writer.writeAttribute("onclick", 
            MessageFormat.format("document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();", 
               formID,
               clientID + TAIL_CURRENT_TAB, 
               name), null);
      }
      writer.write("&nbsp;&nbsp;" + localizedDesc + "&nbsp;&nbsp;");
      writer.endElement("td");
      
      // セレクトアロータブ部分を構築
      writer.write("\n");
      writer.startElement("td", component);
      writer.writeAttribute("id", arrowID, null);
      writer.writeAttribute("class", (isCurrentTab ? "curBtnOff": "btnOff"), null);
      if(!isDisabled) {
         writer.writeAttribute("style", "cursor:pointer;", null);
         // The arrow does not submit directly; it hands the click to the script object's
         // arrowDnClick.
         writer.writeAttribute("onclick",jsObject + ".arrowDnClick();", null);
      }
      
      writer.write("\n");
      writer.startElement("img", component);
      writer.writeAttribute("src", imgArrowDn, null);
      writer.writeAttribute("alt", "", null);
      writer.endElement("img");
      
      writer.endElement("td");
      
      writer.endElement("tr");
      writer.endElement("table");
      
      // ドロップダウンリストタブ部分を構築
      writer.write("\n");
      // The drop-down table starts hidden and absolutely positioned; the script object receives
      // its ID, and its mouse handlers call the object's items methods.
      writer.startElement("table", component);
      writer.writeAttribute("id", itemsID, null);
      writer.writeAttribute("class", "btnOn", null);
      writer.writeAttribute("style", "position:absolute;display:none;", null);
      writer.writeAttribute("onmouseout",jsObject + ".itemsMouseOut();", null);
      writer.writeAttribute("onmouseover",jsObject + ".itemsMouseOver();", null);
      
      // Only direct children become rows; deeper descendants are not listed here, although
      // findCurrentTab would still match their names.
      Iterator itChildren = tab.getChildren().iterator();
      
      while(itChildren.hasNext()){
         TabNode child = (TabNode)itChildren.next();
         String childName = child.getName();
         String childDesc = child.getDescription();
         String childTooltip = child.getTooltip();
         boolean isChildDisabled = child.isDisabled();
         
         // localizedDesc and localizedTooltip are reused for each child, with the same null
         // fallback to the raw text.
         localizedDesc = Messages.getMessageResourceString(bundle, childDesc);
         if(localizedDesc == null)
            localizedDesc = childDesc;
   
         localizedTooltip = Messages.getMessageResourceString(bundle, childTooltip);
         if(localizedTooltip == null)
            localizedTooltip = childTooltip;

         // ドロップダウン構築
         writer.write("\n");
         writer.startElement("tr", component);
         writer.writeAttribute("class", (isChildDisabled ? "textTab-disable" : "textTab1"), null);
         // A child's disabled flag is checked on its own, independent of the parent's flag.
         if(!isChildDisabled) {
            writer.writeAttribute("onmouseout", "this.className='textTab1';", null);
            writer.writeAttribute("onmouseover", "this.className='textTab0';", null);
         }
         
         // ドロップダウン子タグ部分を構築
         writer.write("\n");
         writer.startElement("td", component);
         writer.writeAttribute("nowrap", "true", null);
         writer.writeAttribute("title", localizedTooltip, null);
         if(!isChildDisabled) {
            writer.writeAttribute("style", "cursor:pointer;", null);
            // A child click posts the child's name. On the next render findCurrentTab finds it
            // under this tab, which highlights this tab and includes the child's page.
            writer.writeAttribute("onclick", 
               MessageFormat.format("document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();", 
                  formID, 
                  clientID + TAIL_CURRENT_TAB,
                  childName), null);
         }
         writer.write("&nbsp;&nbsp;" + localizedDesc + "&nbsp;&nbsp;");
         writer.endElement("td");
         
         writer.endElement("tr");
      }
      
      writer.endElement("table");
   }

   /**
    * Hidden項目を記述します。
    */
   public void encodeHiddenField(
         FacesContext context, 
         ResponseWriter writer,
         UIComponent component) throws IOException {
      String clientID = component.getClientId(context);

      //　タグ部分を生成
      writer.write("\n");
      // The input is written with no value; only a tab's onclick script fills it before
      // submitting, and decode ignores an empty value.
      writer.startElement("input", component);
      writer.writeAttribute("type", "hidden", null);
      writer.writeAttribute("name", clientID + TAIL_CURRENT_TAB, null);
      writer.endElement("input");
   }

   /**
    * ページをインクルードします。
    */
   public void includePage(FacesContext context, UIComponent component) {
      ExternalContext ec = context.getExternalContext();
      ServletContext sc = (ServletContext)ec.getContext();
      ServletRequest request = (ServletRequest)ec.getRequest();
      ServletResponse response = (ServletResponse)ec.getResponse();
      
      UITabbedPane uiTabbedPane = (UITabbedPane)component;
      TabNode tab = uiTabbedPane.getCurrentTab();
      
      // With no current tab, as when every top-level tab is disabled and none was chosen, nothing
      // is included.
      if(tab == null){
         return;
      }
      
      // The tab's value is used as the dispatcher path, so it must be a path within the web
      // application starting with a slash, such as /tabs/home.jsp.
      String href = tab.getValue();
      // The included page writes through the response writer, so its output lands in this cell.
      final PrintWriter out = new PrintWriter(context.getResponseWriter());
      try {
         // An error during the include fails the render instead of leaving the cell empty.
         sc.getRequestDispatcher(href).include(request,
               new HttpServletResponseWrapper((HttpServletResponse)response) {
                  public PrintWriter getWriter() {
                     return out;
                  }
               });
         // flush is passed on to the response writer beneath the PrintWriter.
         out.flush();
      } catch (ServletException se){
         throw new FacesException(se);
      } catch (IOException ioe) {
         throw new FacesException(ioe);
      }
   }
}
