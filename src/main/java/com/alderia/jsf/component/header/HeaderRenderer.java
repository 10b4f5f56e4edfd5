/*
 * Declares an empty public class that holds no state and defines no methods.
 */
package com.alderia.jsf.component.header;

public class HeaderRenderer {

}
