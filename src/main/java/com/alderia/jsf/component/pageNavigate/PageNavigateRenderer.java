/*
 * Renders a paging bar for a UIPageNavigate component and turns clicks on it back into an action.
 * encodeBegin builds a PageNavigate model from the component's total record count, page size and
 * current value. It writes the counts, four navigation images and two hidden fields, all named
 * from the client id plus a suffix. Each image's onclick script fills those hidden fields with a
 * command and a target page, then submits the enclosing form. On the next request decode reads the
 * same two fields and, when the command is non-empty, stores the page as the submitted value and
 * queues an ActionEvent.
 */
package com.alderia.jsf.component.pageNavigate;

import com.alderia.jsf.model.PageNavigate;
import com.alderia.jsf.servlet.Resource;
import com.alderia.jsf.util.RendererUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ActionEvent;
import javax.faces.render.Renderer;

/**
 * <p>
 *  The PageNavigateRenderer class implements PageNavigate component.
 * </p>
 * <OL>
 * <LI>Page Navigate information.</LI>
 * <UL>
 * <LI>First Page</LI>
 * <ul>
 * <LI>PreviousPage</LI>
 * <LI>NextPage</LI>
 * <LI>Count</LI>
 * </ul>
 * </OL>
 */
public class PageNavigateRenderer extends Renderer {

