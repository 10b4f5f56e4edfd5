/*
 * Describes one tab with display strings, a disabled flag and a current-tab marker, and keeps
 * child tabs in a raw list. getChildrenCollection turns the direct children, in list order, into
 * JSF SelectItem objects. Each item takes the child's value as its value, the child's description
 * as its label, no item description, and the child's disabled flag. Children get no link back to a
 * parent, and grandchildren are not converted.
 */
package com.alderia.jsf.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

public class TabNode {

	private String name;

	private String value;

	private String type;

	private boolean disabled;

	private String description;
	
	private String tooltip;

	/**
	 * Not set by the constructor; it starts false and changes only through setCurrentTab.
	 */
	private boolean currentTab=false;
	
	

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public boolean isCurrentTab() {
		return currentTab;
	}
	
	
	public String getDescription() {
		return description;
	}

	
	public String getTooltip() {
		return tooltip;
	}


	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public void setCurrentTab(boolean currentTab) {
		this.currentTab = currentTab;
	}

	
	public void setDescription(String description) {
		this.description = description;
	}

	
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public TabNode(String type, String value, String name,String description,String tooltip,
			boolean disabled) {
		super();
		this.type = type;
		this.value = value;
		this.name = name;
		this.description = description;
		this.tooltip = tooltip;
		this.disabled = disabled;
	}

	List _children = new ArrayList();

	public Collection getChildrenCollection() {
		Collection result = new ArrayList();
		TabNode node = null;
		SelectItem item = null;
		// Each element is cast to TabNode, so any other object added through the list from
		// getChildren throws ClassCastException here.
		for (Iterator itChild = _children.iterator(); itChild.hasNext();) {
			node = (TabNode) itChild.next();

			item = new SelectItem(node.getValue(), node.getDescription(), null,
					node.isDisabled());
			result.add(item);

		}
		return result;
	}

	public List getChildren() {
		return _children;
	}

	public boolean hasChildren() {
		return !_children.isEmpty();
	}

	public int childrenCount() {
		return _children.size();
	}

	public void addChild(TabNode child) {
		_children.add(child);
	}

	

}
