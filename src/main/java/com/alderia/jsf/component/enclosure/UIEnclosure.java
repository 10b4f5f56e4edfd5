package com.alderia.jsf.component.enclosure;

import javax.faces.component.UIOutput;

/**
 * One enclosure's front panel; the renderer reads its attributes from the map.
 */
public class UIEnclosure extends UIOutput {
}
