/*
 * Error that remembers which UI element should get the focus back and can hand it back on demand.
 * requestFocus does nothing while focusTarget is null. When the current call context reports flag
 * 16 for the target, it posts a FocusRunnable to the UI thread; otherwise it calls prendreFocus
 * directly on the current thread. Its message and PrintStream stack trace are fixed texts, and the
 * other printStackTrace overloads print nothing.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.bitmap.UiThread;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class FocusError
    extends Error
{
    /**
     * Public and set by callers; null means there is nothing to refocus.
     */
    public UiElement focusTarget = null;

    // Gives the focus back directly, or through the UI thread when the context requires it
    public final void requestFocus()
    {
        if( focusTarget != null)
        {
            boolean ui = WDAppelContexte.getContexte().hasFlag(16, focusTarget);
            if( ui || WDAppelContexte.getContexte().hasFlag(16, focusTarget))
                UiThread.runOnUiThread(new FocusRunnable(this, focusTarget));
            else
                focusTarget.prendreFocus();
        }
    }

    @Override
    public final void printStackTrace()
    {
    }

    @Override
    public final void printStackTrace( PrintStream stream)
    {
        stream.println(strings[1]);
    }

    @Override
    public final void printStackTrace( PrintWriter writer)
    {
    }

    @Override
    public final String getMessage()
    {
        return strings[0];
    }

    private static final String[] strings = 
    {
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
                case 0: c ^= 'r'; break;
                case 1: c ^= 'p'; break;
                case 2: c ^= '\005'; break;
                case 3: c ^= '0'; break;
                default: c ^= 'C'; break;
            }

            data[i] = c;
        }

        // intern returns the pooled instance, so equal decoded texts are one shared object.
        return new String(data).intern();
    }

    private static char[] toCharArray(String str)
    {
        char[] data = str.toCharArray();
        if (data.length == 0) return data;
        if (data.length < 2) data[0] ^= 'C';
        return data;
    }

}
