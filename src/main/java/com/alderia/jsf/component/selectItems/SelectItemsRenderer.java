/*
 * Draws a two-list picker: a left select of available items, a right select of chosen ones, two
 * buttons to move options between them, and a hidden field that decode reads the choice back from.
 * Rendering is split across encodeBegin, encodeChildren and encodeEnd, which must run in that
 * order within one render. encodeBegin opens the left select and stores the check scripts,
 * encodeChildren fills the left list and collects chosen items, and encodeEnd closes up and uses
 * both. All element ids derive from the component's client id plus fixed suffixes, and decode
 * looks up the hidden field by the same rule.
 */
package com.alderia.jsf.component.selectItems;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;
import com.alderia.jsf.util.StringParser;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;
import javax.faces.render.Renderer;

public class SelectItemsRenderer extends Renderer
{
	// ----------------------------------------------------------------------- 定数
	private static final String HEAD_ITEMOBJECT = "pjsf_selectItems_";
	/**
	 * Appended to the client id to form element ids; for client id "form:pick" the right select
	 * gets "form:pick_rightItems". The same ids are handed to the script object, so changing a
	 * suffix changes what that script receives.
	 */
	private static final String TAIL_LEFTITEMS = "_leftItems";
	private static final String TAIL_RIGHTITEMS = "_rightItems";
	private static final String TAIL_RETURNITEMS = "_returnItems";

	private static final String PATHFILE_JAVASCRIPT = "js/selectItems.js";
	private static final String PATHFILE_CSS = "css/selectItem.css";

	// ----------------------------------------------------------------------- 変数
	private List selectedItems = new ArrayList();
	/**
	 * leftCheck and rightCheck are set in encodeBegin and read in encodeEnd, and selectedItems is
	 * filled in encodeChildren and read in encodeEnd, so all three calls must reach the same
	 * instance within one render.
	 */
	private String leftCheck = "";
	private String rightCheck = "";

	// ------------------------------------------- JSPのライフサイクル
	//########################################################################
	//	boolean getRendersChildren()
	//########################################################################
	public boolean getRendersChildren()
	{
		// Returning true makes the framework call encodeChildren instead of rendering the child
		// components itself, which lets this renderer split the items between the two lists.
		return true;
	}

	//########################################################################
	//	public void decode( FacesContext context, UIComponent component )
	//########################################################################
	public void decode( FacesContext context, UIComponent component )
	{
		// 対象コンポーネント、関連するクライアントIDの決定
		String clientId = component.getClientId( context );
		// Uses the same client id plus suffix rule as encodeEnd, so this finds the hidden input
		// written there.
		String returnItemsId = new StringBuffer( clientId ).append( TAIL_RETURNITEMS ).toString();

		// リクエストからの値の取得
		Map requestParameterMap = context.getExternalContext().getRequestParameterMap();

		// 隠しテキストからの選択済み項目の取得
		String strReturnItems = ( String )requestParameterMap.get( returnItemsId );

		// No parameter means the hidden input was not part of this request, so the component keeps
		// its current value and no submitted value is set.
		if ( strReturnItems == null )
		{
			return;
		}

		UISelectItems uiInput = ( UISelectItems )component;

		// 内部コンポーネントの値更新
		Object objRightItems = uiInput.getValue();
		if ( objRightItems instanceof List )
		{
			// The list object returned by getValue is changed in place, so whoever holds that list
			// sees the new contents during decode, before validation runs.
			List rightItem = ( List )objRightItems;

			// データが送信されたので、右リストを空にする
			rightItem.clear();

			String[] returnItems = StringParser.split( strReturnItems, '{', '}' );
			// When the split yields null the list has already been cleared, and the method returns
			// without setting a submitted value, leaving the right list empty in place.
			if ( returnItems == null )
			{
				return;
			}

			for ( int i = 0; i < returnItems.length; i++ )
			{
				// Entries are the raw strings from the hidden field, so encodeChildren's contains
				// check matches them only against items whose values are equal Strings.
				rightItem.add( returnItems[i] );
			}
		}
		// If the value is not a List, this passes the unchanged value through as the submitted
		// value.
		uiInput.setSubmittedValue( objRightItems );
	}

