package com.alderia.jsf.util;

import java.io.Serializable;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;
import javax.faces.webapp.UIComponentTag;

/**
 * Copies tag attribute strings onto a component. A null value (an unset tag attribute) does
 * nothing, a "#{...}" value becomes a value binding and a literal goes into the attribute map.
 */
public class TagUtil {

	public static void setString(UIComponent component, String name, String value) {
		if (value == null) return;
		if (UIComponentTag.isValueReference(value)) {
			setValueBinding(component, name, value);
		} else {
			component.getAttributes().put(name, value);
		}
	}

	public static void setBoolean(UIComponent component, String name, String value) {
		if (value == null) return;
		if (UIComponentTag.isValueReference(value)) {
			setValueBinding(component, name, value);
		} else {
			component.getAttributes().put(name, Boolean.valueOf(value));
		}
	}

	public static void setInteger(UIComponent component, String name, String value) {
		if (value == null) return;
		if (UIComponentTag.isValueReference(value)) {
			setValueBinding(component, name, value);
		} else {
			component.getAttributes().put(name, Integer.valueOf(value));
		}
	}

	public static void setObject(UIComponent component, String name, String value) {
		setString(component, name, value);
	}

	/**
	 * "action" binds a method without arguments, or a fixed outcome for a literal. With no params,
	 * "actionListener" binds a method taking an ActionEvent.
	 */
	public static void setMethodBinding(UIComponent component, String name, String value, Class[] params) {
		if (value == null) return;
		if ("actionListener".equals(name) && params == null) {
			params = new Class[] {ActionEvent.class};
		}
		MethodBinding mb;
		if (UIComponentTag.isValueReference(value)) {
			Application app = FacesContext.getCurrentInstance().getApplication();
			mb = app.createMethodBinding(value, params);
		} else {
			mb = new ConstantMethodBinding(value);
		}
		component.getAttributes().put(name, mb);
	}

	private static void setValueBinding(UIComponent component, String name, String value) {
		Application app = FacesContext.getCurrentInstance().getApplication();
		component.setValueBinding(name, app.createValueBinding(value));
	}

	/**
	 * A literal action: invoking it gives the outcome itself.
	 */
	public static class ConstantMethodBinding extends MethodBinding implements Serializable {
		private String outcome;

		public ConstantMethodBinding(String outcome) {
			this.outcome = outcome;
		}

		public Object invoke(FacesContext context, Object[] params) {
			return outcome;
		}

		public Class getType(FacesContext context) {
			return String.class;
		}

		public String getExpressionString() {
			return outcome;
		}
	}
}
