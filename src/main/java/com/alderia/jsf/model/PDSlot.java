/*
 * Plain data holder for one slot entry, the kind Enclosure keeps as a child: three int
 * identifiers, several display strings and a highlight flag, each read and written only through
 * its own getter and setter, with no checks or derived values.
 */
package com.alderia.jsf.model;

public class PDSlot {
	
	/**
	 * The three identifiers default to 0 until their setters run, so 0 cannot be told apart from
	 * unset.
	 */
	private int ID;
	private int diskID;
	private int enclosureID;
	
	private String opStatus;
	private String configStatus;
	private String model;
	/**
	 * Capacity is held as a String, so no arithmetic or unit conversion happens here; it comes
	 * back exactly as set.
	 */
	private String configCapacity;
	private String location;
	
	
	private String type;
	/**
	 * Stays false until setHightlight(true) is called.
	 */
	private boolean hightlight;

	

	public String getConfigCapacity() {
		return configCapacity;
	}

	public String getConfigStatus() {
		return configStatus;
	}

	

	public boolean isHightlight() {
		return hightlight;
	}

	

	public String getLocation() {
		return location;
	}

	

	public String getModel() {
		return model;
	}

	

	public String getOpStatus() {
		return opStatus;
	}

	

	public String getType() {
		return type;
	}

	public int getEnclosureID() {
		return enclosureID;
	}

	public int getDiskID() {
		return diskID;
	}

	public int getID() {
		return ID;
	}

	public void setOpStatus(String opStatus) {
		this.opStatus = opStatus;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setHightlight(boolean hightlight) {
		this.hightlight = hightlight;
	}

	public void setConfigStatus(String configStatus) {
		this.configStatus = configStatus;
	}

	public void setConfigCapacity(String configCapacity) {
		this.configCapacity = configCapacity;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setEnclosureID(int enclosureID) {
		this.enclosureID = enclosureID;
	}

	public void setDiskID(int diskID) {
		this.diskID = diskID;
	}

	public void setID(int id) {
		ID = id;
	}

}
