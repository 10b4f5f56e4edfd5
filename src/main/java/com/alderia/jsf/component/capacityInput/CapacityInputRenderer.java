/*
 * Turns a byte count held by a UICapacityInput into a text box plus a unit drop-down, and turns
 * the submitted pair back into a byte count. decode reads the two request parameters named by the
 * client id plus the _number and _unit suffixes and checks the unit against the offered options.
 * It then multiplies the number by 1024 to the power of the unit code and stores that as the
 * submitted value, together with the chosen unit. Rendering runs encodeBegin, encodeChildren and
 * encodeEnd in that order: the select opened in encodeBegin gets its options in encodeChildren, is
 * closed in encodeEnd, and is followed by a label showing the maximum.
 */
package com.alderia.jsf.component.capacityInput;

import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;
import javax.faces.render.Renderer;

public class CapacityInputRenderer extends Renderer {

    private static final String PATHFILE_JAVASCRIPT = "js/capacityInput.js";

    /**
     * Appended to the client id to name the number input and the unit select; decode reads the
     * request parameters under the same two names.
     */
    public static final String TAIL_CAPACITYNUMBER = "_number";

    public static final String TAIL_CAPACITYUNIT = "_unit";

    /**
     * Returning true makes the framework call encodeChildren between encodeBegin and encodeEnd,
     * which is where the options of the still-open select are written.
     */
    public boolean getRendersChildren() {
        return true;
    }

    /**
     * When either field is empty or the unit is not an offered option, nothing is submitted and
     * the component keeps its current value.
     */
    public void decode(FacesContext context, UIComponent component) {

        Map mapReqParam = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);
        String capacityNumber = (String) mapReqParam.get(clientId
                + TAIL_CAPACITYNUMBER);
        String capacityUnit = (String) mapReqParam.get(clientId
                + TAIL_CAPACITYUNIT);
        if (capacityNumber == null || "".equals(capacityNumber))
            return;
        if (capacityUnit == null || "".equals(capacityUnit))
            return;
        if (!isOfferedUnit(component, capacityUnit))
            return;

        // The unit text is parsed as an int, so offered option values must be integer strings.
        int iCapacityUnit = Integer.parseInt(capacityUnit);
        UICapacityInput uiCapacityInput = (UICapacityInput) component;
        BigDecimal unit = new BigDecimal(new BigInteger("1024")
                .pow(iCapacityUnit));
        BigDecimal capacity = new BigDecimal("0");
        try {
            capacity = new BigDecimal(capacityNumber);
        } catch (Exception e) {
            // A number that does not parse marks the input invalid, so the stored value is kept.
            uiCapacityInput.setValid(false);
            return;
        }
        // The multiplication is exact, and toBigInteger then drops any fractional byte: "1.5" with
        // unit 3 gives 1610612736, while "0.3" with unit 2 gives 314572.8, which is stored as
        // 314572.
        capacity = capacity.multiply(unit);
        uiCapacityInput.setSubmittedValue(capacity.toBigInteger());

