package com.alderia.jsf.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/**
 * Reads the application's message bundle (faces-config message-bundle).
 */
public class Messages {

	/**
	 * The bundle for the view's locale; null when the application names none or it cannot be
	 * loaded.
	 */
	public static ResourceBundle getBundle(FacesContext context) {
		String name = context.getApplication().getMessageBundle();
		if (name == null) return null;
		Locale locale = (context.getViewRoot() != null) ? context.getViewRoot().getLocale() : Locale.getDefault();
		try {
			return ResourceBundle.getBundle(name, locale, Thread.currentThread().getContextClassLoader());
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/**
	 * Null for a null bundle, a null key or a missing key; the callers then show the key.
	 */
	public static String getMessageResourceString(ResourceBundle bundle, String key) {
		if (bundle == null || key == null) return null;
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
