/*
 * Renders a tab bar from the TabNode tree held as the component's value, then a second row holding
 * the component's child components. JSF calls encodeBegin, encodeChildren and encodeEnd in that
 * order. encodeBegin writes the style and script headers and opens the outer table. encodeChildren
 * writes the row of tabs, and encodeEnd writes the children row and closes the table, so markup
 * stays open between calls. Each top-level node becomes a plain button, or a button with a
 * drop-down list when it has children. While drawing, encodeTab decides which node is current and
 * stores it on the UITabbedPane2, where includePage reads it.
 */
package com.alderia.jsf.component.tabbedPane2;

import com.alderia.jsf.model.TabNode;
import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.Messages;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class TabbedPane2Renderer extends Renderer
{
  /**
   * Suffix appended to the client id to name the hidden field written by encodeHiddenField, e.g.
   * client id 'f:tabs' gives 'f:tabs_currentTab'.
   */
  public static final String TAIL_CURRENT_TAB = "_currentTab";

  /**
   * Suffixes appended after the client id and the tab name to build per-tab names: _obj for the
   * script object and the ID suffixes for element ids.
   */
  private static final String TAIL_JS_OBJECT = "_obj";
  private static final String TAIL_ID_FORM = "_formID";
  private static final String TAIL_ID_ITEM = "_itemID";
  private static final String TAIL_ID_ARROW = "_arrowID";
  private static final String TAIL_ID_ITEMS = "_itemsID";

  /**
   * Image paths relative to this class's resources, turned into URLs by Resource.getResourceString
   * each time a tab is drawn; the _cur variants frame the current tab.
   */
  private static final String PATHFILE_TAB_LEFT = "images/tabl.gif";
  private static final String PATHFILE_TAB_LEFT_CURRENT = "images/tabl_cur.gif";
  private static final String PATHFILE_TAB_RIGHT = "images/tabr.gif";
  private static final String PATHFILE_TAB_RIGHT_CURRENT = "images/tabr_cur.gif";
  private static final String PATHFILE_TAB_ARROW_DN = "images/arrowdn.gif";

  /**
   * Written by encodeHeader before any tab markup; the inline script from encodeTabSelect
   * constructs PJSF_SelectOne objects, so this script has to be loaded ahead of it.
   */
  private static final String PATHFILE_CSS = "css/tabbedPane2.css";
  private static final String PATHFILE_JS = "js/tabbedPane2.js";

  // --------------------------------------------------- Rendererメソッドの重出
  public boolean getRendersChildren()
  {
    // Returning true makes JSF call encodeChildren instead of encoding the child components
    // itself; encodeChildren draws tabs from the model, and the real children are drawn later by
    // encodeEnd.
    return true;
  }

  public void encodeBegin(FacesContext context, UIComponent component) throws IOException
  {
    // Headers go out first so the styles and PJSF_SelectOne exist before any tab uses them; the
    // table opened here is closed only in encodeEnd, and cellspacing 1 separates the tab row from
    // the content row.
    ResponseWriter writer = context.getResponseWriter();

    encodeHeader(context);
    // -------------------------------------------------------------- テーブル
    writer.write("\n");
    writer.startElement("table", component);
    writer.writeAttribute("width", "100%", "width");
    writer.writeAttribute("cellpadding", "0", "cellpadding");
    writer.writeAttribute("cellspacing", "1", "cellspacing");
    writer.writeAttribute("border", "0", "border");
  }

  public void encodeChildren(FacesContext context, UIComponent component) throws IOException
  {
    // The value must be a TabNode; its own name and description are not drawn, only its children,
    // each as three cells from encodeTab, followed by one filler cell. A node with no children
    // yields a row holding just the filler.
    UITabbedPane2 uiTabbedPane2 = (UITabbedPane2)component;
    TabNode node = (TabNode)uiTabbedPane2.getValue();
    ResponseWriter writer = context.getResponseWriter();

    // --------------------------------------------------------- トップタブ行
    writer.write("\n");
    writer.startElement("tr", component);
    // --------------------------------------------------------------- タブ1個
    writer.write("\n");
    writer.startElement("td", component);
    // --------------------------------------------------------- トップタブ
    writer.write("\n");
    writer.startElement("table", component);
    writer.writeAttribute("width", "100%", "width");
    writer.writeAttribute("cellpadding", "0", "cellpadding");
    writer.writeAttribute("cellspacing", "0", "cellspacing");
    writer.writeAttribute("border", "0", "border");
    // -------------------------------------------------------- タブ行のみ
    writer.write("\n");
    writer.startElement("tr", component);
    // ------------------------------------------------------------- タブ
    Iterator itNode = node.getChildren().iterator();
    while(itNode.hasNext())
    {
      TabNode tab = (TabNode)itNode.next();
      encodeTab(context, writer, tab, component);
    }
    writer.write("\n");
    // The filler cell takes 95% of the width so the tabs stay packed to the left.
    writer.startElement("td", component);
    writer.writeAttribute("width", "95%", "width");
    writer.writeAttribute("align", "right", "align");
    writer.writeAttribute("class", "tabnone", "class");
    writer.write("&nbsp;");
    writer.endElement("td");
    // --------------------------------------------------------- /タブ行のみ
    writer.write("\n");
    writer.endElement("tr");
    // ------------------------------------------------------------- /タブ
    // --------------------------------------------------------------- /タブ1個
    // --------------------------------------------------------- /トップタブ
    writer.endElement("table");
    // --------------------------------------------------------- /トップタブ行
    writer.endElement("td");
    writer.endElement("tr");
  }

  public void encodeEnd(FacesContext context, UIComponent component) throws IOException
  {
    ResponseWriter writer = context.getResponseWriter();

    // ---------------------------------------------------- タイトル以下を描画
    writer.write("\n");
    writer.startElement("tr", component);
    writer.write("\n");
    writer.startElement("td", component);
    // The children must be drawn here through RendererUtil because getRendersChildren returned
    // true, so JSF does not render them itself.
    RendererUtil.renderChildren(context, component);
    writer.write("\n");
    writer.endElement("td");
    writer.endElement("tr");
    // -------------------------------------------------------- ///テーブル
    writer.write("\n");
    // Closes the outer table opened in encodeBegin.
    writer.endElement("table");
  }

  // --------------------------------------------------------- privateメソッド
  private void encodeHeader(FacesContext context) throws IOException
  {
    // Runs on every encodeBegin, so a page with two panes receives the headers twice; both strings
    // are written unescaped as markup.
    ResponseWriter writer = context.getResponseWriter();
    // CSS
    String cssHeader = Resource.getHeader(context, getClass(), PATHFILE_CSS);
    String jsHeader = Resource.getHeader(context, getClass(), PATHFILE_JS);
    writer.write("\n");
    writer.write(cssHeader);
    writer.write("\n");
    writer.write(jsHeader);
    writer.write("\n");
  }

  /**
  * タブ描画メソッド
  */
  public void encodeTab(FacesContext context, ResponseWriter writer, TabNode tab, UIComponent component) throws IOException
  {
    // Draws one top-level tab as three cells (left image, body, right image) and keeps the
    // component's current node in step with currentTabName. It must run for each top-level tab in
    // order, since the first call may set the name that later calls compare against.
    UITabbedPane2 uiTabbedPane2 = (UITabbedPane2)component;
    // ------------------------------------------------------- データ入れ替え
    String name = tab.getName();
    boolean hasChildren = tab.hasChildren();
    boolean isDisabled = tab.isDisabled();

    // 画面初期表示時に currentTabName を設定する。
    String currentTabName = uiTabbedPane2.getCurrentTabName();
    // No name yet (no local value and no binding value): the first enabled tab becomes current and
    // its name is stored locally, so each later tab takes the else branch. Example: tabs A
    // (disabled), B, C give A not current, B current with name 'B', and C not current because
    // findCurrentTab('B', C) finds nothing.
    if(currentTabName == null)
    {
      if(isDisabled == true)
      {
        // A disabled tab clears the current node, so if every tab is disabled no node is current
        // and includePage returns without including anything.
        uiTabbedPane2.setCurrentTab(null);
        tab.setCurrentTab(false);
      }
      else
      {
        uiTabbedPane2.setCurrentTabName(name);
        uiTabbedPane2.setCurrentTab(tab);
        tab.setCurrentTab(true);
      }
    }
    // リクエスト毎に current を一致させる。
    else
    {
      // Searches this tab and all its descendants, so a drop-down item named 'sub1' under tab
      // 'menu' is stored as the current node for includePage, while 'menu' is marked current for
      // drawing. A match ignores the disabled flag.
      TabNode currentTab = findCurrentTab(currentTabName, tab);
      if(currentTab != null)
      {
        uiTabbedPane2.setCurrentTab(currentTab);
        tab.setCurrentTab(true);
      }
      else
      {
        // The flag lives on the TabNode itself, so it is set false explicitly; a node reused
        // across renders would otherwise keep a stale true.
        tab.setCurrentTab(false);
      }

    }

    // Read back after the sync above; it selects the _cur images and the curBtn cell class.
    boolean isCurrentTab = tab.isCurrentTab();
    // --------------------------------------------------------------------
    // 描画中で利用するイメージパスを取得
    String imgTabLeft = Resource.getResourceString(context, getClass(), PATHFILE_TAB_LEFT);
    String imgTabLeftCurrent = Resource.getResourceString(context, getClass(), PATHFILE_TAB_LEFT_CURRENT);
    String imgTabRight = Resource.getResourceString(context, getClass(), PATHFILE_TAB_RIGHT);
    String imgTabRightCurrent = Resource.getResourceString(context, getClass(), PATHFILE_TAB_RIGHT_CURRENT);
    // --------------------------------------------------------- e:トップ左右
    writer.write("\n");
    writer.startElement("td", component);
    // --------------------------------------------------------------- img 左
    writer.write("\n");
    writer.startElement("img", component);
    writer.writeAttribute("src", (isCurrentTab) ? imgTabLeftCurrent : imgTabLeft, null);
    writer.writeAttribute("alt", "", null);
    writer.endElement("img");
    // --------------------------------------------------------------- /img 左
    writer.endElement("td");
    // --------------------------------------------------------- e:トップ左右
    // --------------------------------------------------------------------
    // ---------------------------------------------------------- /トップ左右
    // /------------------------------------------------------------ タブ描画
    // --------------------------------------------------- ツリート選択リスト
    writer.write("\n");
    writer.startElement("td", component);
    // The body cell class follows the current flag; the button or select markup inside sets its
    // own classes.
    writer.writeAttribute("class", (isCurrentTab) ? "curBtn" : "tabBtn", null);
    // -------------------------------------------------- トップ以下全てを描画
    if(hasChildren)
    {
      // Nodes with children get the drop-down form; leaves get a plain clickable button.
      encodeTabSelect(context, component, tab);
    }
    // ---------------------------------------------------------- 通常ボタン
    else
    {
      encodeTabButton(context, component, tab);
    }
    // -------------------------------------------------- /トップ以下全てを描画
    writer.endElement("td");
    // ----------------------------------------------------- /ツリート選択リスト
    // /------------------------------------------------------- トップタブ右枠
    writer.write("\n");
    writer.startElement("td", component);
    // ------------------------------------------------------ e:img 右
    writer.write("\n");
    writer.startElement("img", component);
    writer.writeAttribute("src", (isCurrentTab) ? imgTabRightCurrent : imgTabRight, null);
    writer.writeAttribute("alt", "", null);
    writer.endElement("img");
    // ------------------------------------------------------ /e:img 右
    writer.endElement("td");
    // /------------------------------------------------------- トップタブ右枠
  }

  /**
  * 名前が一致する TabNode を探す。
  */
  private TabNode findCurrentTab(String currentTabName, TabNode tab)
  {
    TabNode result = null;
    String name = tab.getName();
    if(currentTabName.equals(name))
    {
      return tab;
    }
    else
    {
      Iterator itChildren = tab.getChildren().iterator();
      while (itChildren.hasNext())
      {
        TabNode child = (TabNode)itChildren.next();
        result = findCurrentTab(currentTabName, child);
        if(result != null)
        {
          return result;
        }
      }
    }
    return null;
  }

  /**
  * タブ描画メソッド ボタンのみ
  */
  public void encodeTabButton(FacesContext context, UIComponent component, TabNode tab) throws IOException
  {
    // Writes a one-cell table whose cell navigates to the node's value on click. Description and
    // tooltip are looked up as message keys, and the raw text is used when the lookup returns
    // null, so either a key or plain text works.
    ResponseWriter writer = context.getResponseWriter();
    // ------------------------------------------------------- データ入れ替え
    boolean isCurrentTab = tab.isCurrentTab();
    boolean isDisabled = tab.isDisabled();
    String description = tab.getDescription();
    String tooltip = tab.getTooltip();
    String value = tab.getValue(); // href
    // --------------------------------------------------------- ローカライズ
    String localizedDesc = null;
    String localizedTooltip = null;

    // ------------------------------------------------------------ テーブル
    ResourceBundle bundle = Messages.getBundle(context);
    localizedDesc = Messages.getMessageResourceString(bundle, description);
    if(localizedDesc == null)
    {
      localizedDesc = description;
    }
    localizedTooltip = Messages.getMessageResourceString(bundle, tooltip);
    if(localizedTooltip == null)
    {
      localizedTooltip = tooltip;
    }
    writer.write("\n");
    writer.startElement("table", component);
    writer.writeAttribute("width", "100%", "width");
    writer.writeAttribute("cellpadding", "0", "cellpadding");
    writer.writeAttribute("cellspacing", "0", "cellspacing");
    writer.writeAttribute("border", "0", "border");
    writer.writeAttribute("height", "25", "height");
    // ----------------------------------------------------------- 通常ボタン
    writer.write("\n");
    writer.startElement("tr", component);
    // Disabled wins over current: a disabled current tab gets textTab-disable, an enabled current
    // tab gets textTab0, and any other tab gets textTab1.
    writer.writeAttribute("class", (isDisabled == true) ? "textTab-disable" : ((isCurrentTab == true) ? "textTab0" : "textTab1"), null);
    // ---------------------------------------------------------------- 前後
    writer.write("\n");
    writer.startElement("td", component);
    // -------------------------------------------------------- e:ボタンタグ
    writer.writeAttribute("title", localizedTooltip, null);
    writer.writeAttribute("nowrap", "true", null);
    writer.writeAttribute("class", (isCurrentTab) ? "curBtnOff" : "btnOff", null);
    // Disabled tabs get no pointer cursor and no handlers, so they neither navigate nor change
    // class on hover.
    if(!isDisabled)
    {
      writer.writeAttribute("style", "cursor:pointer;", null);
      // The value is placed inside a single-quoted script string as it stands, e.g. '/faces/a.jsp'
      // gives location.href='/faces/a.jsp';.
      writer.writeAttribute("onclick", new StringBuffer().append("location.href='").append(value).append("';").toString(), null);
      // In MessageFormat a doubled quote yields one literal quote, so this gives
      // this.className='curBtnOff'; for the current tab and 'btnOff' otherwise. The hover pair
      // swaps between the Off and On classes.
      writer.writeAttribute("onmouseout", MessageFormat.format("this.className=''{0}'';", ((isCurrentTab) ? "curBtnOff" : "btnOff")), null);
      writer.writeAttribute("onmouseover", MessageFormat.format("this.className=''{0}'';", ((isCurrentTab) ? "curBtnOn" : "btnOn")), null);
    }
    // -------------------------------------------------------- e:ボタンタグ
    writer.write(new StringBuffer().append("&nbsp;&nbsp;").append(localizedDesc).append("&nbsp;&nbsp;").toString());
    // -------------------------------------------------------- /ボタンタグ
    writer.endElement("td");
    // ---------------------------------------------------------------- 前後
    // ----------------------------------------------------------- /通常ボタン
    writer.endElement("tr");
    writer.endElement("table");
    // ---------------------------------------------------------- /テーブル
  }

  /**
  * タブ描画メソッド セレクトリストのみ
  */
  public void encodeTabSelect(FacesContext context, UIComponent component, TabNode tab) throws IOException
  {
    // Writes, in order: an inline script creating the client-side object; a header table with a
    // description cell and an arrow cell; and a hidden, absolutely positioned list of the node's
    // direct children, each row navigating to that child's value. Only one level of children is
    // listed.
    String imgArrowDn = Resource.getResourceString(context, getClass(), PATHFILE_TAB_ARROW_DN);
    ResponseWriter writer = context.getResponseWriter();
    // ------------------------------------------------------- データ入れ替え
    boolean isCurrentTab = tab.isCurrentTab();
    boolean isDisabled = tab.isDisabled();
    String name = tab.getName();
    String description = tab.getDescription();
    String tooltip = tab.getTooltip();
    String value = tab.getValue(); // href
    // --------------------------------------------------------- ローカライズ
    String localizedDesc = null;
    String localizedTooltip = null;

    // ----------------------------------------------------------- JSオブジェクト作成
    ResourceBundle bundle = Messages.getBundle(context);
    localizedDesc = Messages.getMessageResourceString(bundle, description);
    if(localizedDesc == null)
    {
      localizedDesc = description;
    }
    localizedTooltip = Messages.getMessageResourceString(bundle, tooltip);
    if(localizedTooltip == null)
    {
      localizedTooltip = tooltip;
    }
    String clientID = component.getClientId(context);
    // Example: client id 'f:tabs' and name 'menu' give object name 'f_tabsmenu_obj', with colons
    // turned into underscores for use as a script variable name. They also give element ids
    // 'f:tabsmenu_itemID', 'f:tabsmenu_arrowID' and 'f:tabsmenu_itemsID'. Two tabs with the same
    // name in one pane would share these names.
    String jsObject = new StringBuffer().append(clientID.replaceAll(":", "_")).append(tab.getName()).append(TAIL_JS_OBJECT).toString();
    String itemID = new StringBuffer().append(clientID).append(name).append(TAIL_ID_ITEM).toString();
    String arrowID = new StringBuffer().append(clientID).append(name).append(TAIL_ID_ARROW).toString();
    String itemsID = new StringBuffer().append(clientID).append(name).append(TAIL_ID_ITEMS).toString();
    // The object name appears once bare as the var name and, through the doubled quotes, as the
    // first quoted argument. With the example ids this reads var f_tabsmenu_obj = new
    // PJSF_SelectOne('f_tabsmenu_obj','f:tabsmenu_itemID',...), followed by the On, Off and Dn
    // classes chosen by the current flag.
    writer.write(MessageFormat.format("<script type='text/javascript'>var {0} = new PJSF_SelectOne(''{0}'',''{1}'',''{2}'',''{3}'',''{4}'',''{5}'',''{6}'');</script>",
                                      new Object[] {
                                      jsObject,
                                      itemID,
                                      arrowID,
                                      itemsID,
                                      ((isCurrentTab) ? "curBtnOn" : "btnOn"),
                                      ((isCurrentTab) ? "curBtnOff" : "btnOff"),
                                      ((isCurrentTab) ? "curBtnDn" : "btnDn")
    }));
    // ------------------------------------------------------------ テーブル
    writer.write("\n");
    writer.startElement("table", component);
    writer.writeAttribute("width", "100%", "width");
    writer.writeAttribute("cellpadding", "0", "cellpadding");
    writer.writeAttribute("cellspacing", "0", "cellspacing");
    writer.writeAttribute("border", "0", "border");
    writer.writeAttribute("height", "25", "height");
    // ----------------------------------------------------- e:テーブルイベント
    if(!isDisabled)
    {
      writer.writeAttribute("onmouseover",
                            new StringBuffer().append(jsObject).append(".mouseOver();").toString(),
                            null);
      writer
        .writeAttribute("onmouseout", new StringBuffer().append(jsObject).append(".mouseOut();").toString(), null);
    }
    // ----------------------------------------------------- /テーブルイベント
    // ------------------------------------------------------------- 通常tr
    writer.write("\n");
    writer.startElement("tr", component);
    writer.writeAttribute("class", (isDisabled == true) ? "textTab-disable" : ((isCurrentTab == true) ? "textTab0" : "textTab1"), null);
    // ----------------------------------------------------------------- tree
    writer.write("\n");
    // The description cell navigates to the parent node's own value, while the arrow cell below
    // calls arrowDnClick on the object instead of navigating.
    writer.startElement("td", component);
    writer.writeAttribute("id", itemID, null);
    writer.writeAttribute("nowrap", "true", null);
    writer.writeAttribute("title", localizedTooltip, null);
    writer.writeAttribute("class", (isCurrentTab) ? "curBtnOff" : "btnOff", null);
    if(!isDisabled)
    {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("onclick", new StringBuffer().append("location.href='").append(value).append("';").toString(), null);
    }
    // ----------------------------------------------------------- description
    writer.write(new StringBuffer().append("&nbsp;&nbsp;").append(localizedDesc).append("&nbsp;&nbsp;").toString());
    writer.endElement("td");
    // ----------------------------------------------------------------- /tree
    // ----------------------------------------------------------- arrowDown
    writer.write("\n");
    writer.startElement("td", component);
    writer.writeAttribute("id", arrowID, null);
    writer.writeAttribute("class", (isCurrentTab) ? "curBtnOff" : "btnOff", null);
    if(!isDisabled)
    {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("onclick", new StringBuffer().append(jsObject).append(".arrowDnClick();").toString(), null);
    }
    writer.write("\n");
    writer.startElement("img", component);
    writer.writeAttribute("src", imgArrowDn, null);
    writer.writeAttribute("alt", "", null);
    writer.endElement("img");
    writer.endElement("td");
    // ----------------------------------------------------------- /arrowDown
    // -------------------------------------------------------------- /通常tr
    writer.endElement("tr");
    writer.endElement("table");
    // ------------------------------------------------------------- /テーブル

    // ------------------------------------------------------------ items DIV
    writer.write("\n");
    // The list table starts hidden with display:none and absolute position, its id is the itemsID
    // given to the script object, and its hover handlers call itemsMouseOver and itemsMouseOut.
    writer.startElement("div", component);
    // --------------------------------------------------------- items TABLE
    writer.startElement("table", component);
    writer.writeAttribute("id", itemsID, null);
    writer.writeAttribute("class", "btnOn", null);
    writer.writeAttribute("style", "position:absolute;display:none;z-index:2", null);
    writer.writeAttribute("onmouseout", new StringBuffer().append(jsObject).append(".itemsMouseOut();").toString(), null);
    writer.writeAttribute("onmouseover", new StringBuffer().append(jsObject).append(".itemsMouseOver();").toString(), null);

    Iterator itChildren = tab.getChildren().iterator();
    while(itChildren.hasNext())
    {
      TabNode child = (TabNode)itChildren.next();
      // ------------------------------------------------------- データ入れ替え
      String childDesc = child.getDescription();
      String childTooltip = child.getTooltip();
      String childHref = child.getValue();
      boolean isChildDisabled = child.isDisabled();
      // --------------------------------------------------------- ローカライズ
      localizedDesc = Messages.getMessageResourceString(bundle, childDesc);
      if(localizedDesc == null)
      {
        localizedDesc = childDesc;
      }
      localizedTooltip = Messages.getMessageResourceString(bundle, childTooltip);
      if(localizedTooltip == null)
      {
        localizedTooltip = childTooltip;
      }
      writer.write("\n");
      writer.startElement("tr", component);
      // Child rows use only textTab1 or textTab-disable and flip to textTab0 on hover; the current
      // flag is not consulted for children.
      writer.writeAttribute("class", (isChildDisabled == true) ? "textTab-disable" : "textTab1", null);
      if(!isChildDisabled)
      {
        writer.writeAttribute("onmouseout", "this.className='textTab1';", null);
        writer.writeAttribute("onmouseover", "this.className='textTab0';", null);
      }
      writer.write("\n");
      writer.startElement("td", component);
      writer.writeAttribute("nowrap", "true", null);
      writer.writeAttribute("title", localizedTooltip, null);
      if(!isChildDisabled)
      {
        writer.writeAttribute("style", "cursor:pointer;", null);
        writer
          .writeAttribute("onclick", new StringBuffer().append("location.href='").append(childHref).append("';").toString(), null);
      }
      writer.write(new StringBuffer().append("&nbsp;&nbsp;").append(localizedDesc).append("&nbsp;&nbsp;").toString());
      writer.endElement("td");
      writer.endElement("tr");
    }
    writer.endElement("table");
    // --------------------------------------------------------- /items TABLE
    // iframe 描画
    writer.startElement("iframe", component);
    // The iframe shares the div with the list, hidden and absolutely positioned at z-index 1,
    // under the list's 2; its id is itemsID plus '_iframe'.
    writer.writeAttribute("id", new StringBuffer().append(itemsID).append("_iframe").toString(), null);
    writer.writeAttribute("width", "100%", null);
    writer.writeAttribute("height", "100%", null);
    writer.writeAttribute("style",
                          "position:absolute;border-style:none;z-index:1;display:none;",
                          null);
    writer.endElement("iframe");

    writer.endElement("div");
    // ------------------------------------------------------------ /items DIV
  }

  // TODO 必要か？
  /**
  * 隠しフィールド描画メソッド
  */
  public void encodeHiddenField(FacesContext context, ResponseWriter writer, UIComponent component) throws IOException
  {
    // Writes a hidden input named client id plus TAIL_CURRENT_TAB, with no value attribute.
    String clientID = component.getClientId(context);
    writer.write("\n");
    writer.startElement("input", component);
    writer.writeAttribute("type", "hidden", null);
    writer.writeAttribute("name", new StringBuffer().append(clientID).append(TAIL_CURRENT_TAB).toString(), null);
    writer.endElement("input");
  }

  /**
  * 現在のタブのページをインクルードする。
  */
  public void includePage(FacesContext context, UIComponent component)
  {
    // Includes the href of the node the component holds as current, which may be a descendant
    // picked in encodeTab. Does nothing when no node is set. The casts assume servlet context,
    // request and response objects. An error during the include is thrown on to the caller.
    ExternalContext ec = context.getExternalContext();
    ServletContext sc = (ServletContext)ec.getContext();
    ServletRequest request = (ServletRequest)ec.getRequest();
    ServletResponse response = (ServletResponse)ec.getResponse();
    // ----------------- サーブレットの dispatch('href')をinclude
    UITabbedPane2 uiTabbedPane2 = (UITabbedPane2)component;
    TabNode tab = uiTabbedPane2.getCurrentTab();
    if(tab == null)
    {
      return;
    }
    String href = tab.getValue();
    try
    {
      // ServletContext resolves the href as a context-relative path, which must start with '/';
      // the included output is written into the same response.
      sc.getRequestDispatcher(href).include(request, response);
    }
    catch(ServletException se)
    {
      // Both checked exceptions are wrapped in FacesException because the method declares none.
      throw new FacesException(se);
    }
    catch(IOException ioe)
    {
      throw new FacesException(ioe);
    }
  }
}
