/*
 * Carries eight string attributes from a JSP tag into the SAS topology component, paired with the
 * renderer through a shared type string. Each setter stores the raw attribute text, and
 * setProperties passes every value to TagUtil.setObject under the property name the renderer later
 * reads through the component's getters. release clears all eight fields so a reused tag instance
 * starts empty.
 */
package com.alderia.jsf.component.sastopology;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class SasTopologyTag extends UIComponentTag{

	/**
	 * getComponentType and getRendererType both return this one value.
	 */
	public static final String COMPONENT_TYPE = "com.alderia.jsf.SasTopology";
	
	public static final String RENDERER_TYPE = "com.alderia.jsf.SasTopology";
	
	private String topologyMap;
	private String enclstipMap;
	private String ctrlstipMap;
	private String portstipMap;
	private String linesMap;
	private String pointsMap;
	private String linestatusMap;
	private String linewidthsMap;
	
	public String getComponentType() {
		return COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return RENDERER_TYPE;
	}
	
	/**
	 * super.setProperties runs first for the standard tag attributes. Each name passed here must
	 * match the component property the renderer reads, such as topologyMap through getTopologyMap.
	 * Attributes never set are still passed, as null.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		TagUtil.setObject(component, "topologyMap", this.topologyMap);
		TagUtil.setObject(component, "enclstipMap", this.enclstipMap);
		TagUtil.setObject(component, "ctrlstipMap", this.ctrlstipMap);
		TagUtil.setObject(component, "portstipMap", this.portstipMap);
		TagUtil.setObject(component, "linesMap", this.linesMap);
		TagUtil.setObject(component, "pointsMap", this.pointsMap);
		TagUtil.setObject(component, "linestatusMap", this.linestatusMap);
		TagUtil.setObject(component, "linewidthsMap", this.linewidthsMap);
	}
	
	/**
	 * Clears every attribute after the standard release so no value carries over to the next use
	 * of this handler.
	 */
	public void release() {
		super.release();
		topologyMap = null;
		enclstipMap = null;
		ctrlstipMap =null;
		portstipMap = null;
		linesMap = null;
		pointsMap = null;
		linestatusMap = null;
		linewidthsMap = null;
	}
		
	public String getTopologyMap() {
		return this.topologyMap;
	}
	
	public String getCtrlstipMap() {
		return ctrlstipMap;
	}
	
	public String getEnclstipMap() {
		return enclstipMap;
	}
	
	public String getPortstipMap() {
		return portstipMap;
	}
	
	public String getLinestatusMap() {
		return linestatusMap;
	}
	
	public String getLinewidthsMap() {
		return linewidthsMap;
	}
	
	public String getPointsMap() {
		return pointsMap;
	}
	
	public String getLinesMap() {
		return linesMap;
	}

	public void setTopologyMap(String topologyMap) {
		this.topologyMap = topologyMap;
	}
	
	public void setCtrlstipMap(String ctrlstipMap) {
		this.ctrlstipMap = ctrlstipMap;
	}
	
	public void setEnclstipMap(String enclstipMap) {
		this.enclstipMap = enclstipMap;
	}
	
	public void setPortstipMap(String portstipMap) {
		this.portstipMap = portstipMap;
	}
	
	public void setLinestatusMap(String linestatusMap) {
		this.linestatusMap = linestatusMap;
	}
	
	public void setLinewidthsMap(String linewidthsMap) {
		this.linewidthsMap = linewidthsMap;
	}
	
	public void setPointsMap(String pointsMap) {
		this.pointsMap = pointsMap;
	}
	
	public void setLinesMap(String linesMap) {
		this.linesMap = linesMap;
	}
	
}
