/*
 * Models an enclosure as a type name, a slot count and a list of PDSlot children; the constructor
 * stores the given list by reference, so addChild and getChildren act on the caller's own list.
 */
package com.alderia.jsf.model;

import java.util.ArrayList;
import java.util.List;

public class Enclosure {
	 private List 		_children;

	private String enclosureType;
	/**
	 * noOfSlots is stored separately, and nothing ties it to getChildrenCount, which reports the
	 * list's actual size.
	 */
	private int noOfSlots;

	

	public Enclosure(String enclosureType,int noOfSlots,ArrayList pdSlotList){
		this._children =  pdSlotList;
		this.enclosureType =enclosureType;
		this.noOfSlots =noOfSlots;
    }
    public List getChildren()
    {
    	return _children;
    }

    public boolean hasChildren()
    {
        return !_children.isEmpty();
    }
	
    public int getChildrenCount()
    {
        return _children.size();
    }
    
    public void addChild(PDSlot pdSlot)
    {
    	_children.add( pdSlot);
    }
	public String getEnclosureType() {
		return enclosureType;
	}

	public int getNoOfSlots() {
		return noOfSlots;
	}

	public void setEnclosureType(String enclosureType) {
		this.enclosureType = enclosureType;
	}

	public void setNoOfSlots(int noOfSlots) {
		this.noOfSlots = noOfSlots;
	}

}
