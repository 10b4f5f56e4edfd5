/*
 * Formats a byte count for display in binary units (Bytes, KB, MB, GB, TB) with up to two rounded
 * decimal places; the conversion is one-way, because getAsObject returns null. getAsString accepts
 * only Long or BigInteger, turns both into one BigInteger, and picks a unit branch by comparing
 * against the shared static unit constants. The class-wide static logger records rejected values
 * and exceptions caught during formatting.
 */
package com.alderia.jsf.converter.byteSize;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts a Long or BigInteger
 * Values input can be any number of bytes
 */


public class ByteSizeConverter implements Converter, Serializable {
  /**
   * Static and shared by every instance, so the logger is not part of the serialized converter
   * state.
   */
  private static Logger logger =
      Logger.getLogger("com.alderia.jsf.converter.ByteSizeConverter Logger");

  /**
   * The unit sizes are successive powers of 1024 (1024, 1024^2, 1024^3, 1024^4); each one is both
   * a branch threshold and a divisor below.
   */
  public static final BigInteger ONE_KILOBYTE = new BigInteger("1024");
  public static final BigInteger ONE_MEGABYTE = new BigInteger("1048576");
  public static final BigInteger ONE_GIGABYTE = new BigInteger("1073741824");
  public static final BigInteger ONE_TERABYTE = new BigInteger("1099511627776");



  public ByteSizeConverter() {
  }

  public Object getAsObject(FacesContext context, UIComponent component, String value)
    throws ConverterException{
    return null;
  }

