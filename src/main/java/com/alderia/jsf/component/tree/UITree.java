package com.alderia.jsf.component.tree;

import com.alderia.jsf.model.TreeNode;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

/**
 * Output whose value is the root TreeNode. Each node drawn is published under var.
 */
public class UITree extends UIOutput {

    private String var;

    /**
     * Puts the node into the request map under var. Nothing when var is null.
     */
    public void setNode(TreeNode node) {
        if (var == null) return;
        getFacesContext().getExternalContext().getRequestMap().put(var, node);
    }

    public void setVar(String var) {
        this.var = var;
    }

    public Object saveState(FacesContext context) {
        Object values[] = new Object[2];
        values[0] = super.saveState(context);
        values[1] = var;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        var = (String) values[1];
    }
}
