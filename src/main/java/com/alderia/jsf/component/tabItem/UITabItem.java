package com.alderia.jsf.component.tabItem;

import javax.faces.component.UIOutput;

/**
 * From another version: no renderer reads it. Only what RendererUtil.getTabItems calls.
 */
public class UITabItem extends UIOutput {

	private String label;
	private String image;
	private String href;
	private String tooltip;
	private boolean disabled;

	public String getLabel() {
		return label;
	}

	public String getImage() {
		return image;
	}

	public String getHref() {
		return href;
	}

	public String getTooltip() {
		return tooltip;
	}

	public boolean isDisabled() {
		return disabled;
	}
}
