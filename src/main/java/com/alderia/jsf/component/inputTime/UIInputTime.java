/*
 * Defines a JSF input component that uses its component type string as its default renderer type
 * and reports the standard input family, so the render kit picks its renderer from that pair.
 */
package com.alderia.jsf.component.inputTime;

import javax.faces.component.UIInput;

/**
 * Conversion, validation and submitted-value handling all come from UIInput, since no such methods
 * are overridden here.
 */
public class UIInputTime  extends UIInput {
	/*------------------------------------------------------------------------*
	 * パブリック定数の宣言                                                   *
	 *------------------------------------------------------------------------*/
	public static final String COMPONENT_TYPE = "com.alderia.jsf.InputTime";
	public static final String COMPONENT_FAMILY = "javax.faces.Input";
	
	/*------------------------------------------------------------------------*
	 * コンストラクタ                                                         *
	 *------------------------------------------------------------------------*/
	/**
	 * デフォルトコンストラクタ
	 */
	public UIInputTime() {
		// デフォルトレンダラーの設定
		setRendererType(COMPONENT_TYPE);
	}

	/*------------------------------------------------------------------------*
	 * プゥリックメソッドの定x                                                 *
	 *------------------------------------------------------------------------*/
	/**
	 * コンポ`ネントファミリを取得します。
	 */
	public String getFamily() {
		// The render kit uses this family together with the renderer type set in the constructor
		// to find the renderer.
		return COMPONENT_FAMILY;
	}
}