  public String getAsString(FacesContext context, UIComponent component, Object value)
      throws ConverterException {
    StringBuffer retStr = new StringBuffer();
    // The type check runs before the try block, so the ConverterException reaches the caller
    // instead of being caught and logged by the catch below.
    if( !(value instanceof BigInteger) &&
        !(value instanceof Long))
      {
        logger.log(Level.WARNING,
                     "ByteSizeConverter:THROWING EXCEPTION");
          throw new ConverterException();
      }

    BigInteger sizeInBytes = null;
    // A Long is widened to BigInteger so that both accepted types share one arithmetic path.
    if( value instanceof Long )
        sizeInBytes = BigInteger.valueOf(((Long)value).longValue());
    else
        sizeInBytes = (BigInteger)value;

    if(sizeInBytes == null) return retStr.toString();//empty string

  try{

  // Convert into proper display string.
  BigInteger size1 = sizeInBytes;
  BigInteger mod1 = BigInteger.ZERO;
  // Zero and negative counts land here and are printed unchanged.
  if(sizeInBytes.compareTo(BigInteger.ONE) == -1){//less than 1 byte
    retStr.append(sizeInBytes.toString());
    retStr.append(" Byte");
  }
  else if(sizeInBytes.compareTo(ByteSizeConverter.ONE_KILOBYTE) == -1){//less than 1 KB
    retStr.append(sizeInBytes.toString());
    retStr.append("Bytes");
  }
  else if(sizeInBytes.compareTo(ByteSizeConverter.ONE_MEGABYTE) == -1){//kilobyte
    size1 =  sizeInBytes.divide(ByteSizeConverter.ONE_KILOBYTE);//size1 now holds nKB
    mod1 = sizeInBytes.mod(ByteSizeConverter.ONE_KILOBYTE);

    // The remainder is scaled to hundredths of a unit with half-up rounding: (mod1*100 + 512) /
    // 1024. For 1536 bytes, size1 is 1 and mod1 is 512, so (51200+512)/1024 = 50 and the output is
    // "1.50KB"; the result is always between 0 and 100.
    BigInteger bi1 = mod1.multiply(new BigInteger("100"));//mod1*100
    BigInteger bi2 = ByteSizeConverter.ONE_KILOBYTE.divide(new BigInteger("2"));//1024/2
    BigInteger bi3 = ByteSizeConverter.ONE_KILOBYTE;

    mod1 = bi1.add(bi2).divide(bi3);//mod1 holds ..%

    //round to two decimal places
    if(mod1.compareTo(BigInteger.ZERO) == 0){
      retStr.append(size1.toString());
      retStr.append("KB");
    }
    else if(mod1.compareTo(BigInteger.TEN) == -1){//1-9
      retStr.append(size1);
      retStr.append(".");
      retStr.append("0");
      retStr.append(mod1.toString());
      retStr.append("KB");
    }
    else if(mod1.compareTo(new BigInteger("100")) == 0){//rounded up to the next unit
      size1 = size1.add(BigInteger.ONE);
      retStr.append(size1.toString());
      retStr.append("KB");
    }
    else{
      retStr.append(size1.toString());
      retStr.append(".");
      retStr.append(mod1.toString());
      retStr.append("KB");
    }
  }
  else if(sizeInBytes.compareTo(ByteSizeConverter.ONE_GIGABYTE) == -1){//megabyte
    size1 =  sizeInBytes.divide(ByteSizeConverter.ONE_MEGABYTE);//size1 now holds nMB
    mod1 = sizeInBytes.mod(ByteSizeConverter.ONE_MEGABYTE);

    BigInteger bi1 = mod1.multiply(new BigInteger("100"));//mod1*100
    BigInteger bi2 = ByteSizeConverter.ONE_MEGABYTE.divide(new BigInteger("2"));//half a megabyte
    BigInteger bi3 = ByteSizeConverter.ONE_MEGABYTE;

    mod1 = bi1.add(bi2).divide(bi3);//mod1 holds ..%

    //round to two decimal places
    if(mod1.compareTo(BigInteger.ZERO) == 0){
      retStr.append(size1.toString());
      retStr.append("MB");
    }
    else if(mod1.compareTo(BigInteger.TEN) == -1){//1-9
      retStr.append(size1);
      retStr.append(".");
      retStr.append("0");
      retStr.append(mod1.toString());
      retStr.append("MB");
    }
    else if(mod1.compareTo(new BigInteger("100")) == 0){//rounded up to the next unit
      size1 = size1.add(BigInteger.ONE);
      retStr.append(size1.toString());
      retStr.append("MB");
    }
    else{
      retStr.append(size1.toString());
      retStr.append(".");
      retStr.append(mod1.toString());
      retStr.append("MB");
    }
  }
  else if(sizeInBytes.compareTo(ByteSizeConverter.ONE_TERABYTE) == -1){//gigabyte
  size1 =  sizeInBytes.divide(ByteSizeConverter.ONE_GIGABYTE);//size1 now holds nGB
  mod1 = sizeInBytes.mod(ByteSizeConverter.ONE_GIGABYTE);

  BigInteger bi1 = mod1.multiply(new BigInteger("100"));//mod1*100
  BigInteger bi2 = ByteSizeConverter.ONE_GIGABYTE.divide(new BigInteger("2"));//half a gigabyte
  BigInteger bi3 = ByteSizeConverter.ONE_GIGABYTE;

  mod1 = bi1.add(bi2).divide(bi3);//mod1 holds ..%

    //round to two decimal places
    if(mod1.compareTo(BigInteger.ZERO) == 0){
      retStr.append(size1.toString());
      retStr.append("GB");
    }
    else if(mod1.compareTo(BigInteger.TEN) == -1){//1-9
      retStr.append(size1);
      retStr.append(".");
      retStr.append("0");
      retStr.append(mod1.toString());
      retStr.append("GB");
    }
    else if(mod1.compareTo(new BigInteger("100")) == 0){//rounded up to the next unit
      size1 = size1.add(BigInteger.ONE);
      retStr.append(size1.toString());
      retStr.append("GB");
    }
    else{
      retStr.append(size1.toString());
      retStr.append(".");
      retStr.append(mod1.toString());
      retStr.append("GB");
    }
  }
  else{//TB
  size1 =  sizeInBytes.divide(ByteSizeConverter.ONE_TERABYTE);//size1 now holds nTB
  mod1 = sizeInBytes.mod(ByteSizeConverter.ONE_TERABYTE);

  BigInteger bi1 = mod1.multiply(new BigInteger("100"));//mod1*100
  BigInteger bi2 = ByteSizeConverter.ONE_TERABYTE.divide(new BigInteger("2"));//half a terabyte
  BigInteger bi3 = ByteSizeConverter.ONE_TERABYTE;

  mod1 = bi1.add(bi2).divide(bi3);//mod1 holds ..%

      //round to two decimal places
      if(mod1.compareTo(BigInteger.ZERO) == 0){
        retStr.append(size1.toString());
        retStr.append("TB");
      }
      else if(mod1.compareTo(BigInteger.TEN) == -1){//1-9
        retStr.append(size1);
        retStr.append(".");
        retStr.append("0");
        retStr.append(mod1.toString());
        retStr.append("TB");
      }
      else if(mod1.compareTo(new BigInteger("100")) == 0){//rounded up to the next unit
        size1 = size1.add(BigInteger.ONE);
        retStr.append(size1.toString());
        retStr.append("TB");
      }
      else{
        retStr.append(size1.toString());
        retStr.append(".");
        retStr.append(mod1.toString());
        retStr.append("TB");
      }
  }

  }
  catch(Exception e)
  {
    logger.log(Level.INFO,
               new StringBuffer().append(
                   "ByteSizeConverter::Exception occured :")
               .append(e.getMessage()).toString());
  }

    return retStr.toString();
  }
}
