package com.alderia.jsf.component.enclosure;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

/**
 * One enclosure's front panel; the renderer reads its attributes from the map.
 */
public class UIEnclosure extends UIOutput {

  private transient Renderer renderer;

  /**
   * The renderer holds one render's state in its fields, so each component draws through an
   * instance of its own instead of the one the render kit shares between requests.
   */
  protected Renderer getRenderer(FacesContext context) {
    if (renderer == null) {
      renderer = new EnclosureRenderer();
    }
    return renderer;
  }
}
