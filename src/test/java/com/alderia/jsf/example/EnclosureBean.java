/*
 * Supplies fixed data for the enclosure example page: drive maps and a highlight list for the
 * enclosure view, PDSlot objects for the front view, and string maps for the topology, tips and
 * connecting lines. Every map getter builds a new HashMap through map from alternating keys and
 * values, so callers never share instances between calls.
 */
package com.alderia.jsf.example;

import java.util.ArrayList;
import java.util.HashMap;

import com.alderia.jsf.model.PDSlot;

/**
 * Drives and topology of the example's enclosure page.
 */
public class EnclosureBean {

  /** enclosure: slots 1-6 of 15; slot 5 is highlighted. */
  public ArrayList getPdData() {
    ArrayList drives = new ArrayList();
    drives.add(drive("1", "OK"));
    drives.add(drive("2", "Dead"));
    drives.add(drive("3", "Rebuilding"));
    drives.add(drive("4", "Migration Running"));
    drives.add(drive("5", "OK"));
    drives.add(drive("6", "Not Accessible"));
    return drives;
  }

  /**
   * Every drive map carries the same six keys. Only the id and status vary, and Location is built
   * from the id.
   */
  private HashMap drive(String id, String status) {
    HashMap drive = new HashMap();
    drive.put("DiskID", id);
    drive.put("OperationalStatus", status);
    drive.put("ConfigurationStatus", "Configured");
    drive.put("Model", "ST3300");
    drive.put("ConfigCapacity", "300GB");
    drive.put("Location", "Encl 1 Slot " + id);
    return drive;
  }

  public ArrayList getHighlight() {
    ArrayList highlight = new ArrayList();
    // The highlighted id 5 matches the DiskID of the fifth drive in getPdData.
    highlight.add("5");
    return highlight;
  }

  /** enclosureFrontView: enclosure 1 (15 slots) and enclosure 2 (12 slots). */
  public ArrayList getPdList() {
    ArrayList slots = new ArrayList();
    slots.add(slot(1, 1, "OK", false));
    slots.add(slot(1, 2, "Not Accessible", false));
    slots.add(slot(1, 3, "OK", true));
    slots.add(slot(2, 1, "Dead", false));
    slots.add(slot(2, 2, "Rebuilding", false));
    return slots;
  }

  private PDSlot slot(int enclosure, int id, String status, boolean highlight) {
    PDSlot slot = new PDSlot();
    slot.setEnclosureID(enclosure);
    slot.setID(id);
    // The DiskID is unique across enclosures: enclosure 2 slot 1 gives 2 × 100 + 1 = 201.
    slot.setDiskID(enclosure * 100 + id);
    slot.setOpStatus(status);
    slot.setConfigStatus("Configured");
    slot.setModel("ST3300");
    slot.setConfigCapacity("300GB");
    slot.setLocation("Encl " + enclosure + " Slot " + id);
    slot.setHightlight(highlight);
    return slot;
  }

  /** sasTopology: two enclosures. */
  public HashMap getTopology() {
    return map(new String[] {"sizeTopology", "2", "interfaceType", "SAS2Ports"});
  }

  public HashMap getEnclosureTips() {
    return map(new String[] {"1", "Enclosure 1", "2", "Enclosure 2"});
  }

  public HashMap getControllerTips() {
    return map(new String[] {"1_1", "Controller 1", "1_2", "Controller 2"});
  }

  public HashMap getPortTips() {
    // The tip for 2_1_1 contains a line break.
    return map(new String[] {"1_1_1", "Port 1 of controller 1", "2_1_1", "Expander 1's\nport 1"});
  }

  /** Two lines: controller 1 to enclosure 2 (OK) and controller 2 to enclosure 2 (failed). */
  public HashMap getLines() {
    // Each entry maps a line's start key to its end key. getPoints gives each key's point as a
    // comma-separated pair, and the status and width maps are keyed by the start key.
    return map(new String[] {"c1", "e1", "c2", "e2"});
  }

  public HashMap getPoints() {
    return map(new String[] {"c1", "31,80", "e1", "66,190", "c2", "299,80", "e2", "332,190"});
  }

  public HashMap getLineStatus() {
    return map(new String[] {"c1", "OK", "c2", "Failed"});
  }

  /** The diskArray view: both lines OK. */
  public HashMap getArrayLineStatus() {
    return map(new String[] {"c1", "OK", "c2", "OK"});
  }

  public HashMap getLineWidths() {
    return map(new String[] {"c1", "2", "c2", "3"});
  }

  /**
   * Reads the array as key, value pairs. An odd length ends with an ArrayIndexOutOfBoundsException
   * on the last key, and a repeated key keeps its later value.
   */
  private HashMap map(String[] keysAndValues) {
    HashMap map = new HashMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }
}
