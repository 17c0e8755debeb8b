/*
 * Error bound to a WDObjet that builds a message text for an error code from catalogue templates.
 * getErrorMessage picks the template by code range, then by whether the object is a code-bearing
 * one, then by the exact code. It fills the template with the object's type name, its UI name, a
 * catalogue label or the code number itself. The message given to the base class is empty; the
 * text comes from getErrorMessage instead.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.CoreUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.UiElement;

public final class ObjectError
    extends BaseError
{
    private WDObjet object = null;

    public ObjectError( WDObjet object)
    {
        super("");
        this.object = object;
    }

    // Codes 1000 to 1999 are specific to code-bearing objects
    public final String getErrorMessage( int code)
    {
        String message;
        Logger.check( null != this.object, strings[0]);

        // Without an object, the method returns an empty message rather than reading from it.
        if( this.object == null)
        {
            message = "";
        }
        else if( code < 1000
            || code >= 2000)
        {
            message = Messages.formatArgs(strings[8],
                    this.object.getNomType(), CoreUtils.intToString(code));
        }
        else if( !this.object.isObjetAPCode())
        {
            message = Messages.formatArgs(strings[8],
                    this.object.getNomType(), Messages.getLabel(strings[11]));
        }
        else
        {
            // Every case except 1000 casts the object to UiElement to read its name, so these
            // codes need the object to be a UI element.
            switch( code)
            {
                case 1001:
                    // Template 17 is shared by 1001, 1007, 1010, 1012 and the default case, and
                    // only the second argument differs: a label for the named codes and the code
                    // number for the rest, so 1003 gives the element name with the number 1003.
                    message = Messages.formatArgs(strings[17],
                            ((UiElement)this.object).getName(), Messages.getLabel(strings[2]));
                    break;
                case 1000:
                    // Code 1000 fills its one-argument template with the object's string value and
                    // needs no cast.
                    message = Messages.format(strings[6], this.object.getString());
                    break;
                case 1004:
                    // Two formatted lines joined by a newline: the first built from the element's
                    // name, the second from its type name.
                    message = Messages.format(strings[16], ((UiElement)this.object).getName()) + "\n" + Messages.format(strings[3], this.object.getNomType());
                    break;
                case 1005:
                    message = Messages.format(strings[12], ((UiElement)this.object).getName());
                    break;
                case 1008:
                    message = Messages.format(strings[10], ((UiElement)this.object).getName());
                    break;
                case 1007:
                    message = Messages.formatArgs(strings[17],
                            ((UiElement)this.object).getName(), Messages.getLabel(strings[4]));
                    break;
                case 1016:
                    message = Messages.formatArgs(strings[7],
                            ((UiElement)this.object).getName(), this.object.getNomType());
                    break;
                case 1012:
                    message = Messages.formatArgs(strings[17],
                            ((UiElement)this.object).getName(), Messages.getLabel(strings[1]));
                    break;
                case 1010:
                    message = Messages.formatArgs(strings[17],
                            ((UiElement)this.object).getName(), Messages.getLabel(strings[5]));
                    break;
                case 1011:
                case 1019:
                case 1020:
                    // These three codes share one template filled with the element name and the
                    // type name.
                    message = Messages.formatArgs(strings[13],
                            ((UiElement)this.object).getName(), this.object.getNomType());
                    break;
                case 1018:
                    message = Messages.formatArgs(strings[9],
                            ((UiElement)this.object).getName(), this.object.getNomType());
                    break;
                case 1017:
                    message = Messages.formatArgs(strings[18],
                            ((UiElement)this.object).getName(), Messages.getLabel(strings[19]));
                    break;
                case 1014:
                    message = Messages.formatArgs(strings[14],
                            ((UiElement)this.object).getName(), this.object.getNomType());
                    break;
                case 1015:
                    message = Messages.formatArgs(strings[15],
                            ((UiElement)this.object).getName(), this.object.getNomType());
                    break;
                default:
                    message = Messages.formatArgs(strings[17],
                            ((UiElement)this.object).getName(), CoreUtils.intToString(code));
                    break;
            }

        }

        return message;
    }

    private static final String[] strings = 
    {
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray("")), 
        decode(toCharArray(""))
    };

    // XOR-decodes an obfuscated string with a repeating five-char key
    private static String decode(char[] data)
    {
        int l = data.length;

        for (int i = 0; l > i; i++)
        {
            char c = data[i];

            switch (i % 5)
            {
                case 0: c ^= '\"'; break;
                case 1: c ^= '5'; break;
                case 2: c ^= '('; break;
                case 3: c ^= '\013'; break;
                default: c ^= '\023'; break;
            }

            data[i] = c;
        }

        return new String(data).intern();
    }

    private static char[] toCharArray(String str)
    {
        char[] data = str.toCharArray();
        if (data.length == 0) return data;
        if (data.length < 2) data[0] ^= '\023';
        return data;
    }

}
