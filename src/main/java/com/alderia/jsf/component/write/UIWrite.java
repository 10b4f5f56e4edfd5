package com.alderia.jsf.component.write;

import javax.faces.component.UIOutput;

/**
 * Output whose value WriteRenderer writes as escaped text.
 */
public class UIWrite extends UIOutput {
}
