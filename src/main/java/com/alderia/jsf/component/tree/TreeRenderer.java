/*
 * Renders a tree of TreeNode objects as nested HTML. encodeEnd takes the root from the component's
 * value attribute, writes the script header, then starts the recursion in encodeNode. A node whose
 * type names a facet gets a div holding connector images from encodeTab, followed by that facet's
 * children. Any child nodes go inside a span whose id is passed to the expandClose script call.
 * Request cookies keyed by that id can override the node's own expansion flag. encodeTab recurses
 * up through the parents, so ancestor line images come before the node's own plus or minus image.
 */
package com.alderia.jsf.component.tree;

import com.alderia.jsf.model.TreeNode;
import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.MapUtil;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.http.Cookie;

public class TreeRenderer extends Renderer {
    /** 区域号 */
    final private static String TAIL_NODE_ID = "_node";
    /**
     * These suffixes end the span id and the tab image id built in encodeNode, and so also the
     * cookie names looked up there.
     */
    final private static String TAIL_TAB_ID = "_tabImg";

    /** 图片文件路径 */
    final private static String PATHFILE_PLUS = "images/plus.gif";
    /**
     * Each image path is resolved per call through Resource.getResourceString relative to this
     * class in encodeTab.
     */
    final private static String PATHFILE_PLUS_LEAF = "images/plus_leaf.gif";
    final private static String PATHFILE_MINUS = "images/minus.gif";
    final private static String PATHFILE_MINUS_LEAF = "images/minus_leaf.gif";
    final private static String PATHFILE_TAB = "images/tab.gif";
    final private static String PATHFILE_TAB_LEAF = "images/tab_leaf.gif";
    final private static String PATHFILE_TAB_LINE = "images/tab_line.gif";
    final private static String PATHFILE_TAB_SPACE = "images/tab_space.gif";

    /** javascript 文件路径 */
    final private static String PATHFILE_JAVASCRIPT = "js/tree.js";

    private Logger logger = Logger
            .getLogger("com.alderia.jsf.component.pager Logger");

    /**
     * Returning true leaves child encoding to this renderer. encodeBegin and encodeChildren write
     * nothing and children appear only through facets in encodeNode, so all markup comes from
     * encodeEnd.
     */
    public boolean getRendersChildren() {
        return true;
    }

    public void encodeBegin(FacesContext context, UIComponent component)
            throws IOException {
    }

    public void encodeChildren(FacesContext context, UIComponent component)
            throws IOException {
    }

    public void encodeEnd(FacesContext context, UIComponent component)
            throws IOException {
        context.getResponseWriter();

        String clientId = component.getClientId(context);

        MapUtil mapComAttributes = new MapUtil(component.getAttributes());

        // The value attribute must hold the root TreeNode, because encodeNode dereferences it at
        // once. The root is encoded at index 0 with the client id as prefix and drawRootTab false,
        // so the root itself gets no tab image.
        TreeNode root = (TreeNode) mapComAttributes.getObject("value", null);

        // write out javascript header
        encodeJavaScriptHeader(context);

        // write out the nodes
        encodeNode(context, component, root, 0, clientId, false);
    }

