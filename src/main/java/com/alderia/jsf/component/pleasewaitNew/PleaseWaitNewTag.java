/*
 * Acts as the JSP tag handler that binds the PleaseWaitNew component type to its renderer and
 * copies the waitMessage attribute onto the component. The page calls setWaitMessage, JSF then
 * calls setProperties, and release clears the field before the handler is reused.
 */
package com.alderia.jsf.component.pleasewaitNew;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * <p>PleaseWait JSF Tag</p>
 * 對應＜pleasewaitNew:pleasewaitNew＞<br>
 * 
 *<p>Usage Example</p>
 *<pre>&lt;pleasewaitNew:pleasewaitNew</pre><br> 
 *<p>Available Attributes</p>
 *<pre>
 * - id  
 * - waitMessage     （Supported）
 *</pre>
 */
public class PleaseWaitNewTag extends UIComponentTag {

    public PleaseWaitNewTag() {
        super();
    }

    /**
     * Component and renderer type share one string, and each must equal the name its class is
     * registered under.
     */
    public static final String COMPONENT_TYPE = "com.alderia.jsf.PleaseWaitNew";    
    public static final String RENDERER_TYPE = "com.alderia.jsf.PleaseWaitNew";    
    
    private String waitMessage;

    public String getComponentType() {
        return PleaseWaitNewTag.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return PleaseWaitNewTag.RENDERER_TYPE;
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public void setProperties(UIComponent component) {
        super.setProperties(component);
        //設定JSF Tag屬性到UIComponent
        TagUtil.setString(component, "waitMessage", waitMessage);
    }

    public void release() {
        super.release();
        // Cleared so that a reused handler does not carry the previous page's message into a tag
        // that omits the attribute.
        waitMessage = null;
    }

}
