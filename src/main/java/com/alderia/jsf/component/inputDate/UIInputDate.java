package com.alderia.jsf.component.inputDate;

import javax.faces.component.UIInput;

public class UIInputDate  extends UIInput {

	public static final String COMPONENT_TYPE = "com.alderia.jsf.InputDate";
	public static final String COMPONENT_FAMILY = "javax.faces.Input";

	public UIInputDate() {
		super();
		// The renderer must be registered as "com.alderia.jsf.InputDate" for the family
		// javax.faces.Input.
		setRendererType(COMPONENT_TYPE);
	}

	
	public String getFamily() {
		return COMPONENT_FAMILY;
	}
}