        // The chosen unit is remembered so that the next render shows the number in that unit and
        // preselects its option.
        uiCapacityInput.setCapacityUnit(iCapacityUnit);

    }

    public void encodeBegin(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        UICapacityInput uiCapacityInput = (UICapacityInput) component;

        String capacityClass = uiCapacityInput.getCapacityClass();
        String utilClass = uiCapacityInput.getUnitClass();
        BigInteger capacity = (BigInteger) uiCapacityInput.getValue();
        BigInteger maxCapacity = (BigInteger) uiCapacityInput.getMaxCapacity();
        //适应显示的单位
        int capacityUnit = uiCapacityInput.getCapacityUnit();
        // Values are floored to two decimals in the remembered unit, e.g. 1610612736 bytes in unit
        // 3 gives 1.5.
        double capacityNumber = uiCapacityInput.getSizeNumber(capacityUnit);
        double maxCapacityNumber = uiCapacityInput.getSizeNumber(maxCapacity,
                capacityUnit);

        //超过最大值时截断为最大值
        if (capacityNumber > maxCapacityNumber) {
            // If no maxCapacity is set, getMaxCapacity returns zero, so any positive value shows
            // as 0.00.
            capacityNumber = maxCapacityNumber;
        }
        // This unit is picked from the value's magnitude, not the remembered unit; it only feeds
        // the select's value attribute, while the selected option follows capacityUnit.
        int sizeUnit = uiCapacityInput.getSizeUnit();
        boolean disabled = uiCapacityInput.getDisabled();

        encodeJavaScriptHeader(context);

        String clientID = component.getClientId(context);
        String formID = RendererUtil.getFormId(context, component);

        String capacityNumberID = clientID + TAIL_CAPACITYNUMBER;
        String capacityUnitID = clientID + TAIL_CAPACITYUNIT;

        // Always shows two decimals with a dot, as decode parses it, e.g. 1.5 is shown as "1.50".
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        //以input方式显示
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", "value");
        writer.writeAttribute("name", capacityNumberID, "name");
        writer.writeAttribute("value", df.format(capacityNumber), "value");
        if (capacityClass != null) {
            writer.writeAttribute("class", capacityClass, "class");
        }
        writer.writeAttribute("disabled", new Boolean(disabled), "disabled");
        writer.endElement("input");

        writer.write("&nbsp;");

        writer.startElement("select", component);
        writer.writeAttribute("name", capacityUnitID, "name");
        writer.writeAttribute("size", "1", "size");
        writer.writeAttribute("value", String.valueOf(sizeUnit), "value");
        if (utilClass != null) {
            writer.writeAttribute("class", utilClass, "class");
        }
        writer.writeAttribute("disabled", new Boolean(disabled), "disabled");
        // Doubled quotes are MessageFormat's escape for a literal quote. Passing the BigInteger as
        // a string keeps MessageFormat from adding grouping separators, giving e.g.
        // pjsfUnitChanged(1610612736,document.forms['f']['f:c_unit'].value,document.forms['f']['f:c_number']);
        writer.writeAttribute("onchange", MessageFormat.format(
                "pjsfUnitChanged({0},document.forms[''{1}''][''{2}''].value,document.forms[''{1}''][''{3}'']);",
                new Object[] { capacity.toString(), formID, capacityUnitID,
                        capacityNumberID }), "onchange");

    }

    public void encodeChildren(FacesContext context, UIComponent component)
            throws IOException {
        UICapacityInput uiCapacityInput = (UICapacityInput) component;
        //适应定义的单位
        int capacityUnit = uiCapacityInput.getCapacityUnit();
        // With no children the three built-in units are offered; otherwise each select item
        // becomes an option. In both cases the option equal to the remembered unit is marked
        // selected.
        if (component.getChildCount() == 0) {
            //提供默认的
            encodeDefaultUnitItems(context, component, capacityUnit);
        } else {
            List items = RendererUtil.getSelectItems(component);
            for (Iterator it = items.iterator(); it.hasNext();) {
                SelectItem item = (SelectItem) it.next();
                encodeUnitItems(context, component, item, capacityUnit);
            }
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        UICapacityInput uiCapacityInput = (UICapacityInput) component;
        BigInteger maxCapacity = (BigInteger) uiCapacityInput.getMaxCapacity();
        int capacityUnit = uiCapacityInput.getSizeUnit();
        double maxCapacityNumber = uiCapacityInput.getSizeNumber(maxCapacity,
                capacityUnit);

        writer.endElement("select");

        writer.write("&nbsp;&nbsp;");

        writer.startElement("span", component);
        // The maximum uses the magnitude-based unit and prints as a plain double: with a value
        // under 1 GB and a 2147483648-byte max, this gives Max:2048.0MB.
        writer.write("Max:" + maxCapacityNumber);
        writer.write(uiCapacityInput.getCapacityUnitAsString(capacityUnit));
        writer.endElement("span");
    }

    /**
     * Checks against the same option source as encodeChildren: the component's unitItems when it
     * has no children, otherwise the select item values compared as strings. Items with a null
     * value never match.
     */
    private boolean isOfferedUnit(UIComponent component, String capacityUnit) {
        if (component.getChildCount() == 0) {
            Object[][] unitItems = ((UICapacityInput) component).unitItems;
            for (int i = 0; i < unitItems.length; i++) {
                if (String.valueOf(unitItems[i][0]).equals(capacityUnit)) {
                    return true;
                }
            }
            return false;
        }
        List items = RendererUtil.getSelectItems(component);
        for (Iterator it = items.iterator(); it.hasNext();) {
            SelectItem item = (SelectItem) it.next();
            if (item.getValue() != null
                    && item.getValue().toString().equals(capacityUnit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes whatever text Resource.getHeader returns for the script straight into the response,
     * each time encodeBegin runs.
     */
    private void encodeJavaScriptHeader(FacesContext context)
            throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        String javascriptHeader = Resource.getHeader(context,
                CapacityInputRenderer.class, PATHFILE_JAVASCRIPT);
        writer.write(javascriptHeader);
    }

    /**
     * The codes 2, 3 and 4 must match UICapacityInput.unitItems, which decode checks against when
     * there are no children.
     */
    public void encodeDefaultUnitItems(FacesContext context,
            UIComponent component, int capacityUnit) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        Object[][] unitItems = new Object[][] {
                { new Integer(UICapacityInput.UNIT_MEGABYTE), "MB" },
                { new Integer(UICapacityInput.UNIT_GIGABYTE), "GB" },
                { new Integer(UICapacityInput.UNIT_TERABYTE), "TB" } };

        for (int i = 0; i < unitItems.length; i++) {
            int itemValue = ((Integer) unitItems[i][0]).intValue();
            String itemLable = (String) unitItems[i][1];
            boolean isDefault = (capacityUnit == itemValue);
            writer.startElement("option", component);
            writer.writeAttribute("value", String.valueOf(itemValue), "value");
            if (isDefault) {
                writer.writeAttribute("selected", "true", "selected");
            }
            writer.writeText(itemLable, "text");
            writer.endElement("option");
        }
    }

    /**
     * An item's description, when present, becomes the option's title. Its value must be integer
     * text because it is parsed to compare with the remembered unit.
     */
    public void encodeUnitItems(FacesContext context, UIComponent component,
            SelectItem item, int capacityUnit) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        String itemValue = item.getValue().toString();
        String itemLable = item.getLabel();
        String itemDesc = item.getDescription();
        boolean isDefault = (capacityUnit == Integer.parseInt(itemValue));

        writer.startElement("option", component);
        writer.writeAttribute("value", itemValue, "value");
        if (itemDesc != null) {
            writer.writeAttribute("title", itemDesc, "title");
        }
        if (isDefault) {
            writer.writeAttribute("selected", "true", "selected");
        }
        writer.writeText(itemLable, "text");
        writer.endElement("option");
    }
}
