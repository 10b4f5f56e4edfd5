package com.alderia.jsf.component.pager;

import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.logging.Logger;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Renders a pager for the enclosing HtmlDataTable and, on postback, moves the table's first row by
 * one page forward or back.
 */
public class PagerRenderer extends Renderer {
	protected static final String FACET_NAME_PAGER = "pager";
	protected static final String BUTTON_ID_PREV = "prev";
	protected static final String BUTTON_ID_NEXT = "next";	
	private Logger logger = Logger.getLogger( "com.alderia.jsf.component.pager Logger" );
	public PagerRenderer() {
	};
	public boolean getRendersChildren() { return true; }
	public void decode( FacesContext context, UIComponent component ) {
		String clientId = component.getClientId( context );
		Map map = context.getExternalContext()
				.getRequestParameterMap();
		// The hidden input written in encodeEnd is named after this client id and carries "prev"
		// or "next". Any other value leaves the first row unmoved, but it is still clamped below.
		String resAction = (String) map.get( clientId );
		// get htmlDataTable component
		HtmlDataTable dataTable = (HtmlDataTable) RendererUtil.getComponent(component,HtmlDataTable.class);
		// compute new pagging boundaries
		int iFirst = dataTable.getFirst();
		int iRowCount = dataTable.getRowCount();
		int iRowsPerPage = dataTable.getRows();
		// Rows below 1 mean the table shows everything, so one page holds all rows, and at least
		// one for an empty table.
		if (  iRowsPerPage < 1 ) {
			// show all data
			iRowsPerPage = Math.max( iRowCount, 1 );
		}
		if ( BUTTON_ID_PREV.equals( resAction ) ) {
			// show previous rows
			iFirst-=iRowsPerPage;
		}
		else if ( BUTTON_ID_NEXT.equals( resAction ) ) {
			// show next rows
			iFirst+=iRowsPerPage;
		}
		// Moving to or past the end lands on the start of the last page. For example, with 25 rows,
		// 10 per page and first 20, next gives 30, so the page count is 3 and first becomes 20.
		if ( iFirst >= iRowCount ) {
			// last page, recompute boundaries
			int iPageCount = iRowCount / iRowsPerPage;
			if ( ( iRowCount % iRowsPerPage ) != 0 ) iPageCount++;
			iFirst =  ( iPageCount - 1 ) * iRowsPerPage;	
		}
		// Going back from the first page goes negative (0 - 10 = -10), so it is clamped to 0.
		if ( iFirst < 0 )
			iFirst = 0;
		// propagate changes to htmlDataTable
		dataTable.setFirst( iFirst );
	}
    public void encodeBegin( FacesContext context, UIComponent uiComponent ) throws IOException {}
    public void encodeChildren( FacesContext context, UIComponent component ) throws IOException {}
    public void encodeEnd( FacesContext context, UIComponent component )
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		// get htmlDataTable component
		HtmlDataTable dataTable = (HtmlDataTable) RendererUtil.getComponent(component,HtmlDataTable.class);
		// get pager data
		int iFirst = dataTable.getFirst();
		int iRowCount = dataTable.getRowCount();
		int iRowsPerPage = dataTable.getRows();
		if (  iRowsPerPage < 1 ) {
			iRowsPerPage = Math.max( iRowCount, 1 );
		}
		// Page count rounds up: 25 / 10 = 2, plus 1 for the remainder, gives 3.
		int iPageCount = iRowCount / iRowsPerPage;
		if ( ( iRowCount % iRowsPerPage ) != 0 ) iPageCount++;
		int iPageCurrent = iFirst/iRowsPerPage;
		// A first row within one page of the end counts as the last page even when it is not
		// page-aligned. For example, first 15 of 25 at 10 per page: 15 / 10 = 1, but 15 >= 15
		// gives index 2.
		if ( iFirst >= iRowCount - iRowsPerPage ) {
			iPageCurrent = iPageCount - 1;
		}
		// export pager data to the request map
		UIPager uiPager = (UIPager)component;
		// Page and row are zero-based here and passed on one-based.
		uiPager.setPager( iPageCount, iPageCurrent + 1, iRowCount, iFirst + 1 );
		// add javascript action to pager facet
		String id = uiPager.getClientId( context ); //pager variable name = id
		// The "pager" facet must exist and hold the "prev" and "next" buttons.
		UIComponent pagerFacet = ((UIComponent)uiPager.getFacets().get( FACET_NAME_PAGER ));
		// Set before the facet renders so the buttons are written with the new onclick.
		encodeOnclickAttr( context, pagerFacet, id );
		// render pager facet
		RendererUtil.renderChildren( context, pagerFacet );
		// render panelPager childrens
		RendererUtil.renderChildren( context, component ); //UIPanel - no specific renderer
		// add hidden input field to contain current action
		writer.startElement( "input", component );
		writer.writeAttribute( "type", "hidden", null );
		writer.writeAttribute( "name", id, null );
		writer.endElement( "input" );
	}
	private void encodeOnclickAttr( FacesContext context, UIComponent component, String id )
			throws IOException {
		String componentId = component.getClientId( context );
		// retrieve the submittig button component
		String btnPrevId = RendererUtil.getRealId( componentId, BUTTON_ID_PREV );
		UIComponent btnPrevComp = RendererUtil.findComponent( context, component, btnPrevId );
		String btnNextId = RendererUtil.getRealId( componentId, BUTTON_ID_NEXT );
		UIComponent btnNextComp = RendererUtil.findComponent( context, component, btnNextId );
		String fromId = RendererUtil.getFormId( context, component );
		// Command components get their onclick blanked so only the script below runs. Its "return
		// false" stops their own submit.
		if ( btnPrevComp instanceof UICommand ) {
			//ensure that the natural behaviour for command components is not enabled
			RendererUtil.replaceAttribute( btnPrevComp, "onclick", "" );
			RendererUtil.replaceAttribute( btnNextComp, "onclick", "" );
		}
		// replace the action for the submittig button component
		RendererUtil.addAttribute( btnPrevComp, "onclick",
		                           MessageFormat.format(
				                           "document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();return false;",
				                           new Object[]{fromId, id, BUTTON_ID_PREV} ) );
		RendererUtil.addAttribute( btnNextComp, "onclick",
		                           MessageFormat.format(
				                           "document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();return false;",
				                           new Object[]{fromId, id, BUTTON_ID_NEXT} ) );
	}
}
