/*
 * Builds a tree of typed, named nodes with an expansion flag; addChild sets the child's parent
 * before appending it, so getParent and isLeaf only work for nodes added that way.
 */
package com.alderia.jsf.model;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	String _nodeType = null;
	String _nodeName = null;
	boolean _isExpansion = true;
	TreeNode _parent = null;
	List _children = new ArrayList();

	public TreeNode(String nodeType, String nodeName,boolean isExpansion) {
		_nodeType = nodeType;
		_nodeName = nodeName;
		_isExpansion = isExpansion;
	}

	public String getType() {
		return _nodeType;
	}

	public String getName() {
		return _nodeName;
	}

	public boolean isExpansion() {
		return _isExpansion;
	}
	
	public void setExpansion(boolean isExpansion) {
		this._isExpansion = isExpansion;
	}

	
	/**
	 * Reports whether this node is its parent's last child, not whether it has children; a root
	 * gives false. With parent children [a, b], b gives true and a gives false.
	 */
	public boolean isLeaf() {
		if(_parent==null){
			return false;
		}
		List listParentChildren = _parent.getChildren();
		int idxLast = listParentChildren.lastIndexOf(this);
		if (idxLast==listParentChildren.size()-1) {
			return true;
		}
		return false;
		
	}

	public TreeNode getParent() {
		return _parent;
	}

	protected void setParent(TreeNode parent) {
		_parent = parent;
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

	public void addChild(TreeNode child) {
		child.setParent(this);
		_children.add(child);
	}

	
}
