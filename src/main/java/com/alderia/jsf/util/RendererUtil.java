/*
 * Static helpers for JSF renderers that locate components (the enclosing form, a component by full
 * client id, direct children of a given class) and flatten select-item and tab-item children into
 * model lists. Attribute helpers merge semicolon-separated values, and a pair of methods encodes a
 * subtree by hand. renderChild and renderChildren recurse into each other: a child that does not
 * render its own children is handed back to renderChildren. The facet-counting methods are
 * instance methods and need a RendererUtil object.
 */
package com.alderia.jsf.util;

import com.alderia.jsf.component.tabItem.UITabItem;
import com.alderia.jsf.component.tabItems.UITabItems;
import com.alderia.jsf.model.TabItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

public class RendererUtil {

	/**
	 * Climbs the parent chain until a UIForm is reached, so the component must sit inside a form.
	 * The component itself counts if it is the form.
	 */
	public static String getFormId(FacesContext context, UIComponent component) {
		UIComponent parent = component;
		while (!(parent instanceof UIForm)) {
			parent = parent.getParent();
		}
		String formId = parent.getClientId(context);
		return formId;
	}

	/**
	 * Depth-first, pre-order search comparing each node's full client id with id. It returns the
	 * first match, or null when no node in the subtree matches.
	 */
	public static UIComponent findComponent(FacesContext context, UIComponent parent, String id) {
		String ccid = parent.getClientId(context);
		if (ccid.equals(id)) {
			return parent;
		} else if (parent.getChildCount() > 0) {
			Iterator it = parent.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent cp = (UIComponent) it.next();
				UIComponent component = findComponent(context, cp, id);
				if (component != null) {
					return component;
				}
			}
		}
		return null;
	}

	/**
	 * Looks only at direct children, not deeper descendants, and returns the first instance of cla
	 * in child order, or null.
	 */
	public static UIComponent getComponent(UIComponent parent, Class cla) {
		if (parent.getChildCount() > 0) {
			Iterator it = parent.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent cp = (UIComponent) it.next();
				if (cla.isInstance(cp)) {
					return cp;
				}
			}
		}
		return null;
	}

	/**
	 * Behaves exactly like getComponent: the first direct child that is an instance of cla, else
	 * null.
	 */
	public static UIComponent getChild(UIComponent parent, Class cla) {
		if (parent.getChildCount() > 0) {
			Iterator it = parent.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent cp = (UIComponent) it.next();
				if (cla.isInstance(cp)) {
					return cp;
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when parent has no children at all, but an empty list when children exist and
	 * none match, so callers must handle both.
	 */
	public static List getChildren(UIComponent parent, Class cla) {
		if (parent.getChildCount() > 0) {
			List result = new ArrayList();
			Iterator it = parent.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent cp = (UIComponent) it.next();
				if (cla.isInstance(cp)) {
					result.add(cp);
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * Same contract as getChildren, but children whose isRendered() is false are skipped as well.
	 */
	public static List getChildrenRendered(UIComponent parent, Class cla) {
		if (parent.getChildCount() > 0) {
			List result = new ArrayList();
			Iterator it = parent.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent cp = (UIComponent) it.next();
				if (cla.isInstance(cp) && cp.isRendered()) {
					result.add(cp);
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * Keeps as many leading segments of baseId as it has extra segments over id, then appends id.
	 * For example, baseId "f:t:c" and id "x:y" give 3-2=1 kept segment, so the result is "f:x:y".
	 * If id has as many or more segments than baseId, id is returned unchanged.
	 */
	public static String getRealId(String baseId, String id) {
		String colon = Character.toString(':');
		String[] baseIdSplit = baseId.split(colon);
		String[] idSplit = id.split(colon);
		StringBuffer realId = new StringBuffer();
		for (int i = 0; i < (baseIdSplit.length - idSplit.length); i++) {
			realId.append(baseIdSplit[i]);
			realId.append(colon);
		}
		realId.append(id);
		return realId.toString();
	}

	/**
	 * A UISelectItem with a null value is rebuilt from its item attributes. A UISelectItems value
	 * may be one SelectItem, an array, a Collection whose elements are added unchecked, or a Map
	 * turned into key-to-label items. Any other value type is ignored.
	 */
	public static List getSelectItems(UIComponent component) {
		List list = new ArrayList();
		Iterator it = component.getChildren().iterator();
		while (it.hasNext()) {
			UIComponent child = (UIComponent) it.next();
			if (child instanceof UISelectItem) {
				Object obj = ((UISelectItem) child).getValue();
				if (obj == null) {
					UISelectItem uiItem = (UISelectItem) child;
					list.add(new SelectItem(uiItem.getItemValue(), uiItem.getItemLabel(), uiItem.getItemDescription(),
					    uiItem.isItemDisabled()));
				} else if (obj instanceof SelectItem) {
					list.add(obj);
				}
			} else if (child instanceof UISelectItems) {
				Object obj = ((UISelectItems) child).getValue();
				if (obj instanceof SelectItem) {
					list.add(obj);
				} else if (obj instanceof SelectItem[]) {
					list.addAll(Arrays.asList((SelectItem[]) obj));
				} else if (obj instanceof Collection) {
					list.addAll((Collection) obj);
				} else if (obj instanceof Map) {
					Iterator iterator = ((Map) obj).entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator.next();
						// The label is built by string concatenation, so a null map value becomes
						// the label "null".
						list.add(new SelectItem(entry.getKey(), "" + entry.getValue()));
					}
				}
			}
		}
		return list;
	}

	public static List getTabItems(UIComponent component) {
		List list = new ArrayList();
		Iterator it = component.getChildren().iterator();
		while (it.hasNext()) {
			UIComponent child = (UIComponent) it.next();
			// A tab item without a value is built from its label, image, href, tooltip and
			// disabled attributes.
			if (child instanceof UITabItem) {
				Object obj = ((UITabItem) child).getValue();
				if (obj == null) {
					UITabItem uiItem = (UITabItem) child;
					TabItem tabItem = new TabItem();
					tabItem.setLabel(uiItem.getLabel());
					tabItem.setImage(uiItem.getImage());
					tabItem.setHref(uiItem.getHref());
					tabItem.setTooltip(uiItem.getTooltip());
					tabItem.setDisabled(uiItem.isDisabled());
					list.add(tabItem);
				} else if (obj instanceof TabItem) {
					list.add(obj);
				}
			} else if (child instanceof UITabItems) {
				Object obj = ((UITabItems) child).getValue();
				if (obj instanceof TabItem) {
					list.add(obj);
				} else if (obj instanceof TabItem[]) {
					list.addAll(Arrays.asList((TabItem[]) obj));
				} else if (obj instanceof Collection) {
					list.addAll((Collection) obj);
				} else if (obj instanceof Map) {
					Iterator iterator = ((Map) obj).entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator.next();
						// As for select items, the key is the item's value, here its href, and the
						// map value is its label.
						TabItem tabItem = new TabItem();
						tabItem.setHref("" + entry.getKey());
						tabItem.setLabel("" + entry.getValue());
						list.add(tabItem);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Appends value to an existing attribute string, adding ";" as a separator. For example,
	 * "color:red" plus "width:1px" gives "color:red;width:1px". Nothing changes if the old text
	 * already contains value as a substring. A null old value stores value alone, and a blank one
	 * is replaced by it.
	 */
	public static void addAttribute(UIComponent uiComponent, String attributeName, String value) {
		Map attrs = uiComponent.getAttributes();
		Object oldValue = attrs.get(attributeName);
		if (oldValue != null) {
			String oldValueString = oldValue.toString().trim();
			if (oldValueString.length() > 0) {
				if (oldValueString.indexOf(value) >= 0) {
					return;
				}
				if (!oldValueString.endsWith(";")) {
					oldValueString = oldValueString + ";";
				}
			}
			value = oldValueString + value;
		}
		attrs.put(attributeName, value);
	}

	
    /**
     * Counts the rendered UIColumn direct children whose named facet exists and is itself
     * rendered.
     */
    public int getFacetCount(UIComponent component, String facetName)    {
      int count = 0;
      for (Iterator kids = getColumns(component); kids.hasNext();)      {
        UIComponent column = (UIComponent)kids.next();
        if (getFacet(column, facetName) != null)          count++;
      }
      return count;
    }
	
	
    /**
     * Treats a facet that is present but not rendered as absent.
     */
    protected UIComponent getFacet(UIComponent component, String name)    {
    	UIComponent facet = component.getFacet(name);
      if ((facet != null) && (!facet.isRendered()))        facet = null;
      return facet;
    }
	
	/**
	 * Builds a snapshot list of the rendered UIColumn direct children, so the returned iterator is
	 * not tied to the live child list.
	 */
	private Iterator getColumns(UIComponent component) {
		List results = new ArrayList();
		for (Iterator kids = component.getChildren().iterator(); kids.hasNext();) {
			UIComponent kid = (UIComponent) kids.next();
			if (!(kid instanceof UIColumn))	continue;
			if (!kid.isRendered()) continue;
			results.add(kid);
		}
		return results.iterator();
	}	
	
	
	
	/**
	 * Overwrites the attribute outright, with none of addAttribute's merging or duplicate check.
	 */
	public static void replaceAttribute(UIComponent uiComponent, String attributeName, String value) {
		Map attrs = uiComponent.getAttributes();
		attrs.put(attributeName, value);
	}

	

	public static void renderChildren(FacesContext facesContext, UIComponent component) throws IOException {
		if (component.getChildCount() > 0) {
			Iterator it = component.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent child = (UIComponent) it.next();
				renderChild(facesContext, child);
			}
		} else {
			return;
		}
	}

	/**
	 * An unrendered child is skipped together with its whole subtree. Otherwise the calls run in
	 * the order encodeBegin, then children, then encodeEnd. The children are encoded by the
	 * component itself when getRendersChildren() is true, or else by recursing through
	 * renderChildren.
	 */
	public static void renderChild(FacesContext facesContext, UIComponent child) throws IOException {
		if (!child.isRendered()) {
			return;
		}
		child.encodeBegin(facesContext);
		if (child.getRendersChildren()) {
			child.encodeChildren(facesContext);
		} else {
			renderChildren(facesContext, child);
		}
		child.encodeEnd(facesContext);
	}

}
