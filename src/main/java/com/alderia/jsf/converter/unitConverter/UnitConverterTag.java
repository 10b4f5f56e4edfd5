/*
 * JSP tag that creates the converter registered under the id com.alderia.jsf.UnitConverter and
 * hands it the tag's type attribute, so the page's attribute chooses which code table renders the
 * value.
 */
package com.alderia.jsf.converter.unitConverter;

import javax.faces.convert.Converter;
import javax.faces.webapp.ConverterTag;
import javax.servlet.jsp.JspException;

public class UnitConverterTag extends ConverterTag {

    private String type;

    public UnitConverterTag() {
        super();
        this.setConverterId("com.alderia.jsf.UnitConverter");
    }

    public Converter createConverter() throws JspException {
        UnitConverter retVal = (UnitConverter) super.createConverter();
        retVal.setType(this.type);

        return retVal;
    }

    public String getType() {
        return type;
    }

    public void setType(String newValue) {
        this.type = newValue;
    }

    public void release() {
        type = null;
    }
}
