package com.alderia.jsf.example;

/**
 * Values for the example's output page (processBar, write).
 */
public class OutputBean {

  public Integer getProgress() {
    return new Integer(40);
  }

  public String getMarkup() {
    return "<b>bold</b> & co";
  }
}