  /**
   * Writes a one-row table of counts and navigation images, followed by the two hidden fields. The
   * component must be a UIPageNavigate, as the cast below requires. The page numbers come from the
   * PageNavigate model, not straight from the component's attributes.
   */
  public void encodeBegin(FacesContext context, UIComponent component)
  throws IOException {

    /*-------------------------------------------------------------------*
     * get JSF components
     *-------------------------------------------------------------------*/
    ResponseWriter writer = context.getResponseWriter();

    /*-------------------------------------------------------------------*
     * set images names
     *-------------------------------------------------------------------*/
    String imgFirst = Resource.getResourceString
                      (context, PageNavigateRenderer.class, PATHFILE_FIRST);
    String imgLast  = Resource.getResourceString
                      (context, PageNavigateRenderer.class, PATHFILE_LAST);
    String imgPrev  = Resource.getResourceString
                      (context, PageNavigateRenderer.class, PATHFILE_PREV);
    String imgNext  = Resource.getResourceString
                      (context, PageNavigateRenderer.class, PATHFILE_NEXT);

    /*-------------------------------------------------------------------*
     *  get attributes
     *-------------------------------------------------------------------*/
    UIPageNavigate uiPageNavigate = (UIPageNavigate) component;
    String clientID = component.getClientId(context);
    // The form id is the key used in document.forms[...] in every onclick script written below.
    String formID = RendererUtil.getFormId(context, component);

    String width = uiPageNavigate.getWidth();
    String cellpadding = uiPageNavigate.getCellpadding();
    String cellspacing = uiPageNavigate.getCellspacing();
    int  border = uiPageNavigate.getBorder();
    String styleClass = uiPageNavigate.getStyleClass();
    PageNavigate pageNavigate;
    int      totalRecord;
    int      pageSize;
    int      currentPage;
    int      pageCount;
    int      currentRecord;


    /*-------------------------------------------------------------------*
     * get page data
     *-------------------------------------------------------------------*/
    pageNavigate  = new PageNavigate(uiPageNavigate.getTotalRecord(),
                                     uiPageNavigate.getPageSize(),
                                     uiPageNavigate.getValue());
    // These paging numbers are read back from the model, which works them out from the total, the
    // page size and the component value. They drive both the labels and the target pages of the
    // four images.
    totalRecord   = pageNavigate.getTotalRecord();
    pageSize      = pageNavigate.getPageSize();
    currentPage   = pageNavigate.getCurrentPage();
    pageCount     = pageNavigate.getPageCount();
    currentRecord = pageNavigate.getCurrentRecord();

    /*-------------------------------------------------------------------*
     * encode HTML
     *-------------------------------------------------------------------*/
    // <table>
    writer.startElement("table", component);
    writer.writeAttribute("width", width, "width");
    writer.writeAttribute("cellpadding", cellpadding, "cellpadding");
    writer.writeAttribute("cellspacing", cellspacing, "cellspacing");
    // The int border is written as its decimal string; the third writeAttribute argument names the
    // component property the value came from.
    writer.writeAttribute("border", Integer.toString(border), "border");

    // <tr>
    writer.startElement("tr", component);

    // <td>
    writer.startElement("td", component);
    // The same style class is set on each of the three text cells.
    writer.writeAttribute("class", styleClass, "class");
    // Labels go through write rather than writeText, so the &nbsp; entities reach the page
    // unescaped.
    writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
    writer.write("Total Count:");
    writer.write(Integer.toString(totalRecord));
    writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
    // </td>
    writer.endElement("td");

    // <td>
    writer.startElement("td", component);
    writer.writeAttribute("class", styleClass, "class");
    writer.write("Page Capacity:");
    writer.write(Integer.toString(pageSize));
    writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
    // </td>
    writer.endElement("td");

    // <td>
    writer.startElement("td", component);
    writer.writeAttribute("class", styleClass, "class");
    writer.write("Current Page:");
    writer.write(Integer.toString(currentPage));
    writer.write("/");
    // Shown as current over count, for example 3/5.
    writer.write(Integer.toString(pageCount));
    writer.write("&nbsp;&nbsp;&nbsp;&nbsp;");
    // </td>
    writer.endElement("td");


    // <td>
    writer.startElement("td", component);

    // <img>
    writer.startElement("img", component);
    writer.writeAttribute("src", imgFirst, null);
    writer.writeAttribute("id", clientID + SUFFIX_IMGFIRST,  null);
    // The pointer cursor and tooltip are added only when there are records; the onclick below is
    // written either way.
    if (totalRecord > 0) {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("title", "Go First", null);
    }
    // First always targets page 1. With form id f and client id f:nav the script reads
    // document.forms['f']['f:nav_command'].value='FIRST';document.forms['f']['f:nav_value'].value='1';document.forms['f'].submit();
    writer.writeAttribute("onclick", MessageFormat.format(ONCLICK_CODE_FORMAT,
                                                          formID,
                                                          clientID + SUFFIX_COMMAND,
                                                          COMMAND_FIRST,
                                                          clientID + SUFFIX_VALUE,
                                                          new Integer(1)),
                          "onclick");
    writer.endElement("img");
    writer.write("&nbsp;");

    writer.startElement("img", component);
    writer.writeAttribute("src", imgPrev, null);
    writer.writeAttribute("id", clientID + SUFFIX_IMGPREV,  null);
    if (totalRecord > 0) {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("title", "Go Previous", null);
    }
    // Previous goes back one page but not below 1. From page 3 it sends 2; from page 1 it sends 1
    // again.
    writer.writeAttribute("onclick", MessageFormat.format(ONCLICK_CODE_FORMAT,
                                                          formID,
                                                          clientID + SUFFIX_COMMAND,
                                                          COMMAND_PREV,
                                                          clientID + SUFFIX_VALUE,
                                                          new Integer(currentPage < 2
                                                          ? 1 : currentPage - 1)),
                          "onclick");
    writer.endElement("img");
    writer.write("&nbsp;");

    // <img>
    writer.startElement("img", component);
    writer.writeAttribute("src", imgNext, null);
    writer.writeAttribute("id", clientID + SUFFIX_IMGNEXT,  null);

    if (totalRecord > 0) {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("title", "Go Next", null);
    }
    // Next goes forward one page, capped at pageCount. On page 3 of 5 it sends 4; on page 5 of 5
    // it sends 5.
    writer.writeAttribute("onclick", MessageFormat.format(ONCLICK_CODE_FORMAT,
                                                          formID,
                                                          clientID + SUFFIX_COMMAND,
                                                          COMMAND_NEXT,
                                                          clientID + SUFFIX_VALUE,
                                                          new Integer((currentPage
                                                          >= pageCount)?  pageCount
                                                                       : currentPage
                                                                         + 1)),
                          "onclick");
    writer.endElement("img");
    writer.write("&nbsp;");

    // <img>
    writer.startElement("img", component);
    writer.writeAttribute("src", imgLast, null);
    writer.writeAttribute("id", clientID + SUFFIX_IMGLAST,  null);
    if (totalRecord > 0) {
      writer.writeAttribute("style", "cursor:pointer;", null);
      writer.writeAttribute("title", "Go Last", null);
    }
    // Last sends pageCount as the target page, whatever the current page is.
    writer.writeAttribute("onclick", MessageFormat.format(ONCLICK_CODE_FORMAT,
                                                          formID,
                                                          clientID + SUFFIX_COMMAND,
                                                          COMMAND_LAST,
                                                          clientID + SUFFIX_VALUE,
                                                          new Integer(pageCount)),
                          "onclick");
    writer.endElement("img");
    writer.write("&nbsp;");
    // </td>
    writer.endElement("td");

    // </tr>
    writer.endElement("tr");
    // </table>
    writer.endElement("table");

    // <input type="hidden">
    writer.startElement("input", component);
    // Both hidden fields are rendered with no value, and only an image's onclick fills them. A
    // submit from any other control therefore sends an empty command, and decode queues nothing.
    // Their names must match the ones the scripts set and decode reads.
    writer.writeAttribute("type", "hidden", null);
    writer.writeAttribute("name", clientID + SUFFIX_COMMAND, null);
    writer.endElement("input");

    // <input type="hidden">
    writer.startElement("input", component);
    writer.writeAttribute("type", "hidden", null);
    writer.writeAttribute("name", clientID + SUFFIX_VALUE, null);
    writer.endElement("input");
  }

