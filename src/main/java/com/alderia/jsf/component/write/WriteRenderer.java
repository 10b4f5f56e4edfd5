/*
 * Renders a UIWrite component's value as escaped text inside one div element, all of it in
 * encodeEnd. encodeBegin writes nothing, and since getRendersChildren returns false, any children
 * are encoded by the framework rather than by this renderer.
 */
package com.alderia.jsf.component.write;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * WriteRenderer renders the UIComponent UIWrite.
 *
 */
public class WriteRenderer extends Renderer {

  public boolean getRendersChildren() {
    return false;
  }

  public void encodeBegin(FacesContext facesContext, UIComponent uiComponent) throws IOException {
  }

  public void encodeEnd(FacesContext context, UIComponent component) throws IOException{
     ResponseWriter writer = context.getResponseWriter();
     UIWrite uiWrite = (UIWrite)component;
     Object value = uiWrite.getValue();
     writer.startElement("div", component);//the value is always wrapped in a div
     // writeText escapes markup characters, so the value appears as literal text; the null
     // argument ties the text to no component property.
     writer.writeText(value.toString(), null);
     writer.endElement("div");
  }
}