	//########################################################################
	//	public void encodeBegin( FacesContext context, UIComponent component )
	//########################################################################
	public void encodeBegin( FacesContext context, UIComponent component )
		throws IOException
	{
		UISelectItems uiSelectItems = ( UISelectItems )component;
		String leftLabel = uiSelectItems.getLeftLabel();
		String rightLabel = uiSelectItems.getRightLabel();
		String size = uiSelectItems.getSize();
		String itemClass = uiSelectItems.getItemClass();
		String styleClass = uiSelectItems.getStyleClass();

		// 右リストを取得
		Object objRightItems = uiSelectItems.getValue();
		// Null also fails this instanceof test, so the value must resolve to a List before
		// rendering; encodeChildren relies on that when it casts.
		if ( objRightItems instanceof List == false )
		{
			throw ( new IOException( "Value property must be List object" ) );
		}

		// 左リスト追加時のイベントハンドラ 
		leftCheck = uiSelectItems.getLeftCheck();
		if ( leftCheck == null )
		{
			leftCheck = "";
		}

		// 右リスト削除時のイベントハンドラ 
		rightCheck = uiSelectItems.getRightCheck();
		if ( rightCheck == null )
		{
			rightCheck = "";
		}

		// 対象コンポーネント、関連するクライアントIDの決定
		String clientId = component.getClientId( context );
		// Colons are replaced because the id becomes a JavaScript variable name; client id
		// "form:pick" gives "pjsf_selectItems_form_pick". encodeEnd and encodeJavaScriptObject
		// build the same name, and all three must agree.
		String itemsObjectId = new StringBuffer()
			.append( HEAD_ITEMOBJECT )
			.append( clientId.replaceAll( ":", "_" ) )
			.toString();
		String leftItemsId = new StringBuffer( clientId ).append( TAIL_LEFTITEMS ).toString();

		ResponseWriter out = context.getResponseWriter();
		encodeJavaScriptHeader( context );
		out.startElement( "table", component );
		out.writeAttribute( "border", "0", null );
		out.writeAttribute( "cellspacing", "0", null );
		out.writeAttribute( "cellpadding", "0", null );

		out.startElement( "tr", component );
		out.startElement( "td", component );
		out.writeAttribute( "align", "center", null );
		out.writeAttribute( "class", itemClass, null );
		out.writeText( leftLabel, null );
		out.endElement( "td" );
		out.startElement( "td", component );
		out.writeText( " ", null );
		out.endElement( "td" );
		out.startElement( "td", component );
		out.writeAttribute( "align", "center", null );
		out.writeAttribute( "class", itemClass, null );
		out.writeText( rightLabel, null );
		out.endElement( "td" );
		out.endElement( "tr" );

		out.startElement( "tr", component );
		out.startElement( "td", component );
		out.writeAttribute( "nowrap", "true", null );
		// This select is left open on purpose: encodeChildren writes its option elements and
		// encodeEnd closes it.
		out.startElement( "select", component );
		out.writeAttribute( "class", styleClass, null );
		out.writeAttribute( "id", leftItemsId, null );
		out.writeAttribute( "multiple", "true", null );
		out.writeAttribute( "size", size, null );
		// The check script comes first in the same handler, so it runs before the move call. With
		// leftCheck "" the handler is just pjsf_selectItems_form_pick.moveToRight(); for client id
		// "form:pick".
		out.writeAttribute( "ondblclick", new StringBuffer()
			.append( leftCheck )
			.append( MessageFormat.format( "{0}.moveToRight();", itemsObjectId ) )
			.toString(), null );
	}

	//########################################################################
	//	public void encodeChildren( FacesContext context, UIComponent component )
	//########################################################################
	public void encodeChildren( FacesContext context, UIComponent component )
		throws IOException
	{
		// Cleared on each render, children or not, so no earlier render's items reach the right list.
		selectedItems.clear();
		if ( component.getChildCount() == 0 )
		{
			return;
		}

		UISelectItems uiSelectItems = ( UISelectItems )component;

		// 右リストを取得
		List rightItems = ( List )uiSelectItems.getValue();

		ResponseWriter out = context.getResponseWriter();
		// Items whose value is already in the right list are held back for encodeEnd, and the rest
		// become options of the left select. With a right list of ["b"] and items a, b, c, the
		// left list shows a and c, and b waits in selectedItems.
		List items = RendererUtil.getSelectItems( component );
		Iterator it = items.iterator();
		while ( it.hasNext() )
		{
			SelectItem item = ( SelectItem )it.next();
			// 選択済み項目かのチェック
			if ( rightItems.contains( item.getValue() ) )
			{
				selectedItems.add( item );
			}
			else
			{
				encodeItem( context, out, item, component );
			}
		}
	}

