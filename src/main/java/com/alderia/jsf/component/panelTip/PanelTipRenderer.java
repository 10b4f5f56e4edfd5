/*
 * Renders a hover tip: the component's children stay visible, and its popup facet goes into a
 * hidden, absolutely positioned div that a script object shows and hides. encodeEnd produces all
 * output in a fixed order: the script header from the js/panelTip.js resource, a script creating a
 * PJSFPanelTip object bound to the client id, mouse handlers added to every descendant reached
 * through the children, the children themselves, then the div whose id is that client id so the
 * script object can find it.
 */
package com.alderia.jsf.component.panelTip;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class PanelTipRenderer extends Renderer {
	private static final String PATHFILE_JAVASCRIPT = "js/panelTip.js";
	private Logger logger = Logger.getLogger( "com.alderia.jsf.component.panelTip Logger" );
	protected final String FGCOLOR = "#FFFFCC";
	protected final String BGCOLOR = "#333399";
	protected final String TEXTCOLOR = "#000000";
	protected final String BORDERWIDTH = "1";
	protected final String BORDERCOLOR = "#CCCCCC";
	protected final String CELLPADDING = "2";
	protected final String FONTSIZE = "11";
	protected final String FONT = "Arial";
	public PanelTipRenderer() {
	};
	/**
	 * Returning true keeps the framework from rendering children itself, so encodeEnd alone
	 * decides where they go.
	 */
	public boolean getRendersChildren() { return true; }
    public void encodeBegin( FacesContext facesContext, UIComponent uiComponent ) throws IOException {}
    public void encodeChildren( FacesContext context, UIComponent component ) throws IOException {}
    public void encodeEnd( FacesContext context, UIComponent component )
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		encodeJavaScriptHeader( context );
		String tipObjectId = encodeJavaScriptObject( context, component );
		// Handlers must be added before the children render, or their markup would lack them.
		encodeMouseAttrs( context, component, tipObjectId );
		RendererUtil.renderChildren( context, component );
		UIPanelTip uiPanelTip = ( UIPanelTip ) component;
		writer.startElement( "div", component );
		writer.writeAttribute( "nowrap", "true", null );
		// With no style set, the default inline style is built from the constants above.
		if ( uiPanelTip.getStyle() == null ) {
			writer.writeAttribute( "style", MessageFormat.format(
					"background-color:{0};color:{1};border:{2}px solid {3};padding:{4}px;font-size:{5}px;font-family:{6};white-space:nowrap;position:absolute;display:none;",
					new Object[]{
						FGCOLOR,
						BGCOLOR,
						BORDERWIDTH,
						BORDERCOLOR,
						CELLPADDING,
						FONTSIZE,
						FONT
					}), null );
		}
		else {
			// A missing trailing semicolon is added and stored back on the component so the
			// appended positioning rules stay separate; for example 'color:red' is written as
			// 'color:red;position:absolute;display:none;'.
			if ( !uiPanelTip.getStyle().trim().endsWith( ";" ) ) {
				uiPanelTip.setStyle( ( ( new StringBuffer() ).append( uiPanelTip.getStyle() ).append( ";" ) ).toString() );
			}
			writer.writeAttribute( "style", ( ( new StringBuffer() ).append( uiPanelTip.getStyle() )
					.append( "position:absolute;display:none;" ) )
					.toString(), null );
		}
		if ( uiPanelTip.getStyleClass() != null ) {
			writer.writeAttribute( "class", uiPanelTip.getStyleClass(), null );
		}
		writer.writeAttribute( "id", uiPanelTip.getClientId( context ), null );
		// The div calls redisplay and hide on the same script object when the pointer enters or
		// leaves it.
		writer.writeAttribute( "onmouseover", ( ( new StringBuffer() ).append( tipObjectId )
				.append( ".redisplay();" ) )
				.toString(), null );
		writer.writeAttribute( "onmouseout", ( ( new StringBuffer() ).append( tipObjectId )
				.append( ".hide();" ) )
				.toString(), null );
		UIComponent popupFacet = uiPanelTip.getPopupFacet();
		RendererUtil.renderChildren( context, popupFacet );
		writer.endElement( "div" );
	}
	private void encodeJavaScriptHeader( FacesContext context )
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String javascriptHeader = Resource.getHeader( context,com.alderia.jsf.component.panelTip.PanelTipRenderer.class, PATHFILE_JAVASCRIPT );
		writer.write( javascriptHeader );
	}
	private String encodeJavaScriptObject( FacesContext context, UIComponent component )
			throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId( context );
		// Colons from naming containers are replaced to make a valid script variable name; client
		// id 'form:tip' gives '_paneltip_form_tip'.
		String tipObjectId = ( ( new StringBuffer() ).append( "_paneltip_" ).append( clientId.replaceAll( ":", "_" ) ) )
				.toString();
		writer.startElement( "script", component );
		writer.writeAttribute( "type", "text/javascript", null );
		writer.writeText(
				MessageFormat.format( "var {0} = new PJSFPanelTip( ''{1}'' );", new Object[]{tipObjectId, clientId} ),
				null );
		writer.endElement( "script" );
		return tipObjectId;
	}
	private void encodeMouseAttrs( FacesContext context, UIComponent component, String tipObjectId )
			throws IOException {
		// Recurses through getChildren only, so facets get no handlers; each child gets
		// display(event) and hide(event) calls.
		List childrenElements = component.getChildren();
		for ( int i = 0; i < childrenElements.size(); i++ ) {
			UIComponent uiComponent = ( UIComponent ) childrenElements.get( i );
			RendererUtil.addAttribute( uiComponent, "onmouseover", ( ( new StringBuffer() ).append( tipObjectId )
					.append( ".display(event);" ) )
					.toString() );
			RendererUtil.addAttribute( uiComponent, "onmouseout", ( ( new StringBuffer() ).append( tipObjectId )
					.append( ".hide(event);" ) )
					.toString() );
			encodeMouseAttrs( context, uiComponent, tipObjectId );
		}
	}
}
