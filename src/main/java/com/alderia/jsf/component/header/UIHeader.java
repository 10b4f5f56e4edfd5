/*
 * Declares an empty public class; it adds no fields, state or methods.
 */
package com.alderia.jsf.component.header;

public class UIHeader {

}
