package com.alderia.jsf.component.tabItems;

import javax.faces.component.UIOutput;

/**
 * From another version: no renderer reads it. Only what RendererUtil.getTabItems calls.
 */
public class UITabItems extends UIOutput {
}