  public void encodeEnd(FacesContext context, UIComponent component)
  throws IOException {

   ResponseWriter writer = context.getResponseWriter();
   String clientID = component.getClientId(context);
   String formID = RendererUtil.getFormId(context, component);

  }

  /**
   * Returning false leaves the rendering of any child components to JSF instead of this renderer.
   */
  public boolean getRendersChildren() {
    return false;
  }

  /**
   * Runs on the postback. It turns a filled command field into a submitted page number and an
   * ActionEvent on this component.
   */
  public void decode(FacesContext context, UIComponent component) {

    /*-------------------------------------------------------------------*
     * get JSF components
     *-------------------------------------------------------------------*/
    String clientID = component.getClientId(context);
    String formID = RendererUtil.getFormId(context, component);

    /*-------------------------------------------------------------------*
     * get request data
     *-------------------------------------------------------------------*/
    Map      mapReqParam = context.getExternalContext().getRequestParameterMap();
    // Only the page number is stored. The command text (FIRST, PREV, NEXT or LAST) serves only to
    // tell a navigation click from any other submit.
    String   command       = (String)mapReqParam.get(clientID + SUFFIX_COMMAND);
    String   currentPage   = (String)mapReqParam.get(clientID + SUFFIX_VALUE);

    /*-------------------------------------------------------------------*
     * queue navigation event
     *-------------------------------------------------------------------*/
    if(  command != null
      && !"".equals(command)){
      UIPageNavigate uiPageNavigate = (UIPageNavigate) component;
      // new Integer parses the page field, which the onclick scripts fill with an ungrouped whole
      // number such as 1000. The queued ActionEvent lets the component's action and actionListener
      // run later in the request lifecycle.
      uiPageNavigate.setSubmittedValue(new Integer(currentPage));
      component.queueEvent(new ActionEvent(component));
    }
  }

  /**
   * Relative image paths passed to Resource in encodeBegin.
   */
  private static final String PATHFILE_FIRST     = "images/first.gif";
  private static final String PATHFILE_LAST      = "images/last.gif";
  private static final String PATHFILE_PREV      = "images/prev.gif";
  private static final String PATHFILE_NEXT      = "images/next.gif";
  /**
   * Appended to the client id to give each image its own id, for example f:nav_first.
   */
  private static final String SUFFIX_IMGFIRST    = "_first";
  private static final String SUFFIX_IMGPREV     = "_prev";
  private static final String SUFFIX_IMGNEXT     = "_next";
  private static final String SUFFIX_IMGLAST     = "_last";
  /**
   * Values written into the command field. decode only checks that one of them is present and
   * non-empty.
   */
  private static final String COMMAND_FIRST      = "FIRST";
  private static final String COMMAND_PREV       = "PREV";
  private static final String COMMAND_NEXT       = "NEXT";
  private static final String COMMAND_LAST       = "LAST";
  /**
   * Suffixes that name the two hidden fields. encodeBegin, the onclick scripts and decode all
   * build the names from these constants, so a change here reaches all three together.
   */
  private static final String SUFFIX_COMMAND     = "_command";
  private static final String SUFFIX_VALUE       = "_value";

  // sets the command and page fields of the form and submits it; the page is written without
  // grouping (1000, not 1,000), as decode parses it
  private static final String ONCLICK_CODE_FORMAT
      = "document.forms[''{0}''][''{1}''].value=''{2}'';document.forms[''{0}''][''{3}''].value=''{4,number,#}'';document.forms[''{0}''].submit();";

}