	//########################################################################
	//	public void encodeEnd( FacesContext context, UIComponent component )
	//########################################################################
	public void encodeEnd( FacesContext context, UIComponent component )
		throws IOException
	{
		UISelectItems uiSelectItems = ( UISelectItems )component;
		String styleClass = uiSelectItems.getStyleClass();
		String size = uiSelectItems.getSize();

		// 対象コンポーネント、関連するクライアントIDの決定
		String clientId = component.getClientId( context );
		String itemsObjectId = new StringBuffer()
			.append( HEAD_ITEMOBJECT )
			.append( clientId.replaceAll( ":", "_" ) )
			.toString();
		String rightItemsId = new StringBuffer( clientId )
			.append( TAIL_RIGHTITEMS )
			.toString();
		String returnItemsId = new StringBuffer( clientId )
			.append( TAIL_RETURNITEMS )
			.toString();

		// JAVASCRIPTの取得
		Resource.getHeader( context, SelectItemsRenderer.class, PATHFILE_JAVASCRIPT );

		ResponseWriter out = context.getResponseWriter();

		out.endElement( "select" );
		out.endElement( "td" );

		//----------------------------------------
		//	ボタン
		//----------------------------------------
		out.startElement( "td", component );
		out.writeAttribute( "width", "50px", null );
		out.writeAttribute( "align", "center", null );
		out.writeAttribute( "valign", "middle", null );
		out.writeAttribute( "nowrap", "true", null );
		out.write( "&nbsp;" );

		//----------------------------------------
		//	右ボタン
		//----------------------------------------
		out.startElement( "input", component );
		out.writeAttribute( "type", "button", null );
		out.writeAttribute( "class", "button", null );
		out.writeAttribute( "value", "  >>  ", null );
		// The >> button carries the same handler as a double-click on the left list, and the <<
		// button below carries the same as a double-click on the right list.
		out.writeAttribute( "onclick", new StringBuffer()
			.append( leftCheck )
			.append( MessageFormat.format( "{0}.moveToRight();", itemsObjectId ) )
			.toString(), null );
		out.write( "&nbsp;<p>&nbsp;" );
		out.endElement( "input" );

		//----------------------------------------
		//	改行
		//----------------------------------------
		out.startElement( "br", component );
		out.endElement( "br" );

		//----------------------------------------
		//	左ボタン
		//----------------------------------------
		out.write( "&nbsp;" );
		out.startElement( "input", component );
		out.writeAttribute( "type", "button", null );
		out.writeAttribute( "class", "button", null );
		out.writeAttribute( "value", "  <<  ", null );
		out.writeAttribute( "onclick", new StringBuffer()
			.append( rightCheck )
			.append( MessageFormat.format( "{0}.moveToLeft();", itemsObjectId ) )
			.toString(), null );
		out.write( "&nbsp;" );
		out.endElement( "input" );

		//----------------------------------------
		//	改行
		//----------------------------------------
		out.startElement( "br", component );
		out.endElement( "br" );

		//----------------------------------------
		//	ボタンの終わり
		//----------------------------------------
		out.endElement( "td" );

		//----------------------------------------
		//	右コラムの作成
		//----------------------------------------
		out.startElement( "td", component );
		out.writeAttribute( "nowrap", "true", null );
		out.startElement( "select", component );
		out.writeAttribute( "class", styleClass, null );
		out.writeAttribute( "id", rightItemsId, null );
		out.writeAttribute( "multiple", "true", null );
		out.writeAttribute( "size", size, null );
		out.writeAttribute( "ondblclick", new StringBuffer()
			.append( rightCheck )
			.append( MessageFormat.format( "{0}.moveToLeft();", itemsObjectId ) )
			.toString(), null );

		//----------------------------------------
		//	右コラムに展開
		//----------------------------------------
		for ( int i = 0; i < selectedItems.size(); i++ )
		{
			// selectedItems holds what encodeChildren collected in this render. When there were no
			// children it was still cleared, so the right list renders empty.
			SelectItem item = ( SelectItem )selectedItems.get( i );
			encodeItem( context, out, item, component );
		}

		out.endElement( "select" );
		out.endElement( "td" );
		out.endElement( "tr" );

		//----------------------------------------
		//	返却用項目
		//----------------------------------------
		out.startElement( "input", component );
		// The name must equal returnItemsId because decode reads the request parameter by that
		// key; no value attribute is written here.
		out.writeAttribute( "type", "hidden", null );
		out.writeAttribute( "name", returnItemsId, null );
		out.writeAttribute( "id", returnItemsId, null );
		out.endElement( "input" );

		//----------------------------
		//	下欄を除く外郭の終了
		//----------------------------
		out.endElement( "table" );

		// JSオブジェクトの設定
		encodeJavaScriptObject( context, component );
	}


