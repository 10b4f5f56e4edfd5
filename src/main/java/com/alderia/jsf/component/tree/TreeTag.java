/*
 * JSP body tag handler that creates the tree component. Its var and value attributes are kept as
 * strings until setProperties: var is set on the UITree only when given, and value goes through
 * TagUtil.setObject. release clears both.
 */
package com.alderia.jsf.component.tree;

import com.alderia.jsf.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentBodyTag;

public class TreeTag extends UIComponentBodyTag
{
    public String getComponentType()
    {
        return "com.alderia.jsf.Tree";
    }

    public String getRendererType()
    {
        return "com.alderia.jsf.Tree";
    }

    public void setProperties( UIComponent component )
    {
        super.setProperties( component );

        if ( this.var != null )
        {
            ((UITree)component).setVar( this.var );
        }

        TagUtil.setObject( component, "value", this.value);
    }

    public void release()
    {
        super.release();
        // Clearing the fields after super.release() keeps a reused handler from applying a
        // previous tag's values.
        this.var = null;
        this.value = null;
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    public void setVar( String var )
    {
        this.var = var;
    }

    private String value=null;
    private String var=null;
}
