/*
 * Holds the input page's values and the fixed sizes shown by the converters. The setters take what
 * a submit posts, and the getters seed the first render.
 */
package com.alderia.jsf.example;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Values of the example's input page (session scope, so a submit keeps them).
 */
public class InputBean {

  /**
   * 1610612736 = 1.5 × 1024³ bytes, so the page opens showing 1.50.
   */
  private BigInteger capacity = new BigInteger("1610612736");
  /**
   * Left null so that the time input preselects the current hour.
   */
  private String time;
  private String date = "10:20:30";
  private List chosen = new ArrayList();
  /**
   * Empty, so the selectItems bound here starts with nothing chosen.
   */
  private List noItems = new ArrayList();

  public InputBean() {
    // Starts the chosen list with b, which the page shows as [b].
    chosen.add("b");
  }

  public BigInteger getCapacity() {
    return capacity;
  }

  public void setCapacity(BigInteger capacity) {
    this.capacity = capacity;
  }

  public BigInteger getMaxCapacity() {
    // 2 × 1024⁴ = 2199023255552 bytes.
    return new BigInteger("2199023255552");
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public List getChosen() {
    return chosen;
  }

  public void setChosen(List chosen) {
    this.chosen = chosen;
  }

  public List getNoItems() {
    return noItems;
  }

  public void setNoItems(List noItems) {
    this.noItems = noItems;
  }

  public Long getSmallSize() {
    // 1536 / 1024 gives 1.50KB on the page.
    return new Long(1536);
  }

  public BigInteger getLargeSize() {
    return new BigInteger("5368709120");
  }

  public Integer getRaid5() {
    return new Integer(5);
  }

  public Integer getRaid1() {
    return new Integer(1);
  }
}