	//############################################################################
	//	private void encodeJavaScriptHeader( FacesContext context )
	//############################################################################
	private void encodeJavaScriptHeader( FacesContext context )
		throws IOException
	{
		ResponseWriter out = context.getResponseWriter();

		// JAVASCRIPTファイルの取得
		String fileJavascript = Resource.getHeader( context, SelectItemsRenderer.class, PATHFILE_JAVASCRIPT );

		// スタイルの取得
		String styleCss = Resource.getHeader( context, SelectItemsRenderer.class, PATHFILE_CSS );

		// Both header strings are written before the table opens, ahead of the inline script that
		// encodeJavaScriptObject emits after the table.
		out.write( fileJavascript );
		out.write( styleCss );
	}

	//############################################################################
	//	private void encodeJavaScriptObject( FacesContext context, UIComponent component )
	//############################################################################
	private void encodeJavaScriptObject( FacesContext context, UIComponent component )
		throws IOException
	{
		ResponseWriter out = context.getResponseWriter();

		// 対象コンポーネント、関連するクライアントIDの決定
		String clientId = component.getClientId( context );
		String itemsObjectId = new StringBuffer()
			.append( HEAD_ITEMOBJECT )
			.append( clientId.replaceAll( ":", "_" ) )
			.toString();
		String leftItemsId = new StringBuffer( clientId )
			.append( TAIL_LEFTITEMS )
			.toString();
		String rightItemsId = new StringBuffer( clientId )
			.append( TAIL_RIGHTITEMS )
			.toString();
		String returnItemsId = new StringBuffer( clientId )
			.append( TAIL_RETURNITEMS )
			.toString();

		out.startElement( "script", component );
		out.writeAttribute( "type", "text/javascript", null );

		// In MessageFormat a doubled quote prints one quote, so for client id "form:pick" this
		// writes var pjsf_selectItems_form_pick = new PJSFSelectItems( 'form:pick_leftItems',
		// 'form:pick_rightItems', 'form:pick_returnItems' );
		out.writeText( MessageFormat.format(
			"var {0} = new PJSFSelectItems( ''{1}'', ''{2}'', ''{3}'' );",
			itemsObjectId,
			leftItemsId,
			rightItemsId,
			returnItemsId ), null );

		// Called right after construction, when both select elements already appear earlier in the
		// page.
		out.writeText( MessageFormat.format(
			"{0}.computeSelectedItems();", itemsObjectId ), null );

		out.endElement( "script" );
	}

	//############################################################################
	//	public void encodeItem( FacesContext context, ResponseWriter out, SelectItem selectItem, UIComponent component )
	//############################################################################
	public void encodeItem( FacesContext context,
							ResponseWriter out,
							SelectItem selectItem,
							UIComponent component )
		throws IOException
	{
		String label = selectItem.getLabel();
		// The value is cast to String, so every SelectItem shown here must carry a String value or
		// a ClassCastException ends the render.
		String value = ( String )selectItem.getValue();

		out.startElement( "option", component );
		out.writeAttribute( "value", value, null );
		out.writeText( label, null );
		out.endElement( "option" );
	}

}