    /**
     * 输出 <script>javascript code</script>
     * 
     * @param context
     *            FacesContext
     */
    private void encodeJavaScriptHeader(FacesContext context)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // The header string is written with write, not writeText, so it goes out unescaped and
        // ahead of all node markup.
        String javascriptHeader = Resource.getHeader(context, TreeRenderer.class,
                PATHFILE_JAVASCRIPT);
        writer.write(javascriptHeader);
    }

    /**
     * 输出节点node, 在构造树的递归方法
     * 
     * @param context
     *            FacesContext
     * @param component
     *            UITree, 节点所属的组件
     * @param node
     *            TreeNode, 节点
     * @param childIdx
     *            int, 节点的第几个子节点
     * @param preId
     *            String, 节点 id 的前缀
     * @param drawRootTab
     *            boolean, 是否为根节点画一个格
     */
    public void encodeNode(FacesContext context, UIComponent component,
            TreeNode node, int childIdx, String preId, boolean drawRootTab)
            throws IOException {
        // Recursive step: the same writer and component are shared by every node, and the
        // component's current node is switched to this one before its facet renders.
        ResponseWriter writer = context.getResponseWriter();

        String nodeType = node.getType();
        boolean hasChildren = node.hasChildren();

        ((UITree) component).setNode(node);

        // With prefix "f:tree" and index 0, nodeId is "f:tree_0_node", tabId is "f:tree_0_tabImg",
        // and the cookie name checked below is "f_tree_0_node".
        String nodeId = preId + "_" + childIdx + TAIL_NODE_ID;
        String tabId = preId + "_" + childIdx + TAIL_TAB_ID;

        // 检察是否定义 nodeId 的 cookie
        Map mapCookies = context.getExternalContext().getRequestCookieMap();
        // The cookie name is the nodeId with each ':' replaced by '_', so ids must stay the same
        // across requests for the saved state to apply. "expand" expands the node and any other
        // value collapses it. With no cookie the node keeps its current expansion.
        Cookie cookieExpand = (Cookie) mapCookies.get(nodeId.replace(':', '_'));
        if (cookieExpand != null) {
            String expandValue = cookieExpand.getValue();

            if ("expand".equals(expandValue))
                node.setExpansion(true);
            else
                node.setExpansion(false);
        }

        // The facet is chosen by the node's type. A node with no matching facet writes no row of
        // its own, but its children are still rendered below.
        UIComponent facet = component.getFacet(nodeType);
        if (facet != null) {
            Map mapFacetAttrs = facet.getAttributes();
            String style = (String) mapFacetAttrs.get("style");
            String styleClass = (String) mapFacetAttrs.get("styleClass");
            String onMouseOver = (String) mapFacetAttrs.get("onmouseover");
            String onmouseOut = (String) mapFacetAttrs.get("onmouseout");

        	writer.startElement("div", component);
        	writer.writeAttribute("nowrap", "true", null);
        	// Expandable nodes get a pointer cursor and a double-click handler. MessageFormat
        	// turns each doubled quote into one, giving
        	// expandClose('f:tree_0_node','f:tree_0_tabImg');. Other nodes get the facet style
        	// only when one is set.
        	if (hasChildren) {
        		writer.writeAttribute("style", new StringBuffer().append(style)
        				.append(";cursor:pointer;").toString(), null);
        		writer.writeAttribute("ondblclick", MessageFormat.format(
        				"expandClose(''{0}'',''{1}'');", nodeId, tabId), null);
        	} else if (style != null) {
        		writer.writeAttribute("style", style, null);
        	}
        	if (styleClass != null)
        		writer.writeAttribute("class", styleClass, null);
        	if (onMouseOver != null)
        		writer.writeAttribute("onmouseover", onMouseOver, null);
        	if (onmouseOut != null)
        		writer.writeAttribute("onmouseout", onmouseOut, null);
        	// The tab images are written before the facet content so they sit at the left of the
        	// row; isMyself true marks this as the node's own image.
        	encodeTab(context, component, node, nodeId, tabId, drawRootTab, true);
        	RendererUtil.renderChildren( context, facet);
        	writer.endElement("div");
        }

        // The span is written only when the children list is non-empty, independent of
        // hasChildren.
        if (!node.getChildren().isEmpty()) {
            // 子节点可以用 <span></span> 表示
            writer.startElement("span", component);

            writer.writeAttribute("id", nodeId, null);

            boolean isExpansion = node.isExpansion();
    		// The span starts hidden unless the node both reports children and is expanded,
    		// including any expansion just taken from its cookie.
    		if (!hasChildren || !isExpansion) {
    			writer.writeAttribute("style", "display:none;", null);
    		}

    		Iterator it = node.getChildren().iterator();
    		// The index restarts at 0 under each parent, so sibling order decides each child's id.
    		for (int i = 0; it.hasNext(); i++)
    		{
    			TreeNode child = (TreeNode) it.next();
    			// The child prefix already ends in its index, and encodeNode appends it again. The
    			// second child under prefix "f:tree_0" gets prefix "f:tree_0_1" and nodeId
    			// "f:tree_0_1_1_node".
    			encodeNode(context, component, child, i, new StringBuffer().append(preId).append("_").append(i).toString(), drawRootTab);
    		}
            writer.endElement("span");
        }
    }

    /**
     * 鼠标双击节点，可以展开显示/隐藏，图片显示 加(＋) 减(－) 线条 空格
     * 
     * @param context
     *            FacesContext
     * @param component
     *            UITree, 节点所属的组件
     * @param node
     *            TreeNode, 节点
     * @param nodeId
     *            String, 节点号，展开用
     * @param isMyself
     *            boolean, 节点本身是否要画图片
     */
    public void encodeTab(FacesContext context, UIComponent component,
            TreeNode node, String nodeId, String tabId, boolean drawRootTab,
            boolean isMyself) throws IOException {
        // The walk up the parents ends at a null parent.
        if (node == null)
            return;
        // With drawRootTab false the root writes nothing, so the chain of ancestor images always
        // stops just below the root.
        if (node.getParent() == null && !drawRootTab)
            return;

        // 图片加载
        String imgTabSpace = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_TAB_SPACE);
        String imgTab = Resource.getResourceString(context, TreeRenderer.class, PATHFILE_TAB);
        String imgTabLine = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_TAB_LINE);
        String imgTabLeaf = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_TAB_LEAF);
        String imgPlus = Resource.getResourceString(context, TreeRenderer.class, PATHFILE_PLUS);
        String imgPlusLeaf = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_PLUS_LEAF);
        String imgMinus = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_MINUS);
        String imgMinusLeaf = Resource.getResourceString(context,
                TreeRenderer.class, PATHFILE_MINUS_LEAF);

        // Recursing before writing means images come out root-most ancestor first and this node's
        // own image last.
        encodeTab(context, component, node.getParent(), nodeId, tabId, drawRootTab, false);

        ResponseWriter writer = context.getResponseWriter();
        String img = null;
        // The table is indexed [hasChildren][expanded][isLeaf]. A node with children that is
        // expanded and a leaf gets imgTabs[1][1][1], imgMinusLeaf.
        if (isMyself) {
            final String[][][] imgTabs = { { { imgTab, imgTabLeaf }, { null } },
                    { { imgPlus, imgPlusLeaf }, { imgMinus, imgMinusLeaf } } };
            boolean hasChildren = node.hasChildren();
            boolean isExpansion = node.isExpansion();
            boolean isLeaf = node.isLeaf();

            // convert to integers for use in the array
            int idxHasChild = (hasChildren) ? 1 : 0;
            // Expansion counts only when there are children, so a childless node always reads row
            // [0][0] (imgTab or imgTabLeaf) and the {null} entry is never reached.
            int idxIsExpansion = (hasChildren && isExpansion) ? 1 : 0;
            int idxIsLeaf = (isLeaf) ? 1 : 0;

            img = imgTabs[idxHasChild][idxIsExpansion][idxIsLeaf];
        } else {
            // Ancestors draw a blank space if they are leaves, otherwise a vertical line.
            img = (node.isLeaf()) ? imgTabSpace : imgTabLine;
        }
        // 点击事件调用 expandClose()
        writer.startElement("img", component);

        writer.writeAttribute("src", img, null);
        writer.writeAttribute("border", "0", null);
        writer.writeAttribute("align", "absmiddle", null);

        // Only the node's own image gets the tab id, and only if it has children does it get a
        // click handler toggling the same span as the double click.
        if (isMyself) {
            writer.writeAttribute("id",
                    tabId,
                    null);

            boolean hasChildren = node.hasChildren();
            if (hasChildren) {
                writer.writeAttribute("onclick", MessageFormat.format(
                        "expandClose(''{0}'',''{1}'');", nodeId, tabId), null);
            }
        }
        writer.endElement("img");
    }
}
