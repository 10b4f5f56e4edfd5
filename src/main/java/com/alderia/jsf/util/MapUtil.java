/*
 * Wraps a Map and reads typed values by key. Each getter casts map.get(key) to the requested boxed
 * or array type and returns the caller's default when the key is absent or maps to null. A value
 * of another type makes the cast throw ClassCastException instead of falling back to the default,
 * and nothing is converted or parsed. Arrays come back as the stored reference.
 */
package com.alderia.jsf.util;

import java.util.Map;

/**
 * Utilities related with Map.
 */
public class MapUtil {
  /**
   * Set only by the constructor, which does not check it; a null map makes every getter throw
   * NullPointerException.
   */
  Map map = null;

  public MapUtil(Map map) {
    this.map = map;
  }

  public Object getObject(String key, Object defaultValue) {
    Object value = map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public String getString(String key, String defaultValue) {
    // A stored Integer under the key throws here; it is not turned into its text.
    String value = (String) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
  	// The string "true" stored under the key throws ClassCastException; it is not parsed.
  	Boolean value = (Boolean) map.get(key);
    if (value == null) return defaultValue;
    return value.booleanValue();
  }

  public int getInt(String key, int defaultValue) {
    // Only an Integer is accepted; a Long or Short stored under the key is not widened or
    // narrowed.
    Integer value = (Integer) map.get(key);
    if (value == null) return defaultValue;
    return value.intValue();
  }

  public byte getByte(String key, byte defaultValue) {
    Byte value = (Byte) map.get(key);
    if (value == null) return defaultValue;
    return value.byteValue();
  }

  public short getShort(String key, short defaultValue) {
    Short value = (Short) map.get(key);
    if (value == null) return defaultValue;
    return value.shortValue();
  }

  public char getChar(String key, char defaultValue) {
    Character value = (Character) map.get(key);
    if (value == null) return defaultValue;
    return value.charValue();
  }

  public float getFloat(String key, float defaultValue) {
    Float value = (Float) map.get(key);
    if (value == null) return defaultValue;
    return value.floatValue();
  }

  public double getDouble(String key, double defaultValue) {
    Double value = (Double) map.get(key);
    if (value == null) return defaultValue;
    return value.doubleValue();
  }

  public String[] getStringArray(String key, String[] defaultValue) {
    // The element type must match exactly: an Object[] holding strings fails this cast.
    String[] value = (String[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public byte[] getByteArray(String key, byte[] defaultValue) {
    byte[] value = (byte[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public int[] getIntArray(String key, int[] defaultValue) {
    // An Integer[] is a different type from int[], so it throws rather than unboxing.
    int[] value = (int[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public char[] getCharArray(String key, char[] defaultValue) {
    char[] value = (char[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public short[] getShortArray(String key, short[] defaultValue) {
    short[] value = (short[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public float[] getFloatArray(String key, float[] defaultValue) {
    float[] value = (float[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }

  public double[] getDoubleArray(String key, double[] defaultValue) {
    // A float[] is not accepted for double[]. A zero-length array is returned as stored, not
    // replaced by the default.
    double[] value = (double[]) map.get(key);
    if (value == null) return defaultValue;
    return value;
  }
  
}
