/*
 * Renders an HTML table with one row table per enclosure of a SAS topology component, then a
 * script that draws connecting lines and attaches tooltips to the images in those rows.
 * encodeBegin resolves the image and script paths and copies the component's eight maps into
 * fields. It then writes the open outer table with its divTopology drawing div and the enclosure
 * rows. encodeEnd closes the outer table and emits the script, reading the same fields. So the two
 * calls must run in that order on one renderer. The ids written in the rows (encl1, ctrl1_2,
 * port2_1_3) are the targets of the tooltip calls built from the tip maps' keys.
 */
package com.alderia.jsf.component.sastopology;

import com.alderia.jsf.servlet.Resource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class SasTopologyRenderer extends Renderer {
	
	/**
	 * Classpath-relative resource paths that encodeBegin passes to Resource.getResourceString; the
	 * results are kept in the path fields below.
	 */
	private static final String PATH_BACKECTRL_IMGFILE = "images/backEctrl.gif";
	private static final String PATH_BACKJCTRL_IMGFILE = "images/backJctrl.gif";
	private static final String PATH_BACKS2CTRL_IMGFILE = "images/backS2ctrl.gif";
	private static final String PATH_BACKS4CTRL_IMGFILE = "images/backS4ctrl.gif";
	private static final String PATH_BACKECHASSIS_IMGFILE = "images/backEchassis.gif";
	private static final String PATH_BLANK_IMGFILE = "images/blank.gif";
	/**
	 * Unlike the others, this path is not resolved in encodeBegin; encodeJSCode hands it to
	 * Resource.getHeader and writes whatever that returns.
	 */
	private static final String PATH_JSFILE = "js/sastopology.js";
    private static final String PATH_JSFILE_GRAPHICS = "js/wz_jsgraphics.js";

	private Logger logger = Logger.getLogger("com.alderia.jsf.component.sastopology Logger");
	

	/**
	 * Filled on every encodeBegin and read by the row writers and encodeJSCode, so they hold the
	 * values of the latest render.
	 */
	private String pathBackEctrlImg;
	private String pathBackJctrlImg;
	private String pathBackS2ctrlImg;
	private String pathBackS4ctrlImg;
	private String pathBackEchassisImg;
	private String pathBlankImg;
    private String pathGrapgicsJS;
		
	/**
	 * Copied from the component in encodeBegin. topologyMap needs "sizeTopology" and
	 * "interfaceType" and may hold encl<N>_expander1/2_numports. linesMap maps a start point key
	 * to an end point key, and pointsMap maps a point key to its coordinates. linestatusMap and
	 * linewidthsMap are keyed by the start key. The three tip maps are keyed by image id suffixes.
	 */
	private HashMap topologyMap;
	private HashMap enclstipMap;
	private HashMap ctrlstipMap;
	private HashMap portstipMap;
	private HashMap linesMap;
	private HashMap pointsMap;
	private HashMap linestatusMap;
	private HashMap linewidthsMap;
	/** Set once encodeBegin has opened the table, which encodeEnd then closes. */
	private boolean tableOpened;
	

	/**
	 * Returning false leaves any child components to the framework, so they are encoded between
	 * encodeBegin and encodeEnd, inside the still-open outer cell.
	 */
	public boolean getRendersChildren(){
		return false;
	}
	
	/**
	 * Any exception while resolving paths or writing rows is logged at INFO and not rethrown, so
	 * encodeEnd still runs afterwards; it writes nothing when the table was never opened.
	 */
	public void encodeBegin(FacesContext context,UIComponent component) throws IOException{
		
		ResponseWriter writer = context.getResponseWriter();
		UISasTopology uiSasTopology = (UISasTopology)component;
		// Reset on each call so a true value from an earlier render cannot make encodeEnd close a
		// table this render never opened.
		tableOpened = false;
		try {
			pathBackEctrlImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BACKECTRL_IMGFILE);
			pathBackJctrlImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BACKJCTRL_IMGFILE);
			pathBackS2ctrlImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BACKS2CTRL_IMGFILE);
			pathBackS4ctrlImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BACKS4CTRL_IMGFILE);
			pathBackEchassisImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BACKECHASSIS_IMGFILE);
	        pathBlankImg = Resource.getResourceString(context, SasTopologyRenderer.class, PATH_BLANK_IMGFILE);
	        pathGrapgicsJS = Resource.getResourceString(context,SasTopologyRenderer.class, PATH_JSFILE_GRAPHICS);
	        
	        //Get map value
	        topologyMap = uiSasTopology.getTopologyMap();
	        enclstipMap = uiSasTopology.getEnclstipMap();
	        ctrlstipMap = uiSasTopology.getCtrlstipMap();
	        portstipMap = uiSasTopology.getPortstipMap();
	        linesMap = uiSasTopology.getLinesMap();
	        pointsMap = uiSasTopology.getPointsMap();
	        linestatusMap = uiSasTopology.getLinestatusMap();
	        linewidthsMap = uiSasTopology.getLinewidthsMap();
	        
	        //do render
	        encodeJSTableBegin(context,component);
	        // Set only once the opening markup is written. If path or map lookup throws, nothing
	        // is emitted at all. If a row fails afterwards, encodeEnd still closes the outer
	        // table.
	        tableOpened = true;
	        encodeJSTableChildren(context,component);
		} catch (Exception ex) {
			logger.log(Level.INFO,"SasTopologyRenderer:encodeBegin:Exception Occured::"+ex.toString());
		}
	}
	
	public void encodeEnd(FacesContext context,UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		if(!tableOpened){
			return;
		}
		encodeJSTableEnd(context,component);
		encodeJSCode(context,component);
	}
	
	/**
	 * Leaves the outer table, row and cell open; encodeJSTableEnd closes them in reverse order.
	 * The empty relatively positioned div with id divTopology, 535px wide, is the element the
	 * script's jsGraphics object draws into.
	 */
	public void encodeJSTableBegin(FacesContext context,UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("table",component);
		writer.writeAttribute("align","center", "center");
		writer.writeAttribute("cellspacing","0","cellspacing");
		writer.writeAttribute("cellpadding","0","cellpadding");
		writer.writeAttribute("boder","0", null);
		writer.startElement("tr",component);
		writer.startElement("td",component);
		writer.writeAttribute("align","center", null);
		writer.startElement("div",component);
		writer.writeAttribute("id","divTopology", null);
		writer.writeAttribute("style","position:relative;width:535px;", null);
		writer.endElement("div");
	}
	
	public void encodeJSTableChildren(FacesContext context,UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
    	// sizeTopology must be a decimal string. A missing or non-numeric value throws here and
    	// the exception is caught in encodeBegin. For example, "3" writes rows numbered 1 to 3
    	// with image ids encl1, encl2 and encl3.
    	int sizeTopology = Integer.parseInt((String)topologyMap.get("sizeTopology"));
    	String interfaceType = (String)topologyMap.get("interfaceType");
    	// Pass i writes enclosure i+1 as a 550x105 table holding its label, images and ports,
    	// followed by a 535x5 spacer table.
    	for(int i=0;i<sizeTopology;i++){
			String enclosureID = ""+(i+1);
			String ctrlImg1 = pathBackJctrlImg;
			String ctrlImg2 = pathBackJctrlImg;
			// Only the first enclosure picks controller images by interfaceType: SAS2Ports gives
			// the S2 image, SAS4Ports the S4 image, and FC or any other value the E image. Later
			// enclosures keep the J image.
			if(i==0){
				if("SAS2Ports".equals(interfaceType)){
					ctrlImg1 = pathBackS2ctrlImg;
					ctrlImg2 = pathBackS2ctrlImg;
				}else if("SAS4Ports".equals(interfaceType)){
					ctrlImg1 = pathBackS4ctrlImg;
					ctrlImg2 = pathBackS4ctrlImg;
				}else if("FC".equals(interfaceType)){
					ctrlImg1 = pathBackEctrlImg;
					ctrlImg2 = pathBackEctrlImg;
				}else{
					ctrlImg1 = pathBackEctrlImg;
					ctrlImg2 = pathBackEctrlImg;
				}
			}
	        
			String enclname = new StringBuffer().append("encl").append(String.valueOf(i+1)).toString();
			String numPorts0 = (String)topologyMap.get(new StringBuffer().append(enclname).append("_expander1_numports").toString());
			String numPorts1 = (String)topologyMap.get(new StringBuffer().append(enclname).append("_expander2_numports").toString());
	        // An expander reporting exactly "0" ports shows the blank image in its half. A missing
	        // key leaves the controller image chosen above.
	        if("0".equals(numPorts0)){
	        	ctrlImg1 = pathBlankImg;
	        }
	        if("0".equals(numPorts1)){
	        	ctrlImg2 = pathBlankImg;
	        }
	        
	        writer.startElement("table",component);
	        writer.writeAttribute("border","0",null);
	        writer.writeAttribute("cellpadding","0",null);
	        writer.writeAttribute("cellspacing","0",null);
	        writer.writeAttribute("width","550",null);
	        writer.writeAttribute("height","105",null);
	        writer.writeAttribute("align","center",null);
	        writer.startElement("tr",component);
	        writer.startElement("td",component);
	        writer.writeAttribute("width","15",null);
	        writer.writeAttribute("valign","middle",null);
	        writer.writeAttribute("class","text3",null);
	        writer.write(enclosureID);
	        writer.endElement("td");   
	        
	        writer.startElement("td",component);
	        writer.writeAttribute("width","535",null);
	        writer.writeAttribute("height","105",null);
	        writer.writeAttribute("valign","top",null);
	        // The chassis image is the cell background; the enclosure, controller and port images
	        // are stacked over it with margins.
	        writer.writeAttribute("background",pathBackEchassisImg,null);
	        writer.startElement("div",component);
	        writer.writeAttribute("style","margin=top:0px;margin-left:2px",null);
	        //encl image
	        writer.startElement("img",component);
	        // A blank 535x50 placeholder whose id encl<N> is the target of showTooltip calls built
	        // from enclstipMap.
	        writer.writeAttribute("id",new StringBuffer().append("encl").append(String.valueOf(i+1)).toString(),null);
	        writer.writeAttribute("src",pathBlankImg,null);
	        writer.writeAttribute("width","535",null);
	        writer.writeAttribute("height","50",null);
	        writer.endElement("img");
	        writer.endElement("div");
	        //ctrl image
	        writer.startElement("div",component);
	        writer.writeAttribute("style","margin-top:7px;margin-left:2px",null);
	        writer.startElement("img",component);
	        // The left controller image, ctrl<N>_1.
	        writer.writeAttribute("id",new StringBuffer().append("ctrl").append(String.valueOf(i+1)).append("_1").toString(),null);
	        writer.writeAttribute("src",ctrlImg1,null);
	        writer.writeAttribute("width","265",null);
	        writer.writeAttribute("height","46",null);
	        writer.endElement("img");
	        writer.endElement("div");
	        writer.startElement("div",component);
	        // The -46px top margin equals the image height, so this div rises to sit beside the
	        // left controller image. The 268px left offset equals 2 + 265 + 1, leaving a 1px gap.
	        writer.writeAttribute("style","margin-top:-46px;margin-left:268px",null);
	        writer.startElement("img",component);
	        writer.writeAttribute("id",new StringBuffer().append("ctrl").append(String.valueOf(i+1)).append("_2").toString(),null);
	        writer.writeAttribute("src",ctrlImg2,null);
	        writer.writeAttribute("width","265",null);
	        writer.writeAttribute("height","46",null);
	        writer.endElement("img");
	        writer.endElement("div");
	        
	        // Port placeholders are written inside the same cell, after the controllers, so their
	        // negative top margins lay them over the controller images.
	        encodeJSPortsDiv(context,component,i);
	        
	        writer.endElement("td");
	        writer.endElement("tr");
	        writer.endElement("table");
	        
	        writer.startElement("table",component);
	        writer.writeAttribute("border","0",null);
	        writer.writeAttribute("cellpadding","0",null);
	        writer.writeAttribute("cellspacing","0",null);
	        writer.writeAttribute("width","535",null);
	        writer.writeAttribute("height","5",null);
	        writer.writeAttribute("align","center",null);
	        writer.startElement("tr",component);
	        writer.startElement("td",component);
	        writer.writeAttribute("width","535",null);
	        writer.writeAttribute("height","5",null);
	        writer.endElement("td");
	        writer.endElement("tr");
	        writer.endElement("table");
    	}
	}
	
	public void encodeJSTableEnd(FacesContext context,UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		
		writer.endElement("td");
		writer.endElement("tr");
		writer.endElement("table");
	}
	
	/**
	 * number is the zero-based enclosure index. Index 0 gets two ports (port1_1_1 and port1_2_1),
	 * any higher index gets six, and a negative index writes nothing.
	 */
	public void encodeJSPortsDiv(FacesContext context,UIComponent component,int number) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		
		if(number == 0){
			//ports of the first enclosure
			writer.startElement("div",component);
			writer.writeAttribute("style","margin-top:-27px;margin-left:20px",null);
			writer.startElement("img",component);
			writer.writeAttribute("id","port1_1_1",null);
			writer.writeAttribute("src",pathBlankImg,null);
			writer.writeAttribute("width","22",null);
			writer.writeAttribute("height","12",null);
			writer.endElement("img");
			writer.endElement("div");
			writer.startElement("div",component);
			writer.writeAttribute("style","margin-top:-12px;margin-left:288px",null);
			writer.startElement("img",component);
			writer.writeAttribute("id","port1_2_1",null);
			writer.writeAttribute("src",pathBlankImg,null);
			writer.writeAttribute("width","20",null);
			writer.writeAttribute("height","12",null);
			writer.endElement("img");
			writer.endElement("div");
		}else if(number > 0 ){
			// Ids follow port<enclosure>_<controller>_<port>; number 1 gives port2_1_1 to
			// port2_2_3. After the first div, each -12px top margin matches the image height, so
			// all six sit on one line at the listed left offsets.
			String[] idPortImg = new String[6];
	        String[] styleDiv = new String[6];
	        idPortImg[0] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_1_1").toString();
	        idPortImg[1] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_1_2").toString();
	        idPortImg[2] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_1_3").toString();
	        idPortImg[3] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_2_1").toString();
	        idPortImg[4] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_2_2").toString();
	        idPortImg[5] = new StringBuffer().append("port").append(String.valueOf(number+1)).append("_2_3").toString();
	        styleDiv[0] = "margin-top:-29px;margin-left:55px";
	        styleDiv[1] = "margin-top:-12px;margin-left:100px";
	        styleDiv[2] = "margin-top:-12px;margin-left:146px";
	        styleDiv[3] = "margin-top:-12px;margin-left:321px";
	        styleDiv[4] = "margin-top:-12px;margin-left:366px";
	        styleDiv[5] = "margin-top:-12px;margin-left:412px";
	        for(int i=0;i<6;i++){
	        	writer.startElement("div",component);
	        	writer.writeAttribute("style",styleDiv[i],null);
	        	writer.startElement("img",component);
	        	writer.writeAttribute("id",idPortImg[i],null);
	        	writer.writeAttribute("src",pathBlankImg,null);
	        	writer.writeAttribute("width","22",null);
	        	writer.writeAttribute("height","12",null);
	        	writer.endElement("img");
	        	writer.endElement("div");
	        }
		}
	}
	
	/**
	 * The library scripts are emitted before the inline block so that jsGraphics, ylib_getObj and
	 * ylib_addEvt are defined when the block runs.
	 */
	private void encodeJSCode(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        //Write js lib and code to do JS interface logic
        writer.write("\n");
        // Written with write rather than writeText, so the returned markup goes out unescaped
        // ahead of the graphics library script.
        writer.write(Resource.getHeader(context, SasTopologyRenderer.class, PATH_JSFILE));
        writer.startElement("script",component);
        writer.writeAttribute("type","text/javascript",null);
        writer.writeAttribute("src",pathGrapgicsJS,null);
        writer.endElement("script");
        writer.write("\n");
        
        writer.startElement("script",component);
        writer.writeAttribute("type","text/javascript",null);
        // jg draws into divTopology, which encodeJSTableBegin placed in the page before this
        // script.
        writer.writeText("var jg = new jsGraphics(\"divTopology\");\n",null);
        // pointsMap is read only when linesMap has entries, and a line is drawn only when both
        // endpoints are in pointsMap. For example, lines {a=b}, points {a="10,20", b="30,40"},
        // status {a="OK"} and width {a="2"} give a green setColor, setStroke(2) and
        // drawLine(10,20,30,40).
        if(linesMap!=null&&linesMap.size()>0){
        	Iterator itKeyLines = linesMap.keySet().iterator();
        	while(itKeyLines.hasNext()){
        		String from = (String)itKeyLines.next();
        		String to = (String)linesMap.get(from);
        		if(pointsMap.containsKey(from)&&pointsMap.containsKey(to)){
        			String pointFrom = getMapValue(pointsMap,from);
        			String pointTo = getMapValue(pointsMap,to);
        			// Status and width are looked up by the start key, so each start key yields at
        			// most one line. getMapValue gives "" when a key is absent.
        			String lineStatus = getMapValue(linestatusMap,from);
        			String lineWidth = getMapValue(linewidthsMap,from);
        			// Any other status, including an absent one, draws in red.
        			if("OK".equals(lineStatus)){
        				writer.writeText("jg.setColor(\"#00FF00\");\n",null);
        			}else{
        				writer.writeText("jg.setColor(\"#FF0000\");\n",null);
        			}
        			writer.writeText(new StringBuffer().append("jg.setStroke(").append(lineWidth).append(");\n").toString(),null);	
            		writer.writeText(new StringBuffer().append("jg.drawLine(").append(pointFrom).append(",").append(pointTo).append(");\n").toString(),null);
            	}
            }
        }
        // Called once, after every line has been queued, so all lines appear together.
        writer.writeText("jg.paint();\n",null);
        // ylib_getObj and ylib_addEvt come from js/sastopology.js; overlib and nd must already be
        // defined on the page.
        // The handler keeps str itself, so a tooltip is quoted once, by jsString below.
        writer.writeText("function showTooltip(id,str) {\n\to=ylib_getObj(id); " +
        		"\tylib_addEvt(o,'mouseover',function() { return overlib(str,HAUTO); });" +
        		"\tylib_addEvt(o,'mouseout',new Function(\"return nd()\"));\n  }\n",null);
        
        // Each key is appended to a fixed prefix to form an image id; key "2_1" in ctrlstipMap
        // targets ctrl2_1. Only the tip text goes through jsString; the key is inserted as is.
        // Calls follow HashMap iteration order.
        if(enclstipMap!=null&&enclstipMap.size()>0){
        	Iterator iterKeyEnclstipMap = enclstipMap.keySet().iterator();
        	while(iterKeyEnclstipMap.hasNext()){
        		String idencl = (String)iterKeyEnclstipMap.next();
        		String tipencl = (String)enclstipMap.get(idencl);
        		writer.writeText(new StringBuffer().append("showTooltip('encl").append(idencl).append("','").append(jsString(tipencl)).append("');\n").toString(),null);	
        	}
        }
        if(ctrlstipMap!=null&&ctrlstipMap.size()>0){
        	Iterator iterKeyCtrlstipMap = ctrlstipMap.keySet().iterator();
        	while(iterKeyCtrlstipMap.hasNext()){
        		String idctrl = (String)iterKeyCtrlstipMap.next();
        		String tipctrl = (String)ctrlstipMap.get(idctrl);
        		writer.writeText(new StringBuffer().append("showTooltip('ctrl").append(idctrl).append("','").append(jsString(tipctrl)).append("');\n").toString(),null);	
        	}
        }
        if(portstipMap!=null&&portstipMap.size()>0){
        	Iterator iterKeyPortstipMap = portstipMap.keySet().iterator();
        	while(iterKeyPortstipMap.hasNext()){
        		String idport = (String)iterKeyPortstipMap.next();
        		String tipport = (String)portstipMap.get(idport);
        		writer.writeText(new StringBuffer().append("showTooltip('port").append(idport).append("','").append(jsString(tipport)).append("');\n").toString(),null);	
        	}
        }
        writer.endElement("script");
        writer.write("\n");
        
    }
	
	/**
	 * Escapes text for a single-quoted script string: "it's" gives "it\'s" and a line break "\n".
	 */
	private String jsString(String text) {
		// A null tip returns null, which the caller's StringBuffer appends as the text "null".
		if(text == null){
			return null;
		}
		// Backslashes are doubled first so that the backslashes added by the later replacements
		// are not doubled again.
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
	}

	/**
	 * Returns "" for an absent key, but null for a key that is present and mapped to null.
	 */
	private String getMapValue(HashMap map, String key) {
		String result = null;
		if(map.containsKey(key)){
			result = (String)map.get(key);
			return result;
		}
		return "";
	}

}
