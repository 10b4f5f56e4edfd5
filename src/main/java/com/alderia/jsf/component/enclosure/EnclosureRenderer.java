/*
 * Renders a disk enclosure front panel as nested HTML tables: a background picture chosen by slot
 * count, one cell per drive slot with two 6×6 LED images colored from that slot's status map, and
 * an HTML tooltip shown through overlib on hover. encodeBegin reads the component attributes into
 * instance fields and writes the panel up to an open slot row. encodeEnd relies on those same
 * fields, so it must follow encodeBegin on the same instance. It closes the tables, writes a
 * caption and emits a script block chosen by nodeType. That script finds the pdimgN and ledbN ids
 * written by encodeBegin to add borders, call highlightPD or flashImage, and attach click handlers
 * that navigate using locateHref.
 */
package com.alderia.jsf.component.enclosure;

import com.alderia.jsf.servlet.Resource;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class EnclosureRenderer extends Renderer {
    /**
     * Compared case-insensitively with a disk's ConfigurationStatus; an OK, Accessible or Forced
     * Online disk that is unconfigured gets a gray ledB instead of a green one.
     */
    private static final String PD_UNCONFIGURED_STR = "Unconfigured";
    //Operational Status of PD
    private static final String OPSTATUS_OK_STR = "OK";
    /**
     * Statuses are matched with equalsIgnoreCase against each map's OperationalStatus, so "dead"
     * and "DEAD" both give the red LED; text in none of the lists used below leaves ledB gray and
     * ledA steady green.
     */
    private static final String OPSTATUS_DEAD_STR = "Dead";
    private static final String OPSTATUS_MISSING_STR = "Missing";
    private static final String OPSTATUS_FORCED_ONLINE_STR = "Forced Online";
    private static final String OPSTATUS_FORCED_OFFLINE_STR = "Forced Offline";
    private static final String OPSTATUS_TEMP_OFFLINE_STR = "Temporary Offline";
    private static final String OPSTATUS_REBUILDING_STR = "Rebuilding";
    private static final String OPSTATUS_MPRUNNING_STR = "Media Patrol Running";
    private static final String OPSTATUS_ACCESSIBLE_STR = "Accessible";
    private static final String OPSTATUS_NOT_ACCESSIBLE_STR = "Not Accessible";
    private static final String OPSTATUS_NOT_PRESENT_STR = "Not Present";
    private static final String OPSTATUS_MIGRATING_STR = "Migration Running";
    private static final String OPSTATUS_TRANSITIONING_STR = "Transition Running";
    private static final String OPSTATUS_PDMRUNNING_STR = "PDM Running";
    private static final String OPSTATUS_STALE_STR = "Stale";
    private static final String OPSTATUS_SPARECHECKING_STR = "Spare Check Running";
    private static final String OPSTATUS_CRITICAL_STR = "Critical";
    private static final String OPSTATUS_OFFLINE_STR = "Offline";
    private static final String OPSTATUS_INITIALIZING_STR = "Initializing";
    private static final String OPSTATUS_SYNCHRONIZING_STR = "Synchronizing";
    private static final String OPSTATUS_REDCHECKING_STR = "Redundancy Checking";
    private static final String OPSTATUS_INCOMPLETE_STR = "Incomplete";
    private static final String OPSTATUS_MISSING_PD_STR = "Missing PD";
    private static final String OPSTATUS_MISSING_WATERMARK_STR = "Missing Watermark";
    private static final String OPSTATUS_MIGRATION_SUSPENDED_STR = "Migration Suspended";
    private static final String OPSTATUS_MIGRATION_ABORTED_STR = "Migration Aborted";
    private static final String OPSTATUS_TRANSPORT_READY_STR = "Transport Ready";

    /**
     * Only slot counts 15, 12 and 8 have a background picture; encodeBegin picks among these
     * three.
     */
    private static final String PATH_ENCLOSURE15_IMGFILE = "images/VtrakFront.gif";
    private static final String PATH_ENCLOSURE12_IMGFILE = "images/VtrakFront12.gif";
    private static final String PATH_ENCLOSURE8_IMGFILE = "images/VtrakFront8.gif";
    /**
     * Each LED path is resolved through Resource.getResourceString at the start of every
     * encodeBegin and the result is used as an img src.
     */
    private static final String PATH_GRAYLED_IMGFILE = "images/ledGray6.gif";
    private static final String PATH_GREENLED_IMGFILE = "images/ledGreen6.gif";
    private static final String PATH_YELLOWLED_IMGFILE = "images/ledYellow6.gif";
    private static final String PATH_REDLED_IMGFILE = "images/ledRed6.gif";
    private static final String PATH_GREENFLASHLED_IMGFILE = "images/ledGreen6flash.gif";
    /**
     * Script file whose header markup encodeHeader writes ahead of the panel.
     */
    private static final String PATH_JSFILE = "js/enclosure.js";

    /**
     * Values resolved for the current render; the LED loop uses them and the flashing scripts in
     * encodeEnd reuse greenFlashLED.
     */
    private String enclImg;
    private String grayLED;
    private String greenLED;
    private String yellowLED;
    private String redLED;
    private String greenFlashLED;
    /**
     * Receives the exceptions that encodeBegin and getDiskMap catch instead of rethrowing.
     */
    private Logger logger = Logger.getLogger("com.alderia.jsf.component.enclosure Logger");

    /**
     * Upper bound of every slot loop, both in the markup and in the loops of the emitted scripts.
     */
    private int pdCount;
    /**
     * One status map per disk, read by keys such as DiskID, OperationalStatus,
     * ConfigurationStatus, Model, ConfigCapacity and Location; getDiskMap searches it once per
     * slot.
     */
    private ArrayList dataList;
    /**
     * Holds slot numbers as Strings: encodeJavaScriptForPD tests contains(Integer.toString(i)),
     * which matches only String entries, and the LD and DA scripts cast each entry to String.
     */
    private ArrayList highlightPdList;
    /**
     * Selects both the caption in encodeFooter and the script variant, compared
     * case-insensitively; null or any other value yields neither.
     */
    private String nodeType;
    /**
     * When true, highlighted slots also get a flashing ledb image with a stopFlash call scheduled
     * after 60000 ms.
     */
    private boolean isLocate;
    /**
     * Base URL for the locate, locateLD and switchTo scripts; when empty they navigate to a bare
     * query on the current page, e.g. "?action=locate&deviceID=3".
     */
    private String locateHref;
    /** Set once encodeBegin has opened the slot row, which encodeEnd then closes. */
    private boolean tableOpened;

//NO CHILD to Render 
    public boolean getRendersChildren() {
        // With false, the framework encodes any children itself between encodeBegin and encodeEnd.
        return false;
    }

    public void encodeBegin(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        UIEnclosure uiEnclosure = (UIEnclosure) component;

        // Reset on every call so encodeEnd never closes elements that only an earlier render
        // opened.
        tableOpened = false;
        try {
            // pdCount must be a String attribute; an Integer throws ClassCastException and
            // non-digits throw NumberFormatException. Both are caught below, before any markup is
            // written, and then encodeEnd writes nothing either. A missing attribute means 15 slots.
            this.pdCount = (uiEnclosure.getAttributes().get("pdCount") != null)
                    ? Integer.parseInt((String) uiEnclosure.getAttributes().get("pdCount"))
                    : 15;
            // The cast needs an ArrayList; any other List type throws ClassCastException, which
            // the catch below logs.
            this.dataList = (uiEnclosure.getAttributes().get("pdData") != null)
                    ? (ArrayList) uiEnclosure.getAttributes().get("pdData") : new ArrayList();

            if(this.dataList == null)
               this.dataList = new ArrayList();
                
            // The empty default means no slot is highlighted in any script variant.
            this.highlightPdList = (uiEnclosure.getAttributes().get("highlightPdList") != null)
                    ? (ArrayList) uiEnclosure.getAttributes().get("highlightPdList") : new ArrayList();

            this.nodeType = (String) uiEnclosure.getAttributes().get("nodeType");

            // Absent means false; a non-Boolean value such as the String "true" throws
            // ClassCastException.
            this.isLocate = (uiEnclosure.getAttributes().get("isLocate") != null)
                    ? ((Boolean) uiEnclosure.getAttributes().get("isLocate")).booleanValue() : false;

            // Null is turned into an empty string so the navigation scripts never print the word
            // null into a URL.
            this.locateHref = (String) uiEnclosure.getAttributes().get("locateHref");
            
            if(locateHref == null)
               locateHref = "";
               

            // Resolved before the table is started, so the LED loop and the scripts in encodeEnd
            // all use values for this context.
            grayLED = Resource.getResourceString(context, EnclosureRenderer.class, PATH_GRAYLED_IMGFILE);
            greenLED = Resource.getResourceString(context, EnclosureRenderer.class, PATH_GREENLED_IMGFILE);
            yellowLED = Resource.getResourceString(context, EnclosureRenderer.class, PATH_YELLOWLED_IMGFILE);
            redLED = Resource.getResourceString(context, EnclosureRenderer.class, PATH_REDLED_IMGFILE);
            greenFlashLED = Resource.getResourceString(context, EnclosureRenderer.class, PATH_GREENFLASHLED_IMGFILE);

            System.out.println("locateHref:: " + locateHref);

            // choose the right enclosure image
            if (this.pdCount == 15) {
                // For any other count enclImg is not reassigned here and keeps the value from an
                // earlier render, or null.
                enclImg = Resource.getResourceString(context, EnclosureRenderer.class, PATH_ENCLOSURE15_IMGFILE);
            } else if (this.pdCount == 12) {
                enclImg = Resource.getResourceString(context, EnclosureRenderer.class, PATH_ENCLOSURE12_IMGFILE);
            } else if (this.pdCount == 8) {
                enclImg = Resource.getResourceString(context, EnclosureRenderer.class, PATH_ENCLOSURE8_IMGFILE);
            }

            // The header for the script file is written before the panel table.
            encodeHeader(context);

            // The outer 500×145 table carries the enclosure picture as its background; the LED
            // cells sit over it inside the padded 452×120 inner table below.
            writer.startElement("table", component);
            writer.writeAttribute("width", "500", "width");
            writer.writeAttribute("height", "145", "width");
            writer.writeAttribute("align", "center", "center");
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.writeAttribute("background", enclImg, null);
            writer.write("\n");

            writer.startElement("tr", component);

            writer.startElement("td", component);
            writer.writeAttribute("align", "left", null);
            writer.writeAttribute("valign", "top", null);
            writer.write("\n");

            writer.startElement("div", component);
            writer.writeAttribute("style", "padding-top:8px;padding-left:24px;", "style");
            writer.write("\n");

            writer.startElement("table", component);
            writer.writeAttribute("width", "452", "width");
            writer.writeAttribute("height", "120", "height");
            writer.writeAttribute("cellspacing", "0", "cellspacing");
            writer.writeAttribute("cellpadding", "0", "cellpadding");
            writer.write("\n");

            // Adding or removing an element anywhere in this opening sequence needs the matching
            // change to the endElement calls in encodeEnd.
            writer.startElement("tr", component);
            writer.write("\n");
            tableOpened = true;

            // Slots are numbered from 1 to match the parsed DiskID values; slot i gets cell
            // pdimg{i} and LEDs leda{i} and ledb{i}, which the scripts look up by id.
            for (int i = 1; i <= pdCount; i++) {
                String ledAColor = null;
                String ledBColor = null;
                String tooltip = null;

                // A slot with no map for its number skips the status logic and ends with both LEDs
                // gray and a "no drive" tooltip.
                HashMap diskMap = getDiskMap(i, dataList);

                if (diskMap != null) {
                    String color = null;

                    // DiskID must be numeric
                    Integer.parseInt((String) diskMap.get("DiskID"));
                    // A map without OperationalStatus makes the next equalsIgnoreCase throw
                    // NullPointerException, which stops the loop at this slot through the catch
                    // below.
                    String diskStatus = (String) diskMap.get("OperationalStatus");

                    // ledb color, and color of text in tooltip
                    if (diskStatus.equalsIgnoreCase(OPSTATUS_DEAD_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_MISSING_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_FORCED_OFFLINE_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_TEMP_OFFLINE_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_STALE_STR)) {
                        // The color strings carry their own double quotes because getTooltipStr
                        // appends them directly after "style=", giving e.g. <span
                        // style="color:#FF0000">Dead</span>.
                        ledBColor = redLED;
                        color = "\"color:#FF0000\"";
                    } else if (diskStatus.equalsIgnoreCase(OPSTATUS_REBUILDING_STR)) {
                        ledBColor = yellowLED;
                        color = "\"color:#FF6600\"";
                    } else if (diskStatus.equalsIgnoreCase(OPSTATUS_FORCED_ONLINE_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_OK_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_ACCESSIBLE_STR)) {
                        
                        // Example: "OK" with ConfigurationStatus "Unconfigured" gives a gray ledB
                        // and black tooltip text, while any other status text gives green; a
                        // missing ConfigurationStatus throws NullPointerException here.
                        if(((String)diskMap.get("ConfigurationStatus")).equalsIgnoreCase(PD_UNCONFIGURED_STR))
                        {
                            ledBColor = grayLED;
                            color = "\"color:#000000\"";
                        }else{
                            ledBColor = greenLED;
                            color = "\"color:#00CD66\"";
                        }
                    } else {

                        // Covers statuses such as Critical, Offline or Initializing and any text
                        // not listed above.
                        ledBColor = grayLED;
                        color = "\"color:#000000\"";
                    }

                    // ledA color
                    if (diskStatus.equalsIgnoreCase(OPSTATUS_MPRUNNING_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_MIGRATING_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_TRANSITIONING_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_PDMRUNNING_STR)
                            || diskStatus.equalsIgnoreCase(OPSTATUS_SPARECHECKING_STR)) {
                        // Only background activity makes ledA flash, and ledB is chosen
                        // independently: "Media Patrol Running" gives a flashing ledA and, falling
                        // to the last branch above, a gray ledB.
                        ledAColor = greenFlashLED;
                    } else {
                        ledAColor = greenLED;
                    }

                    // tooltips
                    tooltip = getTooltipStr(diskMap, i, color);
                } else {
                    //Draw a cell with no LEDs ON if no valid hash map
                    //passed to encodeBegin Method
                    tooltip = getTooltipStr(null, i, "");
                }

                // Only empty slots reach here with nulls; every populated slot has set both colors
                // above.
                if (ledAColor == null) {
                    ledAColor = grayLED;
                }
                if (ledBColor == null) {
                    ledBColor = grayLED;
                }

                writer.startElement("td", component);
                writer.writeAttribute("width", "30", null);
                writer.writeAttribute("id", "pdimg" + i, null);
                // The tooltip HTML is passed to overlib as a single-quoted JavaScript string
                // argument.
                writer.writeAttribute("onmouseover", "return overlib('" + tooltip + "',HAUTO)", null);
                writer.writeAttribute("onmouseout", "return nd()", null);
                writer.write("\n");

                // The first inner table holds the two LEDs side by side, bottom-aligned in a
                // 20-pixel row.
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
                writer.writeAttribute("src", ledAColor, null);
                writer.writeAttribute("id", "leda" + i, null);
                writer.writeAttribute("width", "6", null);
                writer.writeAttribute("height", "6", null);
                writer.write("\n");
                writer.endElement("td");

                writer.startElement("td", component);
                writer.writeAttribute("width", "50%", null);
                writer.write("\n");
                writer.startElement("img", component);
                writer.writeAttribute("src", ledBColor, null);
                writer.writeAttribute("id", "ledb" + i, null);
                writer.writeAttribute("width", "6", null);
                writer.writeAttribute("height", "6", null);
                writer.write("\n");
                writer.endElement("td");
                writer.write("\n");
                writer.endElement("tr");
                writer.write("\n");
                writer.endElement("table");
                writer.write("\n");

                // The second inner table is an empty 97-pixel spacer below the LEDs in the same
                // slot cell.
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
                // Closes this slot cell; the next iteration adds its sibling cell to the same open
                // row.
                writer.endElement("td");
            }
        } catch (NullPointerException npe) {
            // Any of these three exceptions is only logged. Slot cells after the failing one are
            // not written, while encodeEnd still closes the outer elements once they are open.
            logger.log(Level.INFO, "EnclosureRenderer:encodeBegin:Exception Occured::" + npe.toString());
        } catch (NumberFormatException nfe) {
            logger.log(Level.INFO, "EnclosureRenderer:encodeBegin:Exception Occured::" + nfe.toString());
        } catch (ClassCastException cce) {
            logger.log(Level.INFO, "EnclosureRenderer:encodeBegin:Exception Occured::" + cce.toString());
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // Nothing was opened when encodeBegin failed before the table, and its fields are not this
        // render's.
        if (!tableOpened) {
            return;
        }

        // Closes from the innermost slot row outwards, mirroring the opening sequence in
        // encodeBegin.
        writer.endElement("tr");
        writer.endElement("table");
        writer.endElement("div");

        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("td");
        writer.endElement("tr");
        writer.endElement("table");
        writer.write("\n");

        // The caption and the script follow the panel in the page, so when the inline script runs
        // the pdimg and ledb elements already exist.
        encodeFooter(context, component);

        encodeJavaScript(context, component, nodeType, highlightPdList);
    }

    //utility APIs for Encode End
    private void encodeJavaScript(FacesContext context, UIComponent component, String type, ArrayList highlightPdList)
            throws IOException {
        // Four variants: physicalDrive highlights listed slots and sends other clicks to switchTo,
        // physicalDriveGroup makes every slot call locate, and logicalDrive and diskArray
        // highlight listed disks that all call locateLD.
        if ((type != null) && (type.equalsIgnoreCase("physicalDrive"))) {
            encodeJavaScriptForPD(context, component, highlightPdList);
        } else if ((type != null) && (type.equalsIgnoreCase("physicalDriveGroup"))) {
            encodeJavaScriptForPDGRP(context, component);
        } else if ((type != null) && (type.equalsIgnoreCase("logicalDrive"))) {
            encodeJavaScriptForLD(context, component);
        } else if ((type != null) && (type.equalsIgnoreCase("diskArray"))) {
            encodeJavaScriptForDA(context, component);
        }
    }

    private void encodeJavaScriptForPD(FacesContext context, UIComponent component, ArrayList highlightPdList)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        encodeJavaScriptHeader(context, component);

        encodeJavaScriptStartup(context);

        writer.write("var obj;\n");
        for (int i = 1; i <= pdCount; i++) {
            writer.write("obj=ylib_getObj('pdimg" + i + "');" + "\n" + "if (obj) " + "\n");

            // Example for slot 3 with pdCount 15: if listed and isLocate is true, it emits
            // flashImage("ledb3", flash image), stopFlash(15) after 60000 ms, highlightPD(3) and a
            // click handler for locate(3); if listed only, the same without flashing; if unlisted,
            // a click handler for switchTo(3).
            if (highlightPdList.contains(Integer.toString(i)) && isLocate) {
                // In MessageFormat, '' yields one single quote and '{' or '}' a literal brace, so
                // ''locate({0})'' becomes 'locate(3)'. {2} receives an Integer, which
                // MessageFormat formats by locale number rules, unlike the Integer.toString
                // arguments.
                writer.writeText(MessageFormat.format("flashImage(\"ledb{0}\",\"{1}\"); \n"
                        + "setTimeout(''stopFlash({2})'', 60000); \n"
                        + "highlightPD({0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locate({0})''));\n",
                        Integer.toString(i), greenFlashLED, new Integer(pdCount)), null);
            } else if (highlightPdList.contains(Integer.toString(i))) {
                writer.writeText(MessageFormat.format("highlightPD({0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locate({0})''));\n",
                        Integer.toString(i)), null);
            } else {
                writer.writeText(MessageFormat.format("ylib_addEvt(obj, \"click\", new Function(''switchTo({0})''));\n",
                        Integer.toString(i)), null);
            }
        }

        // The function declarations come after the handlers, but those handlers run only on click,
        // after the whole script block has been parsed.
        encodeJavaScriptLocate(context, locateHref);

        encodeJavaScriptSwitchTo(context, locateHref);


        encodeJavaScriptFooter(context, component);
    }

    private void encodeJavaScriptForPDGRP(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        encodeJavaScriptHeader(context, component);

        encodeJavaScriptStartup(context);

        // The loop runs in the browser and stops at the first missing pdimg cell. Each handler is
        // built by new Function from a string holding the current i, e.g. 'overPD(2)', so every
        // slot keeps its own number instead of sharing the loop variable; elements with ids pd1,
        // pd2 and so on get the same hover handlers.
        writer.writeText(MessageFormat.format("\tfor(var i=1; i<={0}; i++) '{'\n"
                + "var obj=ylib_getObj(\"pdimg\" + i);\n"
                + "if (!obj) break;\n"
                + "obj.style.cursor=\"hand\";\n"
                + "ylib_addEvt(obj, \"mouseover\", new Function(''overPD(''+i+'')''));\n"
                + "ylib_addEvt(obj, \"mouseout\", new Function(''outPD(''+i+'')''));\n"
                + "ylib_addEvt(obj, \"click\", new Function(''locate(''+i+'')''));\n"
                + "ylib_addEvt(ylib_getObj(\"pd\"+i), \"mouseover\", new Function(''overPD(''+i+'')''));\n"
                + "ylib_addEvt(ylib_getObj(\"pd\"+i), \"mouseout\", new Function(''outPD(''+i+'')''));\n"
                + "'}'\n", Integer.toString(pdCount)), null);

        encodeJavaScriptLocate(context, locateHref);

        encodeJavaScriptFooter(context, component);
    }

    private void encodeJavaScriptForLD(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        encodeJavaScriptHeader(context, component);

        encodeJavaScriptStartup(context);

        // Iterates only the listed disks rather than every slot, and each entry is cast to String
        // for the ids it builds.
        int len = (highlightPdList != null) ? highlightPdList.size() : 0;

        for (int i = 0; i < len; i++) {
            String diskID = (String) highlightPdList.get(i);

            // Every listed disk's click calls locateLD(), which carries no deviceID, so any
            // highlighted disk leads to the same locate request.
            if (isLocate) {
                writer.writeText(MessageFormat.format("flashImage(\"ledb{0}\",\"{1}\"); \n"
                        + "setTimeout(''stopFlash({2})'', 60000); \n"
                        + "highlightPD({0});\n"
                        + "var obj=ylib_getObj(\"pdimg\" + {0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locateLD()''));\n"
                        + "if (obj) obj.style.cursor=\"hand\";\n",
                        diskID, greenFlashLED, new Integer(pdCount)), null);
            } else {
                writer.writeText(MessageFormat.format("highlightPD({0});\n"
                        + "var obj=ylib_getObj(\"pdimg\" + {0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locateLD()''));\n"
                        + "if (obj) obj.style.cursor=\"hand\";\n",
                        diskID), null);
            }
        }

        // Only ?action=locate is appended to the base URL.
        encodeJavaScriptLocateLD(context, locateHref);

        encodeJavaScriptFooter(context, component);
    }

    private void encodeJavaScriptForDA(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        encodeJavaScriptHeader(context, component);

        encodeJavaScriptStartup(context);

        int len = (highlightPdList != null) ? highlightPdList.size() : 0;

        for (int i = 0; i < len; i++) {
            String diskID = (String) highlightPdList.get(i);

            // Output is identical to the logical-drive variant; only the caption from encodeFooter
            // differs between the two.
            if (isLocate) {
                writer.writeText(MessageFormat.format("flashImage(\"ledb{0}\",\"{1}\"); \n"
                        + "setTimeout(''stopFlash({2})'', 60000); \n"
                        + "highlightPD({0});\n"
                        + "var obj=ylib_getObj(\"pdimg\" + {0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locateLD()''));\n"
                        + "if (obj) obj.style.cursor=\"hand\";\n",
                        diskID, greenFlashLED, new Integer(pdCount)), null);
            } else {
                writer.writeText(MessageFormat.format("highlightPD({0});\n"
                        + "var obj=ylib_getObj(\"pdimg\" + {0});\n"
                        + "ylib_addEvt(obj, \"click\", new Function(''locateLD()''));\n"
                        + "if (obj) obj.style.cursor=\"hand\";\n",
                        diskID), null);
            }
        }

        encodeJavaScriptLocateLD(context, locateHref);

        encodeJavaScriptFooter(context, component);
    }

    private void encodeJavaScriptHeader(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.write("\n");
        // The script element is opened through the writer so that encodeJavaScriptFooter can close
        // it with endElement; everything written between them must be JavaScript.
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.write("\n");
    }

    private void encodeJavaScriptFooter(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.write("\n");
        writer.endElement("script");
    }

    private void encodeJavaScriptStartup(FacesContext context)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // Runs first in every variant and gives each existing pdimg cell a gray 2-pixel border;
        // with pdCount 12 it emits for(var i=1; i<=12; i++) {...}.
        writer.writeText(MessageFormat.format("\tfor(var i=1; i<={0}; i++) '{'\n"
                + "var obj=ylib_getObj(\"pdimg\" + i);\n"
                + "if (!obj) break;\n"
                + "obj.style.border=\"2px solid #8C8C8C\";\n"
                + "'}'\n", Integer.toString(pdCount)), null);
    }

    private void encodeJavaScriptLocate(FacesContext context, String locateHref)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // Example: with locateHref "page" and i 4 the browser goes to
        // page?action=locate&deviceID=4.
        writer.writeText(MessageFormat.format("\tfunction locate(i) '{'\n"
                + "window.location.href=\"{0}?action=locate&deviceID=\"+i;\n"
                + "'}'\n", locateHref), null);
    }

    private void encodeJavaScriptLocateLD(FacesContext context, String locateHref)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.writeText(MessageFormat.format("\tfunction locateLD() '{'\n"
                + "window.location.href=\"{0}?action=locate\";\n"
                + "'}'\n", locateHref), null);
    }

   private void encodeJavaScriptSwitchTo(FacesContext context, String locateHref)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // Builds the same kind of URL without the action parameter, e.g. page?deviceID=4, for
        // choosing a different drive.
        writer.writeText(MessageFormat.format("\tfunction switchTo(i) '{'\n"
                + "window.location.href=\"{0}?deviceID=\"+i;\n"
                + "'}'\n", locateHref), null);
    }

    
    private void encodeHeader(FacesContext context)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // The header is written with write rather than writeText, so its markup reaches the page
        // as is.
        String jsHeader = Resource.getHeader(context, getClass(), PATH_JSFILE);

        writer.write("\n");
        writer.write(jsHeader);
        writer.write("\n");
    }

    private void encodeFooter(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // The caption table is written after the panel; the row's class text5 styles the message.
        writer.startElement("table", component);
        writer.writeAttribute("width", "100%", "width");
        writer.writeAttribute("align", "center", "center");
        writer.writeAttribute("cellspacing", "0", "cellspacing");
        writer.writeAttribute("cellpadding", "0", "cellpadding");

        writer.startElement("tr", component);
        writer.writeAttribute("class", "text5", null);

        writer.startElement("td", component);

        writer.writeAttribute("align", "center", null);

        // The text is chosen by nodeType in the same way as the script variant; for null or other
        // values the cell stays empty.
        if ((nodeType != null) && (nodeType.equalsIgnoreCase("physicalDrive"))) {
            writer.write("Current drive location is highlighted. To choose a new drive click on the desired location.");
        } else if ((nodeType != null) && (nodeType.equalsIgnoreCase("physicalDriveGroup"))) {
            writer.write("Click a drive to locate it.");
        } else if ((nodeType != null) && (nodeType.equalsIgnoreCase("logicalDrive"))) {
            writer.write("Physical drives used by the logical drive are highlighted. Click one of them to locate the logical drive.");
        } else if ((nodeType != null) && (nodeType.equalsIgnoreCase("diskArray"))) {
            writer.write("Physical drives used by the array are highlighted. Click one of them to locate the array.");
        }
        writer.endElement("td");

        writer.endElement("tr");
        writer.endElement("table");
        writer.write("\n");
    }

    /**
     * A linear scan over the whole list, repeated for each slot, so a render costs pdCount times
     * the list size in lookups.
     */
    private HashMap getDiskMap(int pdIdIn, ArrayList pdDataList) {
        HashMap retMap = null;

        try {
            if (pdDataList != null) {
                for (int i = 0; i < pdDataList.size(); i++) {
                    HashMap diskInstance = (HashMap) pdDataList.get(i);

                    if (diskInstance != null) {
                        // A null or non-numeric DiskID throws NumberFormatException and a
                        // non-HashMap entry throws ClassCastException. Either is logged below and
                        // ends the scan, so later entries are never matched: with DiskIDs "2",
                        // "x", "3", a lookup of 3 returns null.
                        int pdId = Integer.parseInt((String) diskInstance.get("DiskID"));
                        // There is no break, so with duplicate DiskIDs the last matching entry
                        // wins.
                        if (pdId == pdIdIn) {
                            retMap = diskInstance;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "EnclosureRenderer.java: getDiskStatus: Exception Occurred:" + ex.getMessage());
        }

        // Null when nothing matched, including for an empty or null list.
        return retMap;
    }

    /**
     * Builds HTML lines joined by <br> for the overlib tooltip; opStatusColor is inserted as is
     * into the span's style attribute.
     */
    private String getTooltipStr(HashMap diskMap, int pdid, String opStatusColor) {
        StringBuffer retStr = new StringBuffer();

        if (diskMap != null) {
            retStr.append("Device ID: ");
            // A missing key appends the text "null", which is what StringBuffer.append(String)
            // does for a null argument.
            retStr.append((String) diskMap.get("DiskID"));
            retStr.append("<br>");

            retStr.append("Model: ");
            retStr.append((String) diskMap.get("Model"));
            retStr.append("<br>");

            retStr.append("Size: ");
            retStr.append((String) diskMap.get("ConfigCapacity"));
            retStr.append("<br>");

            retStr.append("Location: ");
            retStr.append((String) diskMap.get("Location"));
            retStr.append("<br>");

            retStr.append("Operational Status: ");
            retStr.append("<span style=");
            retStr.append(opStatusColor);
            retStr.append(">");
            retStr.append((String) diskMap.get("OperationalStatus"));
            retStr.append("</span>");
            retStr.append("<br>");

            retStr.append("Configuration Status: ");
            retStr.append((String) diskMap.get("ConfigurationStatus"));
        } else {
            // Example: empty slot 5 gives "Encl 1 Slot5:no drive".
            retStr.append("Encl 1 Slot");
            retStr.append(Integer.toString(pdid));
            retStr.append(":no drive");
        }
        return (retStr != null) ? retStr.toString() : null;
    }
}
