package com.alderia.jsf.component.inputTime;

import com.alderia.jsf.util.MapUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * <p>
 *  InputTimeRenderer draw html for Time input.<br>
 * </p>
 *<ol><li>select boxes</li><ul>
 *<li>Hour column</li>
 *<li>Minute column</li>
 *<li>Second column</li></ul></ol>
 */
public class InputTimeRenderer extends Renderer  {

  private static final String TAIL_HOUR = "_hour";
  private static final String TAIL_MINUTE = "_minute";
  private static final String TAIL_SECOND = "_second";

  /**
   * Decode user selection from time selectbox.
   * @param context facescontext
   * @param component inputTime component
   */
  public void decode(final FacesContext context,final UIComponent component) {
    String hour = null;
    String min = null;
    String sec = null;
    Map mapReqParams = context.getExternalContext().getRequestParameterMap();
    String comId = component.getClientId(context);
    String comHourId = comId + TAIL_HOUR;
    String comMinuteId = comId + TAIL_MINUTE;
    String comSecondId = comId + TAIL_SECOND;

    // Each column posts under the client id plus its suffix. A column that was not rendered or was
    // disabled posts nothing and gives null here.
    hour = (String)mapReqParams.get(comHourId);
    min = (String)mapReqParams.get(comMinuteId);
    sec = (String)mapReqParams.get(comSecondId);

    // Each posted part becomes a colon and two digits, e.g. hour "9", minute "5" and second "30"
    // give ":09:05:30". A non-numeric parameter throws NumberFormatException.
    DecimalFormat df = new DecimalFormat(":00");
    StringBuffer tempStr = new StringBuffer();

    if (hour != null) {
      tempStr.append(df.format(Long.parseLong(hour)));
    }
    if (min != null) {
      tempStr.append(df.format(Long.parseLong(min)));
    }
    if (sec !=null) {
      tempStr.append(df.format(Long.parseLong(sec)));
    }
    // nothing is submitted for disabled select boxes
    if (tempStr.length() > 0) {
      // The leading colon is dropped, giving "09:05:30". Only the posted columns are included.
      component.getAttributes().put("value", tempStr.substring(1));
    }
  }

  /**
   *   encode time selectbox.
   *   @param context  faces context
   *   @param component inputTime component
   */
  public void encodeBegin (final FacesContext context,
                           final UIComponent component)
  throws IOException {

    ResponseWriter writer = context.getResponseWriter();
    MapUtil mapComAttributes = new MapUtil(component.getAttributes());
    String value = mapComAttributes.getString("value", null);
    boolean isDisabled = mapComAttributes.getBoolean("disabled", false);
    boolean isHourRendered = mapComAttributes.getBoolean("hourRendered", true);
    boolean isMinuteRendered = mapComAttributes.getBoolean("minuteRendered", true);
    boolean isSecondRendered = mapComAttributes.getBoolean("secondRendered", true);

    // set intervals
    int hourInterval = mapComAttributes.getInt("hourInterval", 1);
    int minuteInterval = mapComAttributes.getInt("minuteInterval", 1);
    int secondInterval = mapComAttributes.getInt("secondInterval", 1);

    String styleClass = mapComAttributes.getString("styleClass", null);

    // A null or empty value falls back to the current time, built from the rendered columns only,
    // e.g. "HH:mm" when seconds are off. The pattern "HH" gives the hour on a 0 to 23 clock, as the
    // hour list runs.
    if (value == null) {
      StringBuffer formatStr = new StringBuffer();
      if (isHourRendered) {
        formatStr.append(":HH");
      }
      if (isMinuteRendered) {
        formatStr.append(":mm");
      }
      if (isSecondRendered) {
        formatStr.append(":ss");
      }
      // At least one column must be rendered. Otherwise the pattern is empty and substring(1)
      // throws.
      SimpleDateFormat sdf = new SimpleDateFormat(formatStr.substring(1));
      value = sdf.format(new Date());
    } else if (value.length() == 0) {
      StringBuffer formatStr = new StringBuffer();
      if (isHourRendered) {
        formatStr.append(":HH");
      }
      if (isMinuteRendered) {
        formatStr.append(":mm");
      }
      if (isSecondRendered) {
        formatStr.append(":ss");
      }
      SimpleDateFormat sdf = new SimpleDateFormat(formatStr.substring(1));
      value = sdf.format(new Date());
    }
    // Fields are consumed in order, one per rendered column, so the value must hold exactly those
    // columns. With minutes off, "10:30" means hour 10 and second 30.
    String[] parts = value.split(":");
    writer.startElement("div", component);
    if (styleClass != null) {
      writer.writeAttribute("class", styleClass, null);
    }
    String clientId = component.getClientId(context);
    String comHourId = clientId + TAIL_HOUR;
    String comMinuteId = clientId + TAIL_MINUTE;
    String comSecondId = clientId + TAIL_SECOND;

    int cnt = 0;
    if (isHourRendered) {
      encodeTime(writer, component, Integer.parseInt(parts[cnt++]),
                 comHourId, isDisabled, 24, hourInterval);
    }
    if (isMinuteRendered) {
      encodeTime(writer, component, Integer.parseInt(parts[cnt++]),
                 comMinuteId, isDisabled, 60, minuteInterval);
    }
    if (isSecondRendered) {
      encodeTime(writer, component, Integer.parseInt(parts[cnt++]),
                 comSecondId, isDisabled, 60, secondInterval);
    }
    writer.endElement("div");
  }

  /**
   * Encode time elements.
   * @param writer ResponseWriter
   * @param component component
   * @param value value the value
   * @param id id
   * @param isDisabled boolean
   * @param maxVal the maxium value
   * @param incVal the increment value
   */
  public void encodeTime(ResponseWriter writer, UIComponent component,
                         int value, String id, boolean isDisabled,
                         int maxVal,int incVal)
      throws IOException {
    writer.startElement("select", component);
    writer.writeAttribute("name", id, null);
    if (isDisabled) {
      writer.writeAttribute("disabled", "true", null);
    }
    boolean isFlg = true;
    DecimalFormat df = new DecimalFormat("00");
    // Options run from 0 up to below maxVal in steps of incVal. The step must be positive, or the
    // loop never ends.
    for (int i = 0; i < maxVal; i += incVal) {
      writer.startElement("option", component);
      writer.writeAttribute("value", Integer.toString(i), null);
      // Only the first option not below value is selected. With step 15 and value 20 the options
      // are 0, 15, 30 and 45, and 30 is selected. A value above the last option selects nothing.
      if (isFlg) {
        if (value <= i) {
          writer.writeAttribute("selected", "true", null);
          isFlg = false;
        }
      }
      writer.writeText(df.format(i), null);
      writer.endElement("option");
    }
    writer.endElement("select");
  }
}
