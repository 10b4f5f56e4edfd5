/*
 * Renders a UITabledView as an HTML table in one of two forms, and turns a clicked cell or row
 * back into the component's submitted value. encodeBegin reads the display mode, the RAID legend
 * option and the OEM flag into renderer fields. encodeChildren and encodeEnd branch on those
 * fields, so for one component the three must run in that order. Normal mode writes one row per
 * list item, with a numbered first cell and one cell per UIColumn child. The capacity modes write
 * a single horizontal bar whose cells are sized and colored from UIParameter children, then a
 * color legend. Each clickable cell or row carries a script that writes its number into a hidden
 * input and submits the form; decode reads that input back and queues an ActionEvent.
 */
package com.alderia.jsf.component.tabledView;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ActionEvent;
import javax.faces.render.Renderer;

public class TabledViewRenderer
    extends Renderer
{
    /**
     * Suffix appended to the component's client id to name the hidden input. decode, encodeEnd and
     * both onclick scripts build the same name from it, so all four must stay in step. For client
     * id form:tv the name is form:tv_currentObject.
     */
    public static final String TAIL_CURRENT_OBJECT = "_currentObject";
    /**
     * Resolved through Resource.getResourceString and set as the background of each cell whose
     * number equals the component's current value.
     */
    private static final String PATHFILE_SELECT = "images/select.gif";
    
    /**
     * 일반적인 테이블 표시
     */
    public static final int DISPLAYTYPE_NORMAL = 0;
    /**
     * 기본적인 용량 표시 테이블
     */
    public static final int DISPLAYTYPE_CAPACITY = 1;
    /**
     * Selected by the string migrationCapacity. In this mode free cells are neither clickable nor
     * highlighted, and the legend labels the entered color Logical Drives.
     */
    public static final int DISPLAYTYPE_MIGRATIONCAPACITY = 2;
    /**
     * Selected by capacityShowRaidColor. It draws the same bar as the capacity mode, plus a legend
     * of RAID colors that match getObjStyle.
     */
    public static final int DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR = 3;

    /**
     * Values of the type UIParameter in the capacity modes. Free and unused cells are white,
     * existing cells take a RAID color, and entered cells are peach and show their number. An item
     * with no type parameter counts as free.
     */
    public static final int OBJECTTYPE_UNUSED = 100;
    public static final int OBJECTTYPE_FREE = 0;
    public static final int OBJECTTYPE_EXISTING = 1;
    public static final int OBJECTTYPE_ENTERED = 2;   
    
    /**
     * RAID levels as read from the raidLevel parameter. Only the levels handled in getObjStyle get
     * their own color; the rest fall to grey.
     */
    public static final int RAID_0 = 0;
    public static final int RAID_1 = 1;
    public static final int RAID_3 = 3;
    public static final int RAID_5 = 5;
    public static final int RAID_6 = 6;
    public static final int RAID_JBOD = 10;
    public static final int RAID_JBOD_INTERNAL = 11;
    public static final int RAID_10 = 16;
    public static final int RAID_50 = 80;
    public static final int RAID_51 = 81;
    public static final int RAID_55 = 85;
    public static final int RAID_01 = 95;
    public static final int RAID_60 = 96;
    public static final int RAID_255 = 255;    

    
    /**
     * Written in encodeBegin and read by encodeChildren, encodeEnd and the capacity helpers. The
     * initializer value applies only until encodeBegin first runs.
     */
    private int displayType = DISPLAYTYPE_NORMAL;
    /**
     * Controls which RAID6 legend entries appear. The comparison uses equals, so only the exact
     * strings RAID6 and RAID60 add entries.
     */
    private String raidLevelSupported = "RAID50";
    /**
     * Read from the application map. Null and false both give the full legend, because the check
     * in encodeCapacityHit uses Boolean.TRUE.equals.
     */
    private Boolean oemEnabled;
    private String oemName;
    
    /**
     * Returning true makes JSF call encodeChildren instead of rendering the children itself, so
     * UIColumn and UIParameter children appear only where this class places them.
     */
    @Override
    public boolean getRendersChildren()
    {
        return true;
    }
    
    @Override
    public void decode(FacesContext context, UIComponent component)
    { 
        // The hidden input written by encodeEnd has no value attribute, so a submit without a
        // click sends an empty string. In that case the submitted value is left untouched.
        Map mapReqParam = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        String currentObject = (String)mapReqParam.get( new StringBuffer(clientId)
                                                                    .append(TAIL_CURRENT_OBJECT)
                                                                    .toString());
        if (currentObject != null && !"".equals(currentObject))
        {
            UITabledView uiTabledCommand = (UITabledView)component;
            uiTabledCommand.setSubmittedValue(currentObject);
        }
        // An ActionEvent is queued on every decode, whether or not a new number arrived.
        component.queueEvent(new ActionEvent(component));
    }

    @Override
    public void encodeBegin(FacesContext context, UIComponent component)
        throws IOException
    {
        ResponseWriter writer = context.getResponseWriter();
        Map application = FacesContext.getCurrentInstance().getExternalContext().getApplicationMap();
        try
        {
            // A value of the wrong type makes a cast throw, and the catch then treats OEM mode as
            // off. A missing key leaves oemEnabled null, which encodeCapacityHit also treats as
            // off.
            oemEnabled = (Boolean)application.get("oemEnabled");
            oemName = (String)application.get("oemName");        	
        }
        catch (Exception e)
        {
        	oemEnabled = new Boolean(false);
        }
        UITabledView uiTabledView = (UITabledView)component;
        
        // The string attribute is mapped to the int field of the same name, which keeps the mode
        // for the later encode calls.
        String displayType = uiTabledView.getDisplayType();
        uiTabledView.getCellpadding();
        uiTabledView.getCellspacing();
        int border = uiTabledView.getBorder();
        uiTabledView.getWidth();
        
        // A null attribute gives the default "RAID50". With that value neither of the RAID6 or
        // RAID60 legend branches below applies.
        if (uiTabledView.getRaidLevelSupported() != null)
        {
            raidLevelSupported = uiTabledView.getRaidLevelSupported();
        }   
        else
        {
            raidLevelSupported = "RAID50";
        }
        

        // Matching ignores case. Any other string, or null, gives DISPLAYTYPE_NORMAL.
        if ("capacity".equalsIgnoreCase(displayType))
        {
            this.displayType = DISPLAYTYPE_CAPACITY;    
        }
        else if ("capacityShowRaidColor".equalsIgnoreCase(displayType))
        {
            this.displayType = DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR;    
        }
        else if ("normal".equalsIgnoreCase(displayType))
        {
            this.displayType = DISPLAYTYPE_NORMAL;    
        }
        else if ("migrationCapacity".equalsIgnoreCase(displayType))
        {
            this.displayType = DISPLAYTYPE_MIGRATIONCAPACITY;
        }
        else
        {
            this.displayType = DISPLAYTYPE_NORMAL;
        }
        

        // All three capacity modes share a borderless outer table. The component's border
        // attribute is written only in normal mode; for example, border 1 gives border="1".
        if (this.displayType == DISPLAYTYPE_CAPACITY
            || this.displayType == DISPLAYTYPE_MIGRATIONCAPACITY
            || this.displayType == DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR)
        {
            writer.startElement("table", component);
            writer.writeAttribute("width", "100%", "width");
            writer.writeAttribute("cellpadding", "2" ,"cellpadding");
            writer.writeAttribute("cellspacing", "1" ,"cellspacing");
            writer.writeAttribute("border","0", "border");
        }
        else if (this.displayType == DISPLAYTYPE_NORMAL)
        {
            writer.startElement("table", component);
            writer.writeAttribute("width", "100%", "width");
            writer.writeAttribute("cellpadding", "2" ,"cellpadding");
            writer.writeAttribute("cellspacing", "1" ,"cellspacing");
            writer.writeAttribute("border",Integer.toString(border), "border");
        }
        
    }

    @Override
    public void encodeChildren(FacesContext context, UIComponent component)
            throws IOException
    {
        // The capacity modes draw the bar row; normal mode draws the header, data and footer rows.
        if (this.displayType == DISPLAYTYPE_CAPACITY
            || this.displayType == DISPLAYTYPE_MIGRATIONCAPACITY
            || this.displayType == DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR)
        {
            encodeCapacityChildren(context, component);
        }
        else if (this.displayType == DISPLAYTYPE_NORMAL)
        {
            encodeNormalChildren(context, component);
        }
    }
    
    @Override
    public void encodeEnd(FacesContext context, UIComponent component)
            throws IOException
    {
        ResponseWriter writer = context.getResponseWriter();

        // The legend rows go inside the outer table, so they must be written before the table is
        // closed below.
        if (this.displayType == DISPLAYTYPE_CAPACITY
            || this.displayType == DISPLAYTYPE_MIGRATIONCAPACITY
            || this.displayType == DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR) 
        {
            encodeCapacityHit(context, component);
        }
        else if (this.displayType == DISPLAYTYPE_NORMAL)
        {
        }

        writer.endElement("table");

        // The hidden input follows the table. It carries the name that the onclick scripts fill in
        // and that decode reads back. The scripts look it up through the form, so it has to sit
        // inside that same form.
        String clientID = component.getClientId(context);
        writer.startElement("input", component);
        writer.writeAttribute("type","hidden",null);
        writer.writeAttribute("name", 
                              new StringBuffer(clientID)
                                    .append(TAIL_CURRENT_OBJECT)
                                    .toString(), 
                              null);
        writer.endElement("input");
    }
    
    /**
     * Writes one outer row holding a nested bordered table whose single row is the capacity bar,
     * with one cell per data item. Each item's width, color, number and click handler come from
     * the component's UIParameter children. In every pass those parameters are read after
     * setVarToRequest has been called for that item.
     */
    public void encodeCapacityChildren(FacesContext context, UIComponent component)
            throws IOException
    {
        ResponseWriter writer = context.getResponseWriter();
        UITabledView uiTabledView = (UITabledView)component;
        Object data = uiTabledView.getData();
        // The value is cast to String and compared with each cell's number to find the selected
        // cell. A value of any other type makes the cast throw.
        String currentObjectId = (String)uiTabledView.getValue();
        String rowClasses = uiTabledView.getRowClasses();

        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.startElement("table", component);
        writer.writeAttribute("width", "100%", "width");
        writer.writeAttribute("cellpadding", "0" ,"cellpadding");
        writer.writeAttribute("cellspacing", "0" ,"cellspacing");
        writer.writeAttribute("border", "1","border");
        // Here rowClasses is used whole as the nested table's class, unlike in normal mode, which
        // splits it.
        writer.writeAttribute("class", rowClasses, "class");

        writer.startElement("tr", component);
        
        // A Map is flattened to a list of its values, in the order the map's iterator returns
        // them. Data that is neither a Map nor a List yields an empty bar row.
        if (data instanceof Map)
        {
            Map mapData = (Map)data;
            Iterator itData = mapData.values().iterator();
            List listData = new ArrayList();
            while (itData.hasNext())
            {
                listData.add(itData.next());
            }
            data = listData;    
        }
        if (data instanceof List)
        {
            // Running number for free and entered cells that lack an ldIndex. It starts at 1 and
            // advances only when it is used.
            int idxCount = 1;
            List listObject = (List)data;
    
            for (int idxObj=0; idxObj<listObject.size(); idxObj++)
            {
                Object obj = listObject.get(idxObj);
                uiTabledView.setVarToRequest(obj);
                
                // Both capacities default to one, so an item with neither parameter gets 100
                // percent. An ldIndex of -1 means no index was given, and a raidLevel of -1
                // matches no color.
                BigInteger totalCapacity = BigInteger.ONE;
                BigInteger capacity = BigInteger.ONE;
                int type = OBJECTTYPE_FREE;
                int ldIndex = -1;
                int raidLevel = -1;
                          
                // Parameters with a null value are skipped and unknown names are ignored. A later
                // parameter with the same name overwrites an earlier one.
                List paramList = RendererUtil.getChildren(component, UIParameter.class);
                for (int idxParam=0; idxParam<paramList.size(); idxParam++)
                {
                    UIParameter param = (UIParameter)paramList.get(idxParam);
                    String paramName = param.getName();
                    Object paramValue = param.getValue();
                    if (paramValue == null)
                    {
                        continue;
                    }
                    
                    // Non-numeric text makes the BigInteger constructor or parseInt throw
                    // NumberFormatException, which ends rendering. Only raidLevel is guarded, and
                    // it falls back to -1.
                    if ("totalCapacity".equals(paramName))
                    {
                        totalCapacity = new BigInteger(paramValue.toString());
                    }
                    else if ("capacity".equals(paramName))
                    {
                        capacity = new BigInteger(paramValue.toString());
                    }
                    else if ("type".equals(paramName))
                    {
                        type = Integer.parseInt(paramValue.toString());
                    }
                    else if ("ldIndex".equals(paramName))
                    {
                        ldIndex = Integer.parseInt(paramValue.toString());
                    }
                    else if ("raidLevel".equals(paramName))
                    {
                        try
                        {
                            raidLevel = Integer.parseInt(paramValue.toString());
                        }
                        catch (Exception e)
                        {
                            raidLevel = -1;
                        }
                    }
                }
                
                // Integer percent of the bar: capacity times 100, divided by totalCapacity and
                // truncated. For 250 of 1000 this is 25000/1000 = 25, written as 25%. For 3 of
                // 1000 it is 0, which is raised to the floor of 1. A totalCapacity of 0 makes
                // divide throw ArithmeticException.
                BigInteger capacity100 = capacity.multiply(BigInteger.valueOf(100));
                BigInteger percent = capacity100.divide(totalCapacity);
                if (percent.compareTo(BigInteger.ONE) < 0)
                {
                    percent = BigInteger.ONE;
                }
                
                String clientID = component.getClientId(context);
                String formID = RendererUtil.getFormId(context, component);

                
                String imgSelect = Resource.getResourceString(context,
                                                              TabledViewRenderer.class,
                                                              PATHFILE_SELECT);
                
                writer.startElement("td", component);
                // Free cells get no width, so they share whatever space the sized cells leave.
                if (type != OBJECTTYPE_FREE)
                {
                    writer.writeAttribute("width", new StringBuffer(percent.toString()).append("%").toString(), "width");
                }
                String objStyle = null;
                // A type other than the four known values leaves objStyle null.
                switch(type)
                {
                    case OBJECTTYPE_FREE:
                    	objStyle = "background-color:#FFFFFF;";
                    	break;
                    case OBJECTTYPE_UNUSED:
                        objStyle = "background-color:#FFFFFF;";
                        break;	
                    case OBJECTTYPE_EXISTING:
                    	objStyle = getObjStyle(raidLevel);
                        break;
                    case OBJECTTYPE_ENTERED:
                        objStyle = "cursor:pointer;background-color:#F9D5A0;";
                        break;                    	
                    default:
                        break;
                }
                writer.writeAttribute("style", objStyle, "style");
                
                String sIdxCount = null;
                // Only free and entered cells get a number and, apart from the migration case
                // below, a click handler; existing and unused cells are inert. For example, items
                // that are free, existing and entered, none with an ldIndex, are numbered 1, none
                // and 2.
                if ((type == OBJECTTYPE_FREE) || (type == OBJECTTYPE_ENTERED ) )
                {
                    if (ldIndex == -1)
                    {
                        sIdxCount = String.valueOf(idxCount++);
                    }
                    else
                    {
                        sIdxCount = String.valueOf(ldIndex);
                    }
                    
	                // The reference is to the int field. In migration mode free cells skip both
	                // the highlight and the click handler, but they still use up a number.
	                if (!((displayType == DISPLAYTYPE_MIGRATIONCAPACITY) && (type == OBJECTTYPE_FREE)))
	                {	                
		                // currentObjectId holds the number submitted last time, and the matching
		                // cell gets the select image as its background.
		                if ((currentObjectId != null)
		                    && currentObjectId.equals(sIdxCount))
		                {
		                    writer.writeAttribute("background", imgSelect, "background"); 
		                }
		                
		                // MessageFormat turns each doubled quote into one literal quote. For form
		                // f, client id tv and number 2 the script is
		                // document.forms['f']['tv_currentObject'].value='2';document.forms['f'].submit();
		                writer.writeAttribute("onclick",
		                                      MessageFormat.format("document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();",
		                                                           new Object[] { formID,
		                                                                          new StringBuffer(clientID).append(TAIL_CURRENT_OBJECT)
                                                                                                            .toString(),
		                                                                          sIdxCount}),
		                                      "onclick");	                
	                }
	                // Only entered cells print their number; free cells show just the non-breaking
	                // space.
	                if (type == OBJECTTYPE_ENTERED)
	                {
	                	writer.write(sIdxCount);
	                }
                }
	                
                // Every cell ends with a non-breaking space, so no cell is written empty.
                writer.write("&nbsp;");
                writer.endElement("td");

            }
        }

        // Closes, in reverse order, the bar row, the nested table, and the outer cell and row
        // opened at the start of the method.
        writer.endElement("tr");
        writer.endElement("table");
        writer.endElement("td");
        writer.endElement("tr");
    }
    
    /**
     * Appends the legend below the bar as one more outer row holding a nested table; normal mode
     * never calls this method. The swatch colors match the ones the bar cells use, including those
     * from getObjStyle.
     */
    public void encodeCapacityHit(FacesContext context, UIComponent component)
            throws IOException
    {
        ResponseWriter writer = context.getResponseWriter();
        UITabledView uiTabledView = (UITabledView)component;
        String rowClasses = uiTabledView.getRowClasses();

        writer.startElement("tr", component);
        writer.startElement("td", component);
        writer.startElement("table", component);
        writer.writeAttribute("width", "100%", "width");
        writer.writeAttribute("cellpadding", "2" ,"cellpadding");
        writer.writeAttribute("cellspacing", "1" ,"cellspacing");
        writer.writeAttribute("border","0", "border");
        writer.writeAttribute("class", rowClasses, "class");

        String styleFont = "FONT-SIZE: 11px;"
                           +"FONT-FAMILY: 'Arial';"
                           +"TEXT-DECORATION: none;";
        
        // Plain capacity legend: a swatch and a label for entered, the same for free, then a 99%
        // wide empty cell that packs the entries to the left.
        if (displayType == DISPLAYTYPE_CAPACITY)
        {
            writer.startElement("tr", component);

            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#F9D5A0", "bgcolor");
            writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("Logical Drive Entered&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#FFFFFF", "bgcolor");
            writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("Free Capacity");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("width", "99%", "width");
            writer.endElement("td");            
        }
        else if (displayType == DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR)
        {
            // This mode builds two complete rows of its own, each with a nested table. The first
            // row lists the RAID colors of existing drives, and the second shows the entered and
            // free swatches. Both rows are closed inside this branch.
            writer.startElement("tr", component);
            writer.startElement("td", component);
        	
            writer.startElement("table", component);
            writer.writeAttribute("width", "100%", "width");
            writer.writeAttribute("cellpadding", "2" ,"cellpadding");
            writer.writeAttribute("cellspacing", "1" ,"cellspacing");
            writer.writeAttribute("border","0", "border");
            
            writer.startElement("tr", component);
                        
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("Existing Logical Drive&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#D5C06F", "bgcolor");
            writer.write("&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("RAID0&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#68F059", "bgcolor");
            writer.write("&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("RAID1&nbsp;&nbsp;");
            writer.endElement("td");
      
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#87EFF8", "bgcolor");
            writer.write("&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.writeAttribute("style", styleFont, "style");
            writer.write("RAID10&nbsp;&nbsp;");
            writer.endElement("td");
            
            // With OEM mode off, RAID1E, RAID5 and RAID50 are listed after RAID10; with it on,
            // only RAID5 is. The RAID1E swatch uses the color that getObjStyle gives RAID_01.
            if (!Boolean.TRUE.equals(oemEnabled))
            {
	            writer.startElement("td", component);
	            writer.writeAttribute("bgcolor","#6454EF", "bgcolor");
	            writer.write("&nbsp;&nbsp;");
	            writer.endElement("td");
	            
	            writer.startElement("td", component);
	            writer.writeAttribute("nowrap", "true", "nowrap");
	            writer.writeAttribute("style", styleFont, "style");
	            writer.write("RAID1E&nbsp;&nbsp;");
	            writer.endElement("td");
	            
	            writer.startElement("td", component);
	            writer.writeAttribute("bgcolor","#EF54DF", "bgcolor");
	            writer.write("&nbsp;&nbsp;");
	            writer.endElement("td");
	            
	            writer.startElement("td", component);
	            writer.writeAttribute("nowrap", "true", "nowrap");
	            writer.writeAttribute("style", styleFont, "style");
	            writer.write("RAID5&nbsp;&nbsp;");
	            writer.endElement("td");

	            writer.startElement("td", component);
	            writer.writeAttribute("bgcolor","#F887DE", "bgcolor");
	            writer.write("&nbsp;&nbsp;");
	            writer.endElement("td");
	            
	            writer.startElement("td", component);
	            writer.writeAttribute("nowrap", "true", "nowrap");
	            writer.writeAttribute("style", styleFont, "style");
	            writer.write("RAID50&nbsp;&nbsp;");
	            writer.endElement("td");

	            // RAID6 adds one entry, and RAID60 adds both RAID6 and RAID60. These entries are
	            // reachable only when OEM mode is off.
	            if ("RAID6".equals(raidLevelSupported))
	            {
		            writer.startElement("td", component);
		            writer.writeAttribute("bgcolor","#DE6565", "bgcolor");
		            writer.write("&nbsp;&nbsp;");
		            writer.endElement("td");
		            
		            writer.startElement("td", component);
		            writer.writeAttribute("nowrap", "true", "nowrap");
		            writer.writeAttribute("style", styleFont, "style");
		            writer.write("RAID6&nbsp;&nbsp;");
		            writer.endElement("td");
	            }
	            else if ("RAID60".equals(raidLevelSupported)) 
	            {
	            	writer.startElement("td", component);
		            writer.writeAttribute("bgcolor","#DE6565", "bgcolor");
		            writer.write("&nbsp;&nbsp;");
		            writer.endElement("td");
	            	
		            writer.startElement("td", component);
		            writer.writeAttribute("nowrap", "true", "nowrap");
		            writer.writeAttribute("style", styleFont, "style");
		            writer.write("RAID6&nbsp;&nbsp;");
		            writer.endElement("td");
		            
		            writer.startElement("td", component);
		            writer.writeAttribute("bgcolor","#FC8747", "bgcolor");
		            writer.write("&nbsp;&nbsp;");
		            writer.endElement("td");		            

		            writer.startElement("td", component);
		            writer.writeAttribute("nowrap", "true", "nowrap");
		            writer.writeAttribute("style", styleFont, "style");
		            writer.write("RAID60&nbsp;&nbsp;");
		            writer.endElement("td");		            
	            }
            }
            else
            {
            	writer.startElement("td", component);
	            writer.writeAttribute("bgcolor","#EF54DF", "bgcolor");
	            writer.write("&nbsp;&nbsp;");
	            writer.endElement("td");
	            
	            writer.startElement("td", component);
	            writer.writeAttribute("nowrap", "true", "nowrap");
	            writer.writeAttribute("style", styleFont, "style");
	            writer.write("RAID5&nbsp;&nbsp;");
	            writer.endElement("td");            	
            }
            // A trailing 99% cell keeps the legend entries packed to the left.
            writer.startElement("td", component);
            writer.writeAttribute("width", "99%", "width");
            writer.endElement("td");
            writer.endElement("tr");
            writer.endElement("table");
            writer.endElement("td");
            writer.endElement("tr");
        
            writer.startElement("tr", component);
            writer.startElement("td", component);
            
            writer.startElement("table", component);
            writer.writeAttribute("width", "100%", "width");
            writer.writeAttribute("cellpadding", "2" ,"cellpadding");
            writer.writeAttribute("cellspacing", "1" ,"cellspacing");
            writer.writeAttribute("border","0", "border");
            
            writer.startElement("tr", component);
            writer.startElement("td", component);
            writer.writeAttribute("style", styleFont, "style");
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.write("Logical Drive Entered&nbsp;&nbsp;");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor", "#F9D5A0", "bgcolor");
            writer.write("&nbsp;&nbsp;");            
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("style", styleFont, "style");
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.write("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            writer.write("Free Capacity&nbsp;");
            writer.endElement("td");          

            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#FFFFFF", "bgcolor");
            writer.write("&nbsp;&nbsp;");   
            writer.endElement("td");

            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.endElement("td");                        
                        
            writer.startElement("td", component);
            writer.writeAttribute("width", "99%", "width");
            writer.endElement("td");
            
            writer.endElement("tr");
            writer.endElement("table");
            writer.endElement("td");
            writer.endElement("tr");
        }
        
        else if (displayType == DISPLAYTYPE_MIGRATIONCAPACITY)
        {
            // Migration legend: the entered-color swatch labelled Logical Drives, then free.
            // Unlike the other two legends, its labels carry no font style.
            writer.startElement("tr", component);
            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#F9D5A0", "bgcolor");
            writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            writer.endElement("td");
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.write("Logical Drives &nbsp;&nbsp;");
            writer.endElement("td");

            
            writer.startElement("td", component);
            writer.writeAttribute("bgcolor","#FFFFFF", "bgcolor");
            writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            writer.endElement("td");
            writer.startElement("td", component);
            writer.writeAttribute("nowrap", "true", "nowrap");
            writer.write("Free Capacity");
            writer.endElement("td");
            
            writer.startElement("td", component);
            writer.writeAttribute("width", "99%", "width");
            writer.endElement("td");            
        }
        
        // The RAID-color legend has closed its own rows; the other modes close theirs here.
        if (displayType != DISPLAYTYPE_CAPACITY_SHOWRAIDCOLOR)
        {
            writer.endElement("tr");
        }
        // Closes the nested legend table and the outer cell and row that hold it.
        writer.endElement("table");
        writer.endElement("td");
        writer.endElement("tr");
        
    }
    
    /**
     * Normal mode writes an optional header row, one row per list item, and an optional footer
     * row. Each row starts with a # cell holding the item's number, followed by one cell per
     * UIColumn child, rendered after setVarToRequest has been called for that item. Data that is
     * not a List renders nothing here.
     */
    public void encodeNormalChildren(FacesContext context, UIComponent component)
            throws IOException
    {
        ResponseWriter writer = context.getResponseWriter();
        UITabledView uiTabledView = (UITabledView)component;
        Object data = uiTabledView.getData();
        Object idxData  = uiTabledView.getIndexData();
        String currentObjectId = (String)uiTabledView.getValue();
        String headerClass = uiTabledView.getHeaderClass();
        String rowClasses = uiTabledView.getRowClasses();
        // rowClasses must be non-null because it is split. The split does not trim, so odd,even
        // alternates odd, even, odd, while odd, even yields a class with a leading space.
        String[] rowClass = rowClasses.split(",");
        int rowClassSpinner = 0;
        
        if (data instanceof List)
        {
            List listObject = (List)data;
            // Index data, when present, must be a List; any other type makes this cast throw.
            List indexListObject = (List)idxData;
            
            int idxCol = 0;
            List uiColumnList = RendererUtil.getChildren(component,UIColumn.class);
            // The header row is written only if the first column has a header facet. It stops at
            // the first column without one, so headers after that gap are dropped.
            for(idxCol=0; idxCol<uiColumnList.size(); idxCol++)
            {
                UIColumn uiColumn = (UIColumn)uiColumnList.get(idxCol);
                UIComponent headerFacet = uiColumn.getFacet("header");
                if (headerFacet == null)
                {
                    // A header row already begun is closed before stopping.
                    if (idxCol > 0)
                    {
                        writer.endElement("tr");
                    }
                    break;
                }
                
                // The # header cell is written before the first column's header.
                if (idxCol == 0)
                {
                    writer.startElement("tr", component);
                    writer.startElement("th", component);
                    if (headerClass != null)
                    {
                        writer.writeAttribute("class", headerClass, "class");
                    }
                    writer.writeText("#", "sn");
                    writer.endElement("th");
                }
                
                writer.startElement("th", component);
                if (headerClass != null)
                {
                    writer.writeAttribute("class", headerClass, "class");
                }
                RendererUtil.renderChild(context, headerFacet);
                writer.endElement("th");

                // Closes the row after the last column. Together with the early close above, the
                // row is closed exactly once.
                if (idxCol >= uiColumnList.size() - 1)
                {
                    writer.endElement("tr");
                }
            }

            String clientID = component.getClientId(context);
            String formID = RendererUtil.getFormId(context, component);
                        
            String imgSelect = Resource.getResourceString(context,
                    TabledViewRenderer.class,
                    PATHFILE_SELECT);
            
            for (int idxObj = 0; idxObj < listObject.size(); idxObj++) {
				Object obj = listObject.get(idxObj);
				uiTabledView.setVarToRequest(obj);

				String sIdxCount = null;
				// The number shown and submitted comes from the index list where it has an entry,
				// and falls back to position plus one. With index list [7, 9] and three items the
				// numbers are 7, 9 and 3. A null entry in the index list makes toString throw.
				if ((indexListObject != null)
						&& (indexListObject.size() > idxObj)) {
					Object indexObj = indexListObject.get(idxObj);
					sIdxCount = indexObj.toString();
				} else {
					sIdxCount = String.valueOf(idxObj + 1);
				}

				writer.startElement("tr", component);
				// Row classes cycle through the split array. Resetting before use keeps the
				// counter inside the array.
				if (rowClassSpinner >= rowClass.length) {
					rowClassSpinner = 0;
				}
				writer.writeAttribute("class", rowClass[rowClassSpinner++],
						"class");
				// The whole row is clickable, using the same script as the capacity bar, with the
				// row's number as the submitted value.
				writer.writeAttribute("onclick", MessageFormat.format(
						"document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''].submit();",
						new Object[] {
								formID,
								new StringBuffer(clientID).append(
										TAIL_CURRENT_OBJECT).toString(),
								sIdxCount }), "onclick");

				writer.startElement("td", component);
				// When the row is the selected one, every cell in it, this number cell included,
				// gets the select image as background.
				if ((currentObjectId != null)
						&& (currentObjectId.equals(sIdxCount))) {
					writer.writeAttribute("background", imgSelect, "background");
				}
				writer.writeText(sIdxCount, "sn");
				writer.endElement("td");

				for (idxCol = 0; idxCol < uiColumnList.size(); idxCol++) {
					UIColumn uiColumn = (UIColumn) uiColumnList.get(idxCol);

					writer.startElement("td", component);

					if ((currentObjectId != null)
							&& (currentObjectId.equals(sIdxCount))) {
						writer.writeAttribute("background", imgSelect,
								"background");
					}
					// Renders the column's children for the current item.
					RendererUtil.renderChildren(context, uiColumn);
					writer.endElement("td");
				}
				writer.endElement("tr");
			}

            // The footer row follows the same rules as the header row. Its # cell and footer cells
            // carry no header class, and the footer cells are td rather than th.
            for(idxCol=0; idxCol<uiColumnList.size(); idxCol++)
            {
                UIColumn uiColumn = (UIColumn)uiColumnList.get(idxCol);
                UIComponent footerFacet = uiColumn.getFacet("footer");
                if (footerFacet == null)
                {
                    if (idxCol > 0)
                    {
                        writer.endElement("tr");
                    }
                    break;
                }

                if (idxCol == 0)
                {
                    writer.startElement("tr", component);
                    writer.startElement("th", component);
                    writer.writeText("#", "sn");
                    writer.endElement("th");
                }
                
                writer.startElement("td", component);
                RendererUtil.renderChild(context, footerFacet);
                writer.endElement("td");
                
                if (idxCol >= uiColumnList.size() - 1)
                {
                    writer.endElement("tr");
                }
            }

        }                
    }
    
	/**
	 * Maps an existing drive's RAID level to a background style. Any level not listed, including
	 * -1 from a missing or unparsable raidLevel, gets grey #999999. These colors must stay in step
	 * with the legend in encodeCapacityHit.
	 */
	private String getObjStyle(int raidLevel) {

		String objStyle = "background-color:#999999;";

		switch (raidLevel) {
		case RAID_0:
			objStyle = "background-color:#D5C06F;";
			break;
		case RAID_1:
			objStyle = "background-color:#68F059;";
			break;
		case RAID_10:
			objStyle = "background-color:#87EFF8;";
			break;
		case RAID_5:
			objStyle = "background-color:#EF54DF;";
			break;
		case RAID_01:
			objStyle = "background-color:#6454EF;";
			break;
		case RAID_50:
			objStyle = "background-color:#F887DE;";
			break;
		case RAID_6:
			objStyle = "background-color:#DE6565;";
			break;
		case RAID_60:
			objStyle = "background-color:#FC8747;";
			break;
		}
		return objStyle;
	}    
}
