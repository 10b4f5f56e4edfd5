/*
 * Carries one tab's label, image, href, tooltip and disabled flag, filled only through its
 * setters.
 */
package com.alderia.jsf.model;

/**
 * One tab of a UITabItem; only what RendererUtil.getTabItems sets.
 */
public class TabItem {

	private String label;

	private String image;

	private String href;

	private String tooltip;

	/**
	 * A primitive, so it is false until setDisabled changes it.
	 */
	private boolean disabled;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
