package com.alderia.jsf.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Resource servlet.
 */
public class Resource extends HttpServlet {
  private static final String COMPONENTS_PACKAGE = "com.alderia.jsf.component.";

  public static final String RESOURCE_VIRTUAL_PATH = "/pjsf.resource";

  private static final Logger logger = Logger.getLogger("com.alderia.jsf.servlet.Resource Logger");

  public void init() throws ServletException {
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
      IOException {

  	String uri = request.getRequestURI();
    int idxResourcePath = uri.indexOf(RESOURCE_VIRTUAL_PATH);
    // Skips the virtual path and the "/" after it. For "/app/pjsf.resource/Tree/img/a.gif",
    // idxComponent is 19 and idxResource is 24, which gives componentName "Tree" and
    // resourceFileName "img/a.gif".
    int idxComponent = idxResourcePath + RESOURCE_VIRTUAL_PATH.length() + 1;
    int idxResource = uri.indexOf("/", idxComponent) + 1;
    // A path with no "/" after the component name names no resource.
    if (idxResource == 0) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    String componentName = uri.substring(idxComponent, idxResource - 1);
    String resourceFileName = uri.substring(idxResource);

    // Names that are empty, start with "/", contain a backslash or have a ".." segment get a 404.
    if (!isWithinResourceFolder(resourceFileName)) {
      logger.log(Level.SEVERE, new StringBuffer().append("Invalid resource name ").append(
          resourceFileName).append(" for component ").append(componentName).append(".").toString());
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    // Set content type.
    String lcResourceFileName = resourceFileName.toLowerCase();
    // The name is lowercased, so ".JS" also matches. Any other extension leaves the content type
    // unset.
    if (lcResourceFileName.endsWith(".js")) {
      response.setContentType("text/javascript");
    } else if (lcResourceFileName.endsWith(".css")) {
      response.setContentType("text/css");
    } else if (lcResourceFileName.endsWith(".gif")) {
      response.setContentType("image/gif");
    } else if (lcResourceFileName.endsWith(".png")) {
      response.setContentType("image/png");
    } else if (lcResourceFileName.endsWith(".jpg") || lcResourceFileName.endsWith(".jpeg")) {
      response.setContentType("image/jpeg");
    } else if (lcResourceFileName.endsWith(".xml") || lcResourceFileName.endsWith(".xsl")) {
      response.setContentType("text/xml");
    }

    // Try load component.
    Class component = null;
    try {
      // The path segment becomes a simple class name: "Tree" loads com.alderia.jsf.component.Tree.
      component = Class.forName(new StringBuffer().append(COMPONENTS_PACKAGE).append(
          componentName).toString());
    } catch (ClassNotFoundException e) {
      logger.log(Level.SEVERE, new StringBuffer().append("Class(").append(COMPONENTS_PACKAGE)
          .append(componentName).append(") doesn't exist").toString());
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    // Write data.
    InputStream rcIs = component.getResourceAsStream(new StringBuffer().append("resource/").append(
        resourceFileName).toString());

    // A class that exists but has no such file ends in an IOException, not in a 404.
    if (rcIs == null) {
      throw new IOException(new StringBuffer().append("Unable to find resource ").append(
          resourceFileName).append(" for component ").append(componentName).append(".").toString());
    }

    OutputStream resOs = response.getOutputStream();
    int c = -1;
    // Copies one byte at a time until end of stream. The resource is closed even when the copy
    // fails, e.g. when the client aborts.
    try {
      while ((c = rcIs.read()) != -1) {
        resOs.write(c);
      }
      resOs.close();
    } finally {
      rcIs.close();
    }
  }

  /**
   * POST requests are served exactly like GET.
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    doGet(request, response);
  }

  public void destroy() {
  }

  /**
   * Splitting on "/" checks every segment, so "img/../x.gif" is rejected while "img/x.gif" passes.
   */
  private static boolean isWithinResourceFolder(String name) {
    if (name.length() == 0 || name.startsWith("/") || name.indexOf('\\') >= 0) {
      return false;
    }
    String[] segments = name.split("/");
    for (int i = 0; i < segments.length; i++) {
      if ("..".equals(segments[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a script or stylesheet tag the first time a class and file pair is requested in the
   * current request. Repeat calls, and files that are not .js or .css, return an empty string. A
   * key is still recorded for those other files.
   */
  public static String getHeader(FacesContext context, Class componentClass,
      String resourceFileName) {

    HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
    String contextPath = request.getContextPath();

    // The request map only lives for one request, so the key, for example
    // "com.alderia.jsf.component.Tree_tree.js", marks the files already written during this
    // request.
    Map map = context.getExternalContext().getRequestMap();
    String resourceKey = new StringBuffer().append(componentClass.getName()).append("_").append(
        resourceFileName).toString();

    Boolean isEncoded = (Boolean) map.get(resourceKey);
    if (isEncoded == null || !isEncoded.booleanValue()) {
      String compnentName = getComponentName(componentClass);
      // Mark the resource as written so it is only emitted once per request.
      map.put(resourceKey, Boolean.TRUE);
      // With context path "/app" this gives src="/app/pjsf.resource/Tree/tree.js". The extension
      // check here is case-sensitive, unlike the lowercased one in doGet.
      if (resourceFileName.endsWith(".js")) {
        return MessageFormat
            .format("<script type=\"text/javascript\" src=\"{0}{1}/{2}/{3}\"></script>",
                new String[] {contextPath, RESOURCE_VIRTUAL_PATH, compnentName, resourceFileName});
      } else if (resourceFileName.endsWith(".css")) {
        return MessageFormat.format(
            "<link type=\"text/css\" rel=\"stylesheet\" href=\"{0}{1}/{2}/{3}\"></link>",
            new String[] {contextPath, RESOURCE_VIRTUAL_PATH, compnentName, resourceFileName});
      }
    }
    return "";

  }

  /**
   * Builds the same URL as getHeader but without a tag and without the once-per-request check, so
   * it suits images or repeated use.
   */
  public static String getResourceString(FacesContext context, Class componentClass,
      String resourceFileName) {
    HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
    String contextPath = request.getContextPath();
    String compnentName = getComponentName(componentClass);
    return MessageFormat.format("{0}{1}/{2}/{3}", new String[] {contextPath, RESOURCE_VIRTUAL_PATH, compnentName,
        resourceFileName});
  }

  /**
   * "com.alderia.jsf.component.Tree" gives "Tree". Classes outside that package are logged and
   * give null.
   */
  public static String getComponentName(Class componentClass) {
  	String name = componentClass.getName();
    // A class in a subpackage, such as com.alderia.jsf.component.tree.Node, gives "tree.Node".
    // doGet turns that back into the full class name by adding the package prefix again.
    if (!name.startsWith(COMPONENTS_PACKAGE)) {
      logger.log(Level.SEVERE, new StringBuffer().append("The class( ").append(name).append(
          ") is not a PJSF component.").toString());
      return null;
    }
    name = name.substring(COMPONENTS_PACKAGE.length());
    return name;
  }
}
