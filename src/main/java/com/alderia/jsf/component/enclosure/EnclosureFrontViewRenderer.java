/*
 * Draws a front view of one or more drive enclosures as nested HTML tables, followed by a footer
 * hint and an inline script. encodeBegin reads comma-separated enclosure ids and types, matched by
 * position, plus a shared drive list and several attributes, and stores them in instance fields.
 * For each enclosure it picks a background image, a slot count and one of four layouts. It then
 * opens the panel table, draws each slot through encodeSlot and closes the panel. encodeEnd must
 * run after encodeBegin on the same instance, because it reads nodeType, dataList, locate,
 * locateHref, totalSlots and hasError as encodeBegin left them. Its script defines the locate and
 * switchTo functions that the slot onclick handlers call.
 */
package com.alderia.jsf.component.enclosure;

import com.alderia.jsf.model.PDSlot;
import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * <B>EnclosureFrontViewRenderer</B> Renderer Class for Enclosure component to 
 * generate Enclosure Front View. 
 */

public class EnclosureFrontViewRenderer extends Renderer {
    
    
    // Resource paths
    private final static String PATH_ENCLOSURE15_IMGFILE = "images/VtrakFront.gif";
    /**
     * Background images are resolved inside the encodeBegin loop, once per enclosure. The 12-bay,
     * 8-bay, Yosemite, SS4100, SS4600 and NEC AMI images are looked up relative to
     * EnclosureRenderer.class. Only the 15-bay default image is looked up relative to this class.
     */
    private final static String PATH_ENCLOSURE12_IMGFILE = "images/VTrakfront12.gif";
    private final static String PATH_ENCLOSURE8_IMGFILE  = "images/VTrakfront8.gif";
    private final static String PATH_ENCLOSURE_YOSEMITE_VIRENC4_IMGFILE = "images/Yosemite_virtual4.gif";
    private final static String PATH_ENCLOSURE_SS4100_IMGFILE  = "images/SS4100front.gif";
    private final static String PATH_ENCLOSURE_SS4600_IMGFILE  = "images/SS4600front.gif";
    private final static String PATH_ENCLOSURE_NECAMI_IMGFILE  = "images/Yosemite_NEC_AMI.gif";
    
    // Resource paths for LED's
    private final static String PATH_GRAYLED_IMGFILE       = "images/ledGray6.gif";
    /**
     * encodeBegin resolves each LED path through Resource.getResourceString into the matching
     * instance field. The resolved strings become img src values, or are passed to the flashImage
     * script call.
     */
    private final static String PATH_GREENLED_IMGFILE      = "images/ledGreen6.gif";
    private final static String PATH_YELLOWLED_IMGFILE     = "images/ledYellow6.gif";
    private final static String PATH_REDLED_IMGFILE        = "images/ledRed6.gif";
    private final static String PATH_CLEARLED_IMGFILE      = "images/ledClear6.gif";
    private final static String PATH_GREENFLASHLED_IMGFILE = "images/ledGreen6flash.gif";
    private final static String PATH_SELECT_IMGFILE        = "images/select.gif";    
    private final static String PATH_BLANK_IMGFILE        = "images/blank.gif";
    
    
    // Javascript resource
    private final static String PATH_JSFILE = "js/enclosure.js";
    private final static String LOCATE_OBJECT = "_locate";
    
	/*The following are the enclosure types*/
	public final static String ENCTYPE_VTRAK3U15 = "0";
    /**
     * Type codes are compared case-insensitively with each entry of the enclosureType list. A code
     * that is not tested in the encodeBegin chain falls through to the 15-slot layout. That
     * includes ENCTYPE_VTRAK3U15, ENCTYPE_IV3U15 and any unknown value.
     */
    public final static String ENCTYPE_IV3U15 = "1";
    public final static String ENCTYPE_VTRAK2U12 = "2";
    public final static String ENCTYPE_VTRAK2U8  = "3";
    public final static String ENC_TYPE_J300S = "4"; 
	public final static String ENC_TYPE_MX10X_2U12BAY = "5";
    public final static String ENC_TYPE_MX10X_2U8BAY = "6";  
    public final static String ENC_TYPE_E3X0_2U12BAY = "7";
    public final static String ENC_TYPE_YOSEMITE_8400 = "160";
    public final static String ENC_TYPE_YOSEMITE_8404 = "161";
    public final static String ENC_TYPE_YOSEMITE_8408 = "162";    
    public final static String ENC_TYPE_YOSEMITE_8450 = "168";
    public final static String ENC_TYPE_YOSEMITE_8454 = "169";
    public final static String ENC_TYPE_YOSEMITE_8458 = "170";          
	public final static String ENC_TYPE_YOSEMITE_865X = "176"; 
	public final static String ENC_TYPE_YOSEMITE_4650 = "177";    
	public final static String ENC_TYPE_YOSEMITE_8650 = "178";    
    public final static String ENC_TYPE_YOSEMITE_8654 = "179";    
    public final static String ENC_TYPE_YOSEMITE_8650EL = "180";    
    public final static String ENC_TYPE_YOSEMITE_4650EL = "181";    
        
	/**
	 * The SuperSwap codes share the four-slot stacked-LED layout with the Yosemite family, but
	 * each has its own background image.
	 */
	public final static String ENC_TYPE_SUPERSWAP_4100 = "128";
	public final static String ENC_TYPE_SUPERSWAP_4600 = "129";
    /**
     * This type gets its own four-slot layout, in which only the B LED of each slot is drawn.
     */
    public final static String ENC_TYPE_NEC_AMI = "224";
		
    /*The following are the node types */
    public final static String PHYSICALDRIVEGROUPNODE = "PhysicalDriveGroup";
    /**
     * The nodeType attribute is compared with these names, ignoring case. The result selects slot
     * styles, mouse and click handlers, the footer hint and the script block that encodeEnd
     * writes.
     */
    public final static String PHYSICALDRIVENODE = "PhysicalDrive";
    public final static String DISKARRAYNODE = "DiskArray";
    public final static String LOGICALDRIVENODE = "LogicalDrive";
    public final static String SPAREDRIVENODE = "SpareDrive";
    public final static String ENCLOSURENODE = "Enclosure";
    
    /*Image paths*/
    private String enclImg;
    /**
     * These hold resolved image URLs, which exist only after encodeBegin has run. getLedAColor,
     * getLedBColor, encodeSlot and the flashing scripts read them instead of resolving paths
     * again.
     */
    private String grayLED;
    private String greenLED;
    private String yellowLED;
    private String redLED;
    private String greenFlashLED;
    private String seletctImg;
    private String blankImg;
    /**
     * Two levels are used: INFO for failures while drawing panels, and SEVERE for failures while
     * looking up a drive in getPDSlot.
     */
    private Logger logger =
        Logger.getLogger("com.alderia.jsf.component.enclosure Logger");
    /* Local Instance variables */
    private String enclosureType;
    /**
     * enclosureID and enclosureType hold the raw comma lists. The current pair holds the entry
     * being drawn. currentEnclosureID goes into slot ids, the panel label and the empty-slot
     * tooltips, and getPDSlot parses it as an int.
     */
    private String enclosureID;
    private String currentEnclosureID;
    private String currentEnclosureType;
    /**
     * pdCount is the size of the drive list. Only encodeJavaScriptStartup reads it, as the upper
     * bound of its loop.
     */
    private int pdCount;
    /**
     * totalSlots is reassigned for every enclosure, so after encodeBegin it holds the value for
     * the last enclosure drawn. encode2USlots uses it to decide how many rows to fill, and the
     * flashing scripts pass it to stopFlash.
     */
    private int totalSlots;
    /**
     * This one list holds drives from every enclosure. getPDSlot filters it by enclosure id and
     * slot number, while the script generators walk all of it.
     */
    private ArrayList dataList;
	private String nodeType ;
    private String locateHref ;
    
	/*Local flags*/
    private boolean locate = false; 
    
