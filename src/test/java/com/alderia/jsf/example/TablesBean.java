package com.alderia.jsf.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

/**
 * The example's tables page: rows for the pagers, the drives of the tabledViews and the state of
 * the pageNavigate (session scope, so its page and slice survive the clicks).
 */
public class TablesBean {

  private int page = 1;
  private String slice = "records 1-25";
  private String selected;
  private String message;

  public List getRows25() {
    return rows(25);
  }

  public List getRows20() {
    return rows(20);
  }

  public List getRows0() {
    return rows(0);
  }

  private List rows(int count) {
    List rows = new ArrayList();
    for (int i = 1; i <= count; i++) {
      rows.add("Row " + i);
    }
    return rows;
  }

  public int getPage() {
    return page;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public String getSlice() {
    return slice;
  }

  /** pageNavigate's action: the records of the current page, 25 a page out of 120. */
  public String load() {
    slice = "records " + ((page - 1) * 25 + 1) + "-" + Math.min(page * 25, 120);
    return null;
  }

  /** Three logical drives of 1000 GB in all. */
  public List getDrives() {
    List drives = new ArrayList();
    drives.add(drive("LD 1", 5, 300));
    drives.add(drive("LD 2", 1, 200));
    drives.add(drive("LD 3", 0, 100));
    return drives;
  }

  /** The drives and the free space after them, for the capacity bar. */
  public List getSpace() {
    List space = getDrives();
    Map free = drive("free", -1, 400);
    free.put("type", "0");
    space.add(free);
    return space;
  }

  private Map drive(String name, int raidLevel, int capacity) {
    Map drive = new HashMap();
    drive.put("name", name);
    drive.put("raidLevel", String.valueOf(raidLevel));
    drive.put("capacity", String.valueOf(capacity));
    drive.put("totalCapacity", "1000");
    drive.put("type", "1");
    return drive;
  }

  public String getSelected() {
    return selected;
  }

  public void setSelected(String selected) {
    this.selected = selected;
  }

  public String getMessage() {
    return message;
  }

  /** tabledView's actionListener. */
  public void select(ActionEvent event) {
    message = "selected " + selected;
  }
}
