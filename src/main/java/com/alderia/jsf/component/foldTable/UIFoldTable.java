package com.alderia.jsf.component.foldTable;

import javax.faces.component.UIPanel;

/**
 * Panel whose children fold under a header; the renderer reads its attributes from the map.
 */
public class UIFoldTable extends UIPanel {
}