    /**
     * Set when any enclosure id is "CIMSTATUSCODE" or empty. In that case no panel is drawn and
     * encodeFooter leaves out the hint text, but the script from encodeEnd is still written.
     */
    private boolean hasError = false;
    
    
    // Local flags
    private boolean isEnclosure3U ;
	private boolean isSupperSwap ;
    private boolean isNECAMI ;
    
	/** 
	 * Renders the enclosure front views of the component.
	 *  
	 * @param context A instance of FacesContext
	 * @param component UIComponent for which this class is renderer.
	 * @exception IOException 
	 */
	
    public void encodeBegin(
        FacesContext context,
        UIComponent component)
        throws IOException {
            
        ResponseWriter writer = context.getResponseWriter();

		// The cast happens before the try block. A component of any other class therefore throws
		// ClassCastException out of encodeBegin instead of being logged.
		UIEnclosureFrontView uiEnclosure = (UIEnclosureFrontView) component;

		try {
			enclosureType = uiEnclosure.getEnclosureType();   
			// The two lists are matched by index. For example, enclosureID "1,2" with
			// enclosureType "2,0" draws enclosure 1 as a 12-bay panel and enclosure 2 as a 15-bay
			// panel. The panel count comes from the id list only, so the type list needs at least
			// as many entries.
			enclosureID  = (String)uiEnclosure.getAttributes().get("enclosureID");
            
            String encId[] = null;
            String encT[] = null;
            if(enclosureID != null){
                encId = enclosureID.split(",");
            }
			// With no id attribute the count is zero. No panel is drawn, but the script header is
			// still written.
			int count = ( encId != null) ? encId.length : 0;
            
            if(enclosureType != null){
                encT = enclosureType.split(",");
            }
            // Reset on every call because the field outlives a single render. Otherwise an error
            // from an earlier render would hide later panels.
            hasError = false;
            for(int i=0;i < count;i++){ 
                // A single bad entry stops the check and suppresses every panel, including those
                // with valid ids.
                if("CIMSTATUSCODE".equals(encId[i]) || "".equals(encId[i])){
                    hasError = true;
                    break;
                }
            }
            
            dataList = uiEnclosure.getPdList();
            
            // A null list is treated as empty. getPDSlot and the script loops guard against null
            // separately.
            pdCount = (dataList != null) ? dataList.size() : 0;

			/*Get the attributes from the UIEnclosureFrontView component*/
			 nodeType = (String) uiEnclosure.getAttributes().get("nodeType");
             // A missing target page becomes an empty string. The generated locate and switchTo
             // scripts then navigate to relative URLs that start with "?".
             locateHref = (String) uiEnclosure.getAttributes().get("locateHref");
             if(locateHref == null) {
                 locateHref = "";
             }
			 
			 // The attribute is auto-unboxed from Boolean. Highlighted drives flash in the
			 // encodeEnd scripts only when this value is true.
			 locate =
				(Boolean) uiEnclosure.getAttributes().get("locate");

             /*Get the resources*/
            grayLED = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_GRAYLED_IMGFILE);
            // Every LED and marker image is resolved before any panel is drawn, because the slot
            // methods and encodeSlot read these fields directly.
            greenLED = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_GREENLED_IMGFILE);
            yellowLED = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_YELLOWLED_IMGFILE);
            redLED = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_REDLED_IMGFILE);
            greenFlashLED = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_GREENFLASHLED_IMGFILE);
            seletctImg  = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_SELECT_IMGFILE);
            blankImg  = Resource.getResourceString(
                context,
                EnclosureFrontViewRenderer.class,
                PATH_BLANK_IMGFILE);
                
		  // Written once, before any enclosure panel, and also when hasError is set.
		  encodeHeader(context);

          /*Encode Slots*/
          if(!hasError){
              // Each pass draws one complete panel: it chooses the image, flags and slot count,
              // opens the table, draws the slots and closes the table.
              for(int i = 0; i < count; ++i){      
                    currentEnclosureID = encId[i];
                    currentEnclosureType = encT[i];      
                    // The 12-bay types: the two-row-image 2U grid with 12 slots, drawn as three
                    // rows of four.
                    if(currentEnclosureType.equalsIgnoreCase(
                       EnclosureFrontViewRenderer.ENCTYPE_VTRAK2U12) ||  
                       currentEnclosureType.equalsIgnoreCase(
                       EnclosureFrontViewRenderer.ENC_TYPE_J300S) ||
                       currentEnclosureType.equalsIgnoreCase(
                       EnclosureFrontViewRenderer.ENC_TYPE_MX10X_2U12BAY) ||
                       currentEnclosureType.equalsIgnoreCase(
                       EnclosureFrontViewRenderer.ENC_TYPE_E3X0_2U12BAY))  
                    {
                        enclImg = Resource.getResourceString(
                                context,
                                         EnclosureRenderer.class,
                                PATH_ENCLOSURE12_IMGFILE);
                            // All three flags are assigned again here so that values from the
                            // previous enclosure in this loop cannot carry over.
                            isEnclosure3U=false;		    
                            isSupperSwap=false;
                            isNECAMI=false;
                            totalSlots = 12;
                    }
                    else if(currentEnclosureType.equalsIgnoreCase(
                            EnclosureFrontViewRenderer.ENCTYPE_VTRAK2U8) ||
                            currentEnclosureType.equalsIgnoreCase(
                            EnclosureFrontViewRenderer.ENC_TYPE_MX10X_2U8BAY))                            
                    {
                        // The 8-bay types also use the 2U grid. With totalSlots 8, encode2USlots
                        // fills two rows and pads the third.
                        enclImg = Resource.getResourceString(
                                context,
                                                        EnclosureRenderer.class,
                                PATH_ENCLOSURE8_IMGFILE);
                            isEnclosure3U=false;		    
                            isSupperSwap=false;                        
                            isNECAMI=false;
                            totalSlots = 8;
                    } else if(currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8400) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8404) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8408) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8450) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8454) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8458) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_865X) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_4650) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_4650EL) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8650) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8650EL) ||
                            currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_YOSEMITE_8654))  
                    {
                        // Every Yosemite code uses the virtual four-slot image and the SuperSwap
                        // layout, with both LEDs stacked in each slot.
                        enclImg = Resource.getResourceString(context,
                                                             EnclosureRenderer.class,
                                                             PATH_ENCLOSURE_YOSEMITE_VIRENC4_IMGFILE);
                        isEnclosure3U=false;		    
                        isSupperSwap=true; 	
                        isNECAMI=false;
                        totalSlots = 4;
                        
                    } else if(currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_SUPERSWAP_4100)) {
                        enclImg = Resource.getResourceString(context,
                                                             EnclosureRenderer.class,
                                                             PATH_ENCLOSURE_SS4100_IMGFILE);
                        isEnclosure3U=false;
                        isSupperSwap=true;                         
                        isNECAMI=false;
						totalSlots = 4;
                    } else if(currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_SUPERSWAP_4600)) {
                        enclImg = Resource.getResourceString(context,
                                                             EnclosureRenderer.class,
                                                             PATH_ENCLOSURE_SS4600_IMGFILE);
                        isEnclosure3U=false;		    
                        isSupperSwap=true;                         
                        isNECAMI=false;
						totalSlots = 4;
                    } else if(currentEnclosureType.equalsIgnoreCase(EnclosureFrontViewRenderer.ENC_TYPE_NEC_AMI)) {
                        enclImg = Resource.getResourceString(context,
                                                             EnclosureRenderer.class,
                                                             PATH_ENCLOSURE_NECAMI_IMGFILE);
                        isEnclosure3U=false;		    
                        isSupperSwap=false;                         
                        isNECAMI=true;
						totalSlots = 4;                        
                    } else{
                        // This default branch is also reached for an unrecognized type code. That
                        // code is then drawn as a 15-slot 3U panel.
                        enclImg = Resource.getResourceString(context,
                                                             EnclosureFrontViewRenderer.class,
                                                             PATH_ENCLOSURE15_IMGFILE);
                        isEnclosure3U=true;
                        isSupperSwap=false;                         
                        isNECAMI=false;
						totalSlots = 15;
                    }

                    /* Get Start ENcolsureTable*/
                    encodeStartEnclosureTable(context,component);    

                    /*Encode slots depends on Enclosure Type*/    
                    if(isEnclosure3U){
                        // isEnclosure3U is checked first, then isSupperSwap, then isNECAMI. The
                        // flag assignments above leave at most one of them true.
                        encode3USlots(context,component);
                    }else{
                        if(isSupperSwap)
                        encodeSupperSwapSlots(context,component);
                        else if(isNECAMI)
                        encodeNECAMISlots(context,component);
                        else
                        encode2USlots(context,component);
                    }

                    // Get End Enclosuretable
                    encodeEndEnclosureTable(context,component);
              }
          }
		} catch(Exception cce) {
            // Any exception inside the panel loop is logged at INFO and swallowed, so encodeBegin
            // returns normally. encodeEnd still runs, even though a panel may have been left half
            // written.
            logger.log(Level.INFO,"EnclosureFrontViewRenderer:encodeBegin:Exception Occured::"+cce.toString());
            cce.printStackTrace(); 
        }                  
        
    }

    /** 
     * Renders the Javascript header for this enclosure component.
     * Uses Resource Class to get the JS file Path location.
     *  
     * 
     * @param context A instance of FacesContext.
     * @exception IOException 
     */
     
    private void encodeHeader(FacesContext context) throws IOException{
        
        ResponseWriter writer = context.getResponseWriter();        
        // The header text from Resource.getHeader is written raw with write, not writeText, so it
        // is not escaped.
        String jsHeader = Resource.getHeader(context,this.getClass(),PATH_JSFILE);
           
        writer.write("\n");
        writer.write(jsHeader);
        writer.write("\n");
    
    }
    
    /** 
     * Renders the markup start table .
     *  
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
     
    private void encodeStartEnclosureTable(FacesContext context,UIComponent component) throws IOException{
        
        ResponseWriter writer = context.getResponseWriter();
        
        // Sizes per layout, as outer width x height and then inner width x height. 3U: 500x145 and
        // 452x120. SuperSwap: 170x148 and 153x138. NEC AMI: 170x146 and 153x132. 2U: 500x94 and
        // 452x88. The padding moves the inner slot table over the background image.
        String h1=null, h2=null, divStyle=null, w1=null, w2=null;
        if(isEnclosure3U){
            h1="145";
            h2="120";
            w1="500";
            w2="452";
            divStyle="padding-top:8px;padding-left:24px;";
        }else if(isSupperSwap){
            h1="148";
            h2="138";
            w1="170";
            w2="153";
            divStyle="padding-top:6px;padding-left:8px;padding-right:9px;";
        }
        else if(isNECAMI){
            h1="146";
            h2="132";
            w1="170";
            w2="153";
            divStyle="padding-top:8px;padding-left:12px;";
        }else{
            h1="94";
            h2="88";
            w1="500";
            w2="452";
            divStyle="padding-top:2px;padding-left:21px;";
        }
    
        // The outer table has a label cell and an image cell. Inside the image cell are the padded
        // div and the inner slot table. The inner row is left open here so the slot methods can
        // append cells to it. encodeEndEnclosureTable closes the elements left open.
        writer.startElement("table", component);
        writer.writeAttribute("align", "center", "center");
        writer.writeAttribute("cellspacing", "0", null);
        writer.writeAttribute("cellpadding", "0", null);
        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.writeAttribute("class", "text3", null);
        writer.writeAttribute("width", "25", null);
        writer.writeAttribute("align", "right", null);
        // The label is written with writeText, so it is escaped. For id "2" the text is
        // "Enclosure2" followed by two spaces.
        writer.writeText("Enclosure"+currentEnclosureID+"  ", null);
        writer.endElement("td");
        writer.startElement("td", component);
        writer.writeAttribute("align", "center", "center");
        writer.startElement("table", component);
        writer.writeAttribute("width",w1,"width");
        writer.writeAttribute("height", h1, "width");
        writer.writeAttribute("align", "center", "center");
        writer.writeAttribute("cellspacing", "0", "cellspacing");
        writer.writeAttribute("cellpadding", "0", "cellpadding");
        // enclImg is the background chosen for this enclosure in the encodeBegin loop.
        writer.writeAttribute("background", enclImg, null);
        writer.write("\n");
        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.writeAttribute("align", "left", null);
        writer.writeAttribute("valign", "top", null);
        writer.write("\n");
        writer.startElement("div", component);
        writer.writeAttribute("style", divStyle, "style");
        writer.write("\n");  
        writer.startElement("table", component);
        writer.writeAttribute("width", w2, "width");
        writer.writeAttribute("height", h2, "height");
        writer.writeAttribute("cellspacing", "0", "cellspacing");
        writer.writeAttribute("cellpadding", "0", "cellpadding");
        writer.write("\n"); 
        writer.startElement("tr", component);   
        writer.write("\n"); 
        
    }
    
    /** 
     * Renders the markup to encode 3U slots.
     *  It constructs all the slots for 3U Enclosure.
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
	 * @exception IOException 
     */
     
    private void encode3USlots(FacesContext context,UIComponent component) throws IOException {
        PDSlot diskInstance = null;
        String ledAcolor = null;
        String ledBcolor = null;
        String tooltip = null;
        boolean highlight = false;
        boolean pResent = false;
        String opt = "";
        String opStatusColor = "";
        String ctlStatus = "";
        int pdid = -1;
        
        // Slots 1 to 15 are drawn as cells in one row. Ids are built as enclosure id + "_" + slot.
        // For enclosure 2, slot 7 gives "2_7", which encodeSlot turns into "pdimg2_7", "leda2_7"
        // and "ledb2_7".
        for(int i=1; i <= 15; i++) {             
            
            // Get the PDSlote based on ID passed.
            diskInstance = getPDSlot(i,dataList);
            // For a drive found in this slot, the A LED shows whether any operational status is
            // present, and the B LED reflects that status together with the configuration status.
            if(diskInstance != null){
                opt = diskInstance.getOpStatus();
                opStatusColor = "";
                ctlStatus = diskInstance.getConfigStatus();
                pdid = diskInstance.getDiskID();
                ledAcolor = this.getLedAColor(opt,ctlStatus);
                ledBcolor = this.getLedBColor(opt, ctlStatus);
                // The color prefix is passed empty, so the tooltip shows the operational status as
                // it is.
                tooltip = getTooltipStr(diskInstance, i, opStatusColor);
                highlight = diskInstance.isHightlight();
                pResent = true;
            } else {
                // For an empty slot the tooltip reads like "Encl  2 Slot 7:no drive", and the LED
                // colors stay null.
                tooltip = getTooltipStr(null, i, "");
                highlight = false;
                pResent =false;
            }
            
           // Get slot Image Defaults 
            if(ledAcolor == null)
                ledAcolor=grayLED;
            if(ledBcolor == null)	
                ledBcolor=grayLED;			
            encodeSlot(context,component,currentEnclosureID+"_"+i,pdid,ledAcolor,ledBcolor,tooltip,highlight,pResent);
            // The per-slot values are cleared after each slot. An empty slot that follows
            // therefore gets gray LEDs instead of the previous drive's colors.
            ledAcolor = null;
            ledBcolor = null;
            tooltip= null;
            highlight = false;
            pResent = false;
            opt = "";
            opStatusColor = "";
            ctlStatus = "";
        }    
    }
    
    /** 
     * 
     * Renders the markup to encode Super Swap slots.
     *  It constructs all the slots for Super Swap Enclosure.
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
	 * @exception IOException 
     */
    private void encodeSupperSwapSlots(FacesContext context,UIComponent component) throws IOException {
        PDSlot diskInstance = null;
        ResponseWriter writer = context.getResponseWriter();
        String ledAcolor = null;
        String ledBcolor = null;
        String tooltip = null;
        boolean highlight = false;
        boolean pResent = false;
        String opt = "";
        String opStatusColor = "";
        String ctlStatus = "";
        int pdid = -1;
        
        // Slots 1 to 4 are drawn in ascending order. Each one is looked up, colored and drawn
        // through encodeSlot's SuperSwap branch, with the same per-slot reset as the other
        // layouts.
        for(int i=1; i <= 4; i++) { 
            
            diskInstance = getPDSlot(i,dataList);
            if(diskInstance != null){
                opStatusColor = "";
                pdid = diskInstance.getDiskID();
                opt = diskInstance.getOpStatus();
                ctlStatus = diskInstance.getConfigStatus();
                // Change LED a color
                ledAcolor = this.getLedAColor(opt,ctlStatus);
                ledBcolor = this.getLedBColor(opt, ctlStatus);
                tooltip = getTooltipStr(diskInstance, i, opStatusColor);
                highlight = diskInstance.isHightlight();
                pResent = true;
            } else {
                tooltip = getTooltipStr(null, i, "");
                highlight = false;
                pResent =false;
            }
 
            // Get slot Image Defaults 
            if(ledAcolor == null)
                ledAcolor=grayLED;
            if(ledBcolor == null)
                ledBcolor=grayLED;
            encodeSlot(context,component,currentEnclosureID+"_"+i,pdid,ledAcolor,ledBcolor,tooltip,highlight,pResent);
            
            ledAcolor = null;
            ledBcolor = null;
            tooltip= null;
            opt = null;
            ctlStatus = null;
            opStatusColor=null;
            highlight = false;
            pResent = false;
            
            writer.endElement("tr");
        }
        
       
    }
    
    /** 
     * Renders the markup to encode NEC AMI slots, from slot 4 down to slot 1.
     * Only the B led of each slot is shown.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
	 * @exception IOException 
     */
    private void encodeNECAMISlots(FacesContext context,UIComponent component) throws IOException {
        PDSlot diskInstance = null;
        ResponseWriter writer = context.getResponseWriter();
        String ledAcolor = null;
        String ledBcolor = null;
        String tooltip = null;
        boolean highlight = false;
        boolean pResent = false;
        String opt = "";
        String opStatusColor = "";
        String ctlStatus = "";
        int pdid = -1;
        
        // Slots run from 4 down to 1, so slot 4 is drawn first.
        for(int i=4; i >= 1; i--) { 
            
            diskInstance = getPDSlot(i,dataList);
            if(diskInstance != null){
                opStatusColor = "";
                pdid = diskInstance.getDiskID();
                opt = diskInstance.getOpStatus();
                ctlStatus = diskInstance.getConfigStatus();
                // Only the B color is computed here. A stays null and defaults to gray, and
                // encodeSlot's NEC AMI branch does not draw an A image.
                ledBcolor = this.getLedBColor(opt, ctlStatus);
                tooltip = getTooltipStr(diskInstance, i, opStatusColor);
                highlight = diskInstance.isHightlight();
                pResent = true;
            } else {
                tooltip = getTooltipStr(null, i, "");
                highlight = false;
                pResent =false;
            }
 
            // Get slot Image Defaults 
            if(ledAcolor == null)
                ledAcolor=grayLED;
            if(ledBcolor == null)
                ledBcolor=grayLED;
            encodeSlot(context,component,currentEnclosureID+"_"+i,pdid,ledAcolor,ledBcolor,tooltip,highlight,pResent);
            
            ledAcolor = null;
            ledBcolor = null;
            tooltip= null;
            opt = null;
            ctlStatus = null;
            opStatusColor=null;
            highlight = false;
            pResent = false;
            
            writer.endElement("tr");
        }
        
       
    }    
    /** 
     * Renders the markup to Encode 2U Slots.
     *  It constructs all the slots for 2U enclousres.
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
	 * @exception IOException 
     */
     
    private void encode2USlots(FacesContext context,UIComponent component) throws IOException {
        PDSlot diskInstance = null;
        ResponseWriter writer = context.getResponseWriter();
        String ledAcolor = null;
        String ledBcolor = null;
        String tooltip = null;
        boolean highlight = false;
        boolean pResent = false;
        String opt = "";
        String opStatusColor = "";
        String ctlStatus = "";
        int pdid = -1;
    
        // Up to 12 slots, in rows of 4
        for(int i=1;i<=12; i += 4) {
            if(i < totalSlots) {
                
                // rest of the slots with 4 columns
                for(int j=0;j<4;j++) {
                    // The slot number is i + j. For example, row i=5 at column j=2 looks up slot
                    // 7, and encodeSlot gets id enclosure + "_7".
                    diskInstance = getPDSlot(i + j,dataList);
                    if(diskInstance != null){
                        opStatusColor = "";
                        pdid = diskInstance.getDiskID();
                        opt = diskInstance.getOpStatus();
                        ctlStatus = diskInstance.getConfigStatus();
                        ledAcolor = this.getLedAColor(opt,ctlStatus);
                        ledBcolor = this.getLedBColor(opt, ctlStatus);
                        tooltip = getTooltipStr(diskInstance, i, opStatusColor);
                        highlight = diskInstance.isHightlight();
                        pResent = true;
                    } else {
                        tooltip = getTooltipStr(null, i + j, "");
                        highlight = false;
                        pResent =false;
                    }
                    
                    // Get slot Image Defaults 
                    if(ledAcolor == null)
                        ledAcolor=grayLED;
                    if(ledBcolor == null)	
                        ledBcolor=grayLED;			
                    encodeSlot(context,component,currentEnclosureID+"_"+(i+j),pdid,ledAcolor,ledBcolor,tooltip,highlight,pResent);
                    
                    // The same per-slot reset as in the other layouts, so each empty slot falls
                    // back to gray LEDs.
                    ledAcolor = null;
                    ledBcolor = null;
                    tooltip= null;
                    opt = null;
                    ctlStatus = null;
                    opStatusColor=null;
                    highlight = false;
                    pResent = false;
                }
                
                writer.endElement("tr");
                
            } else {
                writer.startElement("tr", component);
                writer.writeAttribute("colspan", "3", null);
                writer.startElement("td", component);
                writer.write("&nbsp;");
                writer.endElement("td");
                writer.endElement("tr");
            }
        }
    }
    
    /** 
     * Renders the markup to encode the Slots.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @param slotId  SlotId to be encoded.
     * @param diskID device ID of the drive in this slot.
     * @param ledAcolor ledA color to be encoded.
     * @param ledBcolor ledB colo to be encoded.
     * @param tooltip tooltip info to be encoded.
     * @param highlight highlight to be set.
     * @param pResent to indicate this slot contains drive or not
	 * @exception IOException 
     */
     
    private void encodeSlot(FacesContext context,
                            UIComponent component, 
                            String slotId, 
                            int diskID,
                            String ledAcolor, 
                            String ledBcolor, 
                            String tooltip, 
                            boolean highlight,
                            boolean pResent) throws IOException {

        ResponseWriter writer = context.getResponseWriter();
        String clientId = component.getClientId(context);
        String formId = RendererUtil.getFormId(context,component);
        
        // Branches follow the layout flags. 3U draws a 30-wide cell with A and B side by side
        // above a 97-high spacer. SuperSwap and 2U draw B, a 4px blank image and then A, stacked
        // and right-aligned. NEC AMI draws only B. Each branch sets its style, mouse handlers and
        // click handler from highlight, pResent and nodeType.
        if(isEnclosure3U){
        
            writer.startElement("td", component);
            writer.writeAttribute("width", "30", null);
            writer.writeAttribute("id", "pdimg" + slotId, null);
            
            // In the 3U layout any highlighted slot gets the selection style, whatever the node
            // type.
            if(highlight)
            {
                writer.writeAttribute("style", getImgStyle(seletctImg), null);
            }else
            {
                writer.writeAttribute("style", "border:2px solid #8C8C8C;", null);	
            }
                        
            // possible effects of highlighting for tooltips on mouse over
            if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else {
                writer.writeAttribute("onmouseover", "return overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "return nd()", null);
            }		
                        
            // onclick locate functionality
            if((nodeType.equalsIgnoreCase(DISKARRAYNODE) || nodeType.equalsIgnoreCase(LOGICALDRIVENODE)) 
                &&  highlight) {				
                writer.writeAttribute("onclick", "locate()", null);
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVENODE) && pResent) {
                if(highlight) {
                    writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
                } else {
                    writer.writeAttribute("onclick", "switchTo(" + diskID + ")", null);
                }
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE) && pResent) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            } else if(nodeType.equalsIgnoreCase(SPAREDRIVENODE) && highlight) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            }
        
            writer.write("\n");
            writer.startElement("table", component);
            writer.writeAttribute("height", "20", null);
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.writeAttribute("border", "0", null);
            writer.write("\n");
            writer.startElement("tr", component);
            writer.writeAttribute("align", "center", null);
            writer.writeAttribute("valign", "bottom", null);
            writer.write("\n");
            writer.startElement("td", component); 
            writer.writeAttribute("width", "50%", null);
            writer.write("\n");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledAcolor, null);
            writer.writeAttribute("id", "leda" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.write("\n");
            writer.endElement("td"); 
            writer.startElement("td", component);  
            writer.writeAttribute("width", "50%", null);
            writer.write("\n");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledBcolor, null);
            writer.writeAttribute("id", "ledb" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.write("\n");
            writer.endElement("td");
            writer.write("\n");
            writer.endElement("tr");
            writer.write("\n");
            writer.endElement("table");
            writer.write("\n");
            
            writer.startElement("table", component);  
            writer.writeAttribute("height", "97", null);
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.write("\n");
            writer.startElement("tr", component);
            writer.startElement("td", component);
            writer.endElement("td");
            writer.endElement("tr");
            writer.write("\n");
            writer.endElement("table");
            writer.write("\n");
            writer.endElement("td");    
        } else if(isSupperSwap){
            writer.write("\n");
            writer.startElement("td", component);
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("id","pdimg"+slotId,null);
            
            // A highlighted slot gets the selection style under any of these five node types. A
            // present but unhighlighted drive under PhysicalDrive gets only a pointer cursor.
            // Every other slot gets the plain gray border.
            if((highlight) && nodeType.equalsIgnoreCase(ENCLOSURENODE)) {				
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE ) ) {
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(DISKARRAYNODE ) ){
                writer.writeAttribute("style",getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(LOGICALDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(SPAREDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if(pResent && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE ) ){
				writer.writeAttribute("style", "cursor:pointer;border:2px solid #8C8C8C;", null);            	
            } else {
                writer.writeAttribute("style",
                    "border:2px solid #8C8C8C;",null);
            }
            
            // mouse over effects for respective component
            if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE ) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else if(nodeType.equalsIgnoreCase(ENCLOSURENODE ) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else {
                 writer.writeAttribute("onmouseover", "return overlib('" + tooltip + "',HAUTO)",null);
                 writer.writeAttribute("onmouseout","return nd()",null);
            }		
            
             // onclick locate functionality
            if((nodeType.equalsIgnoreCase(DISKARRAYNODE) || nodeType.equalsIgnoreCase(LOGICALDRIVENODE)) 
                &&  highlight) {				
                writer.writeAttribute("onclick", "locate()", null);
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVENODE) && pResent) {
                if(highlight) {
                    writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
                } else {
                    writer.writeAttribute("onclick", "switchTo(" + diskID + ")", null);
                }
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE) && pResent) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            } else if(nodeType.equalsIgnoreCase(SPAREDRIVENODE) && highlight) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            }
            
            writer.write("\n");
            writer.startElement("table",component); 
            writer.writeAttribute("width","100%", null);
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.writeAttribute("border", "0", null);
            writer.write("\n");
            writer.startElement("tr", component);
            writer.write("\n");
            writer.startElement("td", component);     
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("align", "right", null);
            writer.writeAttribute("valign", "center", null);
            writer.write("\n");
            // Stacked top to bottom: the B LED, a 4px blank spacer, then the A LED, each followed
            // by a line break.
            writer.startElement("div", component); 
            writer.writeAttribute("style", "padding-right:6px", null);
            writer.write("\n");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledBcolor, null);
            writer.writeAttribute("id", "ledb" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.startElement("br",component );
            writer.endElement("br");
            writer.startElement("img", component);
            writer.writeAttribute("border", "0", null);
            writer.writeAttribute("src", blankImg, null);
            writer.writeAttribute("width", "4", null);
            writer.writeAttribute("height", "4", null);
            writer.startElement("br",component );
            writer.endElement("br");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledAcolor, null);
            writer.writeAttribute("id", "leda" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.startElement("br",component );
            writer.endElement("br");
			writer.write("\n");
            writer.endElement("div");
            writer.write("\n");
            writer.endElement("td");
            writer.write("\n");
            writer.endElement("tr");
            writer.write("\n");
            writer.endElement("table");
            writer.write("\n");
            writer.endElement("td");
        } else if(isNECAMI){
            writer.write("\n");
            writer.startElement("td", component);
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("id","pdimg"+slotId,null);
            
            // Same style choice as the SuperSwap branch. Only the LED markup further down differs.
            if((highlight) && nodeType.equalsIgnoreCase(ENCLOSURENODE)) {				
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE ) ) {
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(DISKARRAYNODE ) ){
                writer.writeAttribute("style",getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(LOGICALDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(SPAREDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if(pResent && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE ) ){
				writer.writeAttribute("style", "cursor:pointer;border:2px solid #8C8C8C;", null);            	
            } else {
                writer.writeAttribute("style",
                    "border:2px solid #8C8C8C;",null);
            }
            
            // mouse over effects for respective component
            if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE ) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else if(nodeType.equalsIgnoreCase(ENCLOSURENODE ) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else {
                 writer.writeAttribute("onmouseover", "return overlib('" + tooltip + "',HAUTO)",null);
                 writer.writeAttribute("onmouseout","return nd()",null);
            }		
            
             // onclick locate functionality
            if((nodeType.equalsIgnoreCase(DISKARRAYNODE) || nodeType.equalsIgnoreCase(LOGICALDRIVENODE)) 
                &&  highlight) {				
                writer.writeAttribute("onclick", "locate()", null);
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVENODE) && pResent) {
                if(highlight) {
                    writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
                } else {
                    writer.writeAttribute("onclick", "switchTo(" + diskID + ")", null);
                }
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE) && pResent) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            } else if(nodeType.equalsIgnoreCase(SPAREDRIVENODE) && highlight) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            }
            
            writer.write("\n");
            writer.startElement("table",component); 
            writer.writeAttribute("width","100%", null);
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.writeAttribute("border", "0", null);
            writer.write("\n");
            writer.startElement("tr", component);
            writer.write("\n");
            writer.startElement("td", component);     
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("align", "right", null);
            writer.writeAttribute("valign", "center", null);
            writer.write("\n");
            // A wider right padding and a 12px top padding place the single B LED within the NEC
            // AMI image.
            writer.startElement("div", component); 
            writer.writeAttribute("style", "padding-right:18px", null);
            writer.write("\n");
            writer.startElement("img", component);
			writer.writeAttribute("style", "padding-top:12px", null);
            writer.writeAttribute("src", ledBcolor, null);
            writer.writeAttribute("id", "ledb" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.startElement("br",component );
            writer.endElement("br");
			writer.write("\n");
            writer.endElement("div");
            writer.write("\n");
            writer.endElement("td");
            writer.write("\n");
            writer.endElement("tr");
            writer.write("\n");
            writer.endElement("table");
            writer.write("\n");
            writer.endElement("td");
        }else {
        
            writer.write("\n");
            writer.startElement("td", component);
            // Each cell takes 25% of the row width, so four cells fill one row of the 2U grid.
            writer.writeAttribute("width", "25%", null);
            writer.writeAttribute("id","pdimg"+slotId,null);
            // Unlike the SuperSwap and NEC AMI branches, an Enclosure node gets no selection style
            // here. A highlighted slot then keeps the gray border.
            if((highlight) && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE ) ) {
                writer.writeAttribute("style",getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(DISKARRAYNODE ) ){
                writer.writeAttribute("style",getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(LOGICALDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else if((highlight) && nodeType.equalsIgnoreCase(SPAREDRIVENODE ) ){
                writer.writeAttribute("style", getImgStyle(seletctImg),null);
            } else {
                writer.writeAttribute("style",
                    "border:2px solid #8C8C8C;",null);
            }
            
            // mouse over effects for respective component
            if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE ) && pResent) {
                // Under a drive group, these handlers return the results of overlib and nd, after
                // calling highlightPD or outPD.
                writer.writeAttribute("onmouseover","highlightPD('" + slotId + "'); return overlib('" + tooltip + "',HAUTO);",null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); return nd();", null);
            } else if(nodeType.equalsIgnoreCase(ENCLOSURENODE ) && pResent) {
                writer.writeAttribute("onmouseover", "highlightPD('" + slotId + "'); overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "outPD('" + slotId + "'); nd()", null);
            } else {
                 writer.writeAttribute("onmouseover", "return overlib('" + tooltip + "',HAUTO)",null);
                 writer.writeAttribute("onmouseout","return nd()",null);
            }		
            
             // onclick locate functionality
            if((nodeType.equalsIgnoreCase(DISKARRAYNODE) || nodeType.equalsIgnoreCase(LOGICALDRIVENODE)) 
                &&  highlight) {				
                writer.writeAttribute("onclick", "locate()", null);
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVENODE) && pResent) {
                if(highlight) {
                    writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
                } else {
                    writer.writeAttribute("onclick", "switchTo(" + diskID + ")", null);
                }
            } else if(nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE) && pResent) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            } else if(nodeType.equalsIgnoreCase(SPAREDRIVENODE) && highlight) {
                writer.writeAttribute("onclick", "locate(" + diskID + ")", null);
            }
            
            writer.write("\n");
            writer.startElement("table",component); 
            writer.writeAttribute("width","100%", null);
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.writeAttribute("border", "0", null);
            writer.write("\n");
            writer.startElement("tr", component);
            writer.write("\n");
            writer.startElement("td", component);     
            writer.writeAttribute("width", "100%", null);
            writer.writeAttribute("align", "right", null);
            writer.writeAttribute("valign", "center", null);
            writer.write("\n");
            writer.startElement("div", component); 
            writer.writeAttribute("style", "padding-right:6px", null);
            writer.write("\n");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledBcolor, null);
            writer.writeAttribute("id", "ledb" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.startElement("br",component );
            writer.endElement("br");
            writer.startElement("img", component);
            writer.writeAttribute("border", "0", null);
            writer.writeAttribute("src", blankImg, null);
            writer.writeAttribute("width", "4", null);
            writer.writeAttribute("height", "4", null);
            writer.startElement("br",component );
            writer.endElement("br");
            writer.startElement("img", component);
            writer.writeAttribute("src", ledAcolor, null);
            writer.writeAttribute("id", "leda" + slotId, null);
            writer.writeAttribute("width", "6", null);
            writer.writeAttribute("height", "6", null);
            writer.startElement("br",component );
            writer.endElement("br");
			writer.write("\n");
            writer.endElement("div");
            writer.write("\n");
            writer.endElement("td");
            writer.write("\n");
            writer.endElement("tr");
            writer.write("\n");
            writer.endElement("table");
            writer.write("\n");
            writer.endElement("td");
        }
        
    
    
    }
    
    /** 
     * 
     * Renders the footer and the Javascript for the current node type.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
	 * @exception IOException 
     */
     
    public void encodeEnd(
        FacesContext context,
        UIComponent component)
        throws IOException {
        
        ResponseWriter writer = context.getResponseWriter();

        // The footer comes first, then the script. Both read fields set by the preceding
        // encodeBegin call on this instance.
        encodeFooter(context,component);
        
        encodeJavaScript(context,component,nodeType);

    }
    
    /** 
     * 
     * Renders the Javascript for the given node type. Calls the
     * implementation function according to the node type.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @param type Node type for which the script is to be generated.
	 * @exception IOException 
     */
     
    private void encodeJavaScript(
       FacesContext context, 
       UIComponent component,
        String type) throws IOException {
            
        // A null or unrecognized node type writes no script element at all. Any onclick handlers
        // from encodeSlot are then left without a locate or switchTo definition here.
        if(type != null && type.equalsIgnoreCase(PHYSICALDRIVENODE)) {
            encodeJavaScriptForPD(context, component);
        } else if(type != null && type.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE)) {
            encodeJavaScriptForPDGRP(context, component);
        } else if(type != null && type.equalsIgnoreCase(LOGICALDRIVENODE)) {
            encodeJavaScriptForDALD(context, component);
        } else if(type != null && type.equalsIgnoreCase(DISKARRAYNODE)) {
            encodeJavaScriptForDALD(context, component);
        } else if(type != null && type.equalsIgnoreCase(SPAREDRIVENODE)) {
            encodeJavaScriptForSpare(context, component);
        } else if( type != null && type.equalsIgnoreCase(ENCLOSURENODE)) {
            encodeJavaScriptForEnclosure(context, component);
        }
    
    }
    
    /** 
     * 
     * Renders the Javascript for an Enclosure. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
     
    private void encodeJavaScriptForEnclosure(FacesContext context, UIComponent component)  throws IOException {
        // An Enclosure node gets an empty script element. The slot markup for this node type
        // writes no onclick that needs a function.
        ResponseWriter writer = context.getResponseWriter();
        
        // writing javascript header
        encodeJavaScriptHeader(context, component);
        
        // write javascript footer
        encodeJavaScriptFooter(context, component);
    }
    
    /** 
     * 
     * Renders the Javascript for a given PD. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
     
    private void encodeJavaScriptForPD(FacesContext context, UIComponent component)  throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        
        // writing javascript header
        encodeJavaScriptHeader(context, component);
        
        PDSlot diskInstance = null;
        // Highlighted drives start flashing only when locate is set. In the pattern, '' gives a
        // single quote. Example: enclosure 2, getID 3 and totalSlots 12 give
        // flashImage("ledb2_3","<flash image path>"); setTimeout('stopFlash(12)', 60000); so
        // stopFlash runs after 60 seconds.
        // totalSlots holds the value of the last enclosure drawn in encodeBegin.
        for(int i = 0, count = (dataList != null) ? dataList.size() : 0; i < count; ++i) {
            // The loop walks the whole drive list, not only the drives of one enclosure. Every
            // highlighted drive in any enclosure flashes while locate is set.
            diskInstance = (PDSlot)dataList.get(i);
            if(diskInstance.isHightlight()   && locate) {
                writer.writeText(MessageFormat.format(
                    "flashImage(\"ledb{0}\",\"{1}\"); \n" +
                    "setTimeout(''stopFlash({2})'', 60000); \n",
                     diskInstance.getEnclosureID() + "_" + diskInstance.getID(),
                     greenFlashLED,
                     new Integer(totalSlots)),null);
            }
        }
        
        // Locate 
        encodeJavaScriptLocate(context,locateHref);
        
        // switch to
        encodeJavaScriptSwitchTo(context,locateHref);
        
        // write javascript footer
        encodeJavaScriptFooter(context, component);
    
    }
    
    /** 
     * 
     * Renders the Javascript for a given PDGroup. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeJavaScriptForPDGRP(
        FacesContext context, 
        UIComponent component) throws IOException {
            
        ResponseWriter writer = context.getResponseWriter();
        
        // Drive groups need no flashing; only locate(i) is defined, for the onclick that
        // encodeSlot writes on present drives.
        encodeJavaScriptHeader(context, component);
        
        // no need of PD start up script
        
        // locate 
        encodeJavaScriptLocate(context,locateHref);
        
        encodeJavaScriptFooter(context, component);    
    }
    
    /** 
     * 
     * Renders the Javascript for a given DiskArray or LogicalDrive.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeJavaScriptForDALD(
        FacesContext context, 
        UIComponent component)  throws IOException {
            
        ResponseWriter writer = context.getResponseWriter();
        
        encodeJavaScriptHeader(context, component);   
        
        PDSlot diskInstance = null;
        for(int i = 0, count = (dataList != null) ? dataList.size() : 0; i < count; ++i) {
            diskInstance = (PDSlot)dataList.get(i);
            // The id matches the one encodeSlot builds, because getPDSlot pairs getID with the
            // slot number. For enclosure 1 and getID 4 this gives "1_4", so "ledb1_4" names that
            // slot's B LED image.
            String slotID = diskInstance.getEnclosureID() + "_" + diskInstance.getID();
            if(diskInstance.isHightlight() && locate) {
                // Same flashing pattern as for a single drive. Here the script then defines the
                // argument-free locate that DiskArray and LogicalDrive slots call.
                writer.writeText(MessageFormat.format(
                    "flashImage(\"ledb{0}\",\"{1}\"); \n" +
                    "setTimeout(''stopFlash({2})'', 60000); \n",
                     slotID,
                     greenFlashLED,
                     new Integer(totalSlots)),null);
            }
        }
        
        // Locate 
        encodeJavaScriptLocateDALD(context,locateHref);
        
        encodeJavaScriptFooter(context, component);    
    }
    
    /** 
     * 
     * Renders the Javascript for a given SparePD. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeJavaScriptForSpare(
        FacesContext context, 
        UIComponent component)  throws IOException {
            
        ResponseWriter writer = context.getResponseWriter();
            
        encodeJavaScriptHeader(context, component);   
        
        PDSlot diskInstance = null;
        for(int i = 0, count = (dataList != null) ? dataList.size() : 0; i < count; ++i) {
            diskInstance = (PDSlot)dataList.get(i);
            // A spare drive flashes like any other highlighted drive. Only locate(i) is defined,
            // because spare slots never get switchTo.
            if(diskInstance.isHightlight() && locate) {
                writer.writeText(MessageFormat.format(
                    "flashImage(\"ledb{0}\",\"{1}\"); \n" +
                    "setTimeout(''stopFlash({2})'', 60000); \n",
                     diskInstance.getEnclosureID() + "_" + diskInstance.getID(),
                     greenFlashLED,
                     new Integer(totalSlots)),null);
            }
        }
        
        // Locate 
        encodeJavaScriptLocate(context,locateHref);
        
        encodeJavaScriptFooter(context, component);    
    }
    
    /** 
     * 
     * Renders the Javascript start element. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeJavaScriptHeader(
        FacesContext context, 
        UIComponent component) throws IOException {
        
        ResponseWriter writer = context.getResponseWriter();
        
        writer.write("\n");
        // The script element is opened through the writer, so the writeText calls that follow land
        // inside it. encodeJavaScriptFooter must close it.
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.write("\n");
        
    }
    
    /** 
     * 
     * Renders the Javascript end element. 
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeJavaScriptFooter(
        FacesContext context, 
        UIComponent component) throws IOException {
    
        ResponseWriter writer = context.getResponseWriter();
    
        writer.write("\n");
        writer.endElement("script");
    
    }
    
    /** 
     * 
     * Used to construct startup JS to remove highlightings.
     * 
     * @param context A instance of FacesContext.
     * @exception IOException 
     */
    private void encodeJavaScriptStartup(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        
        // In MessageFormat patterns, '{' and '}' produce literal braces and {0} is replaced. With
        // pdCount 3 the loop visits the ids "pdimg1" to "pdimg3", stops at the first missing
        // element and resets each border to gray.
        writer.writeText(MessageFormat.format(
            "\tfor(var i=1; i<={0}; i++) '{'\n" +
            "var obj=ylib_getObj(\"pdimg\" + i);\n" +
            "if (!obj) break;\n" +
            "obj.style.border=\"2px solid #8C8C8C\";\n" +
            "'}'\n",
        Integer.toString(pdCount)),null);
    }
    
    /** 
     * 
     * Renders the JS function to locate drive.
     * 
     * @param context A instance of FacesContext.
     * @param locateHref Target page of the locate request.
     * @exception IOException 
     */
    private void encodeJavaScriptLocate(FacesContext context, String locateHref) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        
        // With locateHref "pd.jsf", the output is function locate(i) {
        // window.location.href="pd.jsf?action=locate&deviceID="+i; }, so the device id is appended
        // at run time in the browser.
        writer.writeText(MessageFormat.format(
            "\tfunction locate(i) '{'\n" +
            "window.location.href=\"{0}?action=locate&deviceID=\"+i;\n" +
            "'}'\n",locateHref),null);
    }
    
    /** 
     * 
     * Renders the JS function to locate DALD.
     * 
     * @param context A instance of FacesContext.
     * @param locateHref Target page of the locate request.
     * @exception IOException 
     */
    private void encodeJavaScriptLocateDALD(FacesContext context, String locateHref) 
        throws IOException {
            
        ResponseWriter writer = context.getResponseWriter();
        
        // Takes no argument, because DiskArray and LogicalDrive slots call locate() without a
        // device id. The request carries only action=locate.
        writer.writeText(MessageFormat.format(
            "\tfunction locate() '{'\n" +
            "window.location.href=\"{0}?action=locate\";\n" +
            "'}'\n",locateHref),null);
    }
    
    /** 
     * 
     * Renders the JS function for switch to.
     * 
     * @param context A instance of FacesContext.
     * @param locateHref Target page of the switch request.
     * @exception IOException 
     */
    private void encodeJavaScriptSwitchTo(FacesContext context, String locateHref) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        
        // Navigates to the same target page with only deviceID, and no action parameter. The page
        // itself decides what to show for the chosen drive.
        writer.writeText(MessageFormat.format(
            "\tfunction switchTo(i) '{'\n" +
            "window.location.href=\"{0}?deviceID=\"+i;\n" +
            "'}'\n",locateHref),null);
    
    }
    
    /** 
     * 
     * Renders end element to end the markup for Slot table.
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeEndEnclosureTable(FacesContext context,UIComponent component) throws IOException{
    
        // The end elements close the panel opened by encodeStartEnclosureTable. A spacer table
        // with a 10-high row is then written so that consecutive panels do not touch.
        ResponseWriter writer = context.getResponseWriter();
        
        writer.endElement("tr");
        writer.endElement("table");
        writer.endElement("div");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
        writer.write("\n");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
        writer.write("\n");
		writer.startElement("table", component);
		writer.writeAttribute("width", "100%", "width");
		writer.writeAttribute("height", "100%", "width");
		writer.startElement("tr", component);
		writer.writeAttribute("height", "10", null);
		writer.startElement("td", component);
		writer.endElement("td");
		writer.endElement("tr");
		writer.endElement("table");
        writer.write("\n");
                
    }
    
    /** 
     * 
     * Renders footer for Enclosure table
     * 
     * @param context A instance of FacesContext.
     * @param component An instance of UIComponent.
     * @exception IOException 
     */
    private void encodeFooter(FacesContext context,UIComponent component) throws IOException {
        // Called from encodeEnd, once for all panels. The hint text depends on nodeType.
        ResponseWriter writer = context.getResponseWriter();
        
        writer.startElement("table", component);
        writer.writeAttribute("width", "100%", "width");
        writer.writeAttribute("align", "center", "center");
        writer.writeAttribute("cellspacing", "0", "cellspacing");
        writer.writeAttribute("cellpadding", "0", "cellpadding");
        writer.startElement("tr", component);
        writer.writeAttribute("class", "text5", null);
        writer.startElement("td", component);
        writer.writeAttribute("align", "center", null);
        
        // The hint is left out when hasError is set, or when nodeType is null, Enclosure or
        // unknown. The empty row and cell are still written.
        if(!hasError){
            
            if(nodeType != null && nodeType.equalsIgnoreCase(PHYSICALDRIVENODE)) {
                writer.write("Current drive location is highlighted. To choose a new drive click on the desired location.");
            } else if(nodeType != null && nodeType.equalsIgnoreCase(PHYSICALDRIVEGROUPNODE)) {
                writer.write("Click a drive to locate it.");
            } else if(nodeType != null && nodeType.equalsIgnoreCase(LOGICALDRIVENODE)) {
                writer.write("Physical drives used by the logical drive are highlighted. Click one of them to locate the logical drive.");
            } else if(nodeType != null && nodeType.equalsIgnoreCase(DISKARRAYNODE)) {
                writer.write("Physical drives used by the array are highlighted. Click one of them to locate the array.");
            } else if(nodeType != null && nodeType.equalsIgnoreCase(SPAREDRIVENODE)) {
                writer.write("Current drive location is highlighted. Click it to locate.");
            }
        }
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
        writer.write("\n");
        
    
    
    }
    
    /** 
     * Finds the PDSlot with the given ID in the current enclosure.
     * 
     * @param pdIdIn PD Slot or PD ID to get the pdSlot information.
     * @param pdDataList List of PDSlot for this Enclosure.
     */
    
    private PDSlot getPDSlot(int pdIdIn, ArrayList pdDataList) {
            
        // A linear scan that skips null entries. It matches on both slot number and enclosure id,
        // and when several entries match, the last one wins. Example: for entries (enclosure 1, id
        // 3) and (enclosure 2, id 3), with current id "2" and pdIdIn 3, it returns the second.
        // currentEnclosureID is parsed only when the slot number matches. If that id is not
        // numeric, the exception is logged and null is returned.
        PDSlot diskInstance = null;
        PDSlot returnDisk = null;
        try{
            if(pdDataList != null) {
                int pdId = 0;
                int enclId = 0;
                for(int i = 0; i < pdDataList.size(); i++) {
                    diskInstance = (PDSlot)pdDataList.get(i);
                    if(diskInstance != null) {
                        pdId = diskInstance.getID();
                        enclId = diskInstance.getEnclosureID();
                        if((pdId == pdIdIn) && 
                           (enclId == Integer.parseInt(currentEnclosureID))) {
                            returnDisk = diskInstance;
                        }
                    }
                }
            }
        } catch(Exception ex) {
			logger.log(Level.SEVERE,"EnclosureFrontViewRenderer.java: getDiskStatus: Exception Occurred:"+ex.getMessage());
        }
        return returnDisk;
        
    }
    
    /** 
     * To get the Led B color for the given drive status and configurtion status.
     * @param diskStatus Operational status of drive
     * @param configStatus Configuration status of drive
     */
    private String getLedBColor(String diskStatus, String configStatus){
        // The order of the checks decides the result, and the matching is case-sensitive substring
        // matching. Red states are checked first, so "OK, Stale" is red. "Rebuilding" gives
        // yellow. "OK", "Forced Online" or "Accessible" give green, or gray when the configuration
        // status contains "Unconfigured". "Not Accessible" is excluded from the Accessible test
        // and falls through to gray, as does any other status.
        String ledBcolor = null;
        
        if((diskStatus.indexOf("Dead") != -1) || (diskStatus.indexOf("Missing") != -1)
                || (diskStatus.indexOf("Forced Offline") != -1)
                || (diskStatus.indexOf("Temporary Offline") != -1)
                || (diskStatus.indexOf("Stale") != -1)) {
            ledBcolor=redLED;		    	
        } else if(diskStatus.indexOf("Rebuilding") != -1){
            ledBcolor=yellowLED; 
        } else if((diskStatus.indexOf("Forced Online") != -1) ||
                (diskStatus.indexOf("OK") != -1) ||
                (diskStatus.indexOf("Accessible") != -1 && diskStatus.indexOf("Not Accessible") == -1)) {
            if(configStatus.indexOf("Unconfigured") != -1)
                ledBcolor=grayLED;
            else {
                ledBcolor=greenLED;        
            }
        } else {
            ledBcolor=grayLED;
        }
        
        return ledBcolor;    
    }
    
    /**
     * To get the led A color for the given Operational and configuration status.
     * @param diskStatus Operation status of the drive     
     * @param configStatus Configuration status of the drive 
     */
     
    private String getLedAColor(String diskStatus, String configStatus){
        // The configuration status is ignored here. An empty operational status gives gray, and
        // any other status, even one that gives red on the B LED, gives green.
        String ledAColor = null;
        if(diskStatus.equalsIgnoreCase("")){
           ledAColor=this.grayLED;
        }else{
           ledAColor=this.greenLED;
        }
        return ledAColor;
    }
    
    /**
     * To get the tool tip string for the given PDID.
     * @param diskInstance Disk PDSlot Object
     * @param pdid PD slot ID for which tooltip has to be created.
     * @param opStatusColor Operational status color
     */
     
    private String getTooltipStr(PDSlot diskInstance, int pdid, String opStatusColor){
    
        // For a drive, the tooltip holds six label lines separated by <br>: device, model,
        // capacity, location, operational and configuration status. For an empty slot, enclosure
        // "2" and slot 5 give "Encl  2 Slot 5:no drive", with two spaces because both appended
        // parts add one.
        StringBuffer retStr = new StringBuffer();
        if(diskInstance != null){
        
            /*Append the Device Number*/
            retStr.append("Device: ");
            retStr.append(diskInstance.getDiskID());
            retStr.append("<br>");
            
            /*Append the Model Number*/
            retStr.append("Model: ");
            retStr.append(diskInstance.getModel());
            retStr.append("<br>");
            
            /*Append the Configurable Capacity*/
            retStr.append("Configurable Capacity: ");
            retStr.append(diskInstance.getConfigCapacity());
            retStr.append("<br>");
            
            /*Append the Location*/
            retStr.append("Location: ");
            retStr.append(diskInstance.getLocation());
            retStr.append("<br>");
            
            /*Append the Operational Status*/
            retStr.append("Operational Status: ");
            retStr.append(opStatusColor);
            retStr.append(diskInstance.getOpStatus());
            retStr.append("<br>");
            
            /*Append the Configuration Status*/
            retStr.append("Configuration Status: ");
            retStr.append(diskInstance.getConfigStatus());
        }else{
        
            /*Append Enclosure ID*/
            retStr.append("Encl ");
            retStr.append(" "+this.currentEnclosureID);
    
            /*Append the pdid*/
            retStr.append(" Slot ");
            retStr.append(Integer.toString(pdid));
    
            /*Append the message no drive*/
            retStr.append(":no drive");
        }
        
		return ( retStr != null ? retStr.toString() : null);
		
    }
    
    /**
     * Builds the inline style for a selected slot. For an image path p the result is
     * "cursor:pointer;background-image:url(p); border:2px solid lightgreen;".
     */
    private String getImgStyle(String seletctImg){
        StringBuffer retStr = new StringBuffer();
        retStr.append("cursor:pointer;background-image:url(");
        retStr.append(seletctImg);
        retStr.append("); border:2px solid lightgreen;");
        return retStr.toString();
    }
    
    /**
     * Returning false tells JSF that this renderer does not draw child components. The framework
     * encodes any children itself between encodeBegin and encodeEnd.
     */
    public boolean getRendersChildren() {
        return false;
    }
    
}
