package com.alderia.jsf.component.expandablePane;

import javax.faces.component.UIPanel;

/**
 * Panel whose facets are drawn as sections that fold; both pane renderers draw it.
 */
public class UIExpandablePane extends UIPanel {
}
