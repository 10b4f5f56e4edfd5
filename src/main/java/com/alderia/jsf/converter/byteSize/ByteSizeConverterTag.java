/*
 * Provides a JSP tag for ByteSizeConverter. The constructor sets the converter id, and
 * createConverter lets the ConverterTag superclass create the converter registered under that id.
 */
package com.alderia.jsf.converter.byteSize;

import java.util.logging.Logger;

import javax.faces.convert.Converter;
import javax.faces.webapp.ConverterTag;
import javax.servlet.jsp.JspException;

public class ByteSizeConverterTag extends ConverterTag {
  private Logger logger =
      Logger.getLogger("com.alderia.jsf.converter.ByteSizeConverter Logger");

  public void release() {
  }

  public ByteSizeConverterTag() {
    super();
    setConverterId("com.alderia.ByteSize");
  }

  public Converter createConverter() throws JspException {
    // The cast throws ClassCastException if the id is registered to a class other than
    // ByteSizeConverter.
    ByteSizeConverter converter = (ByteSizeConverter)super.createConverter();
    return converter;
  }
}
