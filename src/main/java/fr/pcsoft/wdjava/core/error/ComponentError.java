/*
 * Error that carries the UI element it concerns in a public field and reports itself through fixed
 * texts instead of a stack trace. getMessage returns one constant string and
 * printStackTrace(PrintStream) prints another, while the no-argument and PrintWriter overloads
 * print nothing.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.UiElement;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class ComponentError extends Error
{

    public UiElement component;
    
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
                case 0: c ^= '7'; break;
                case 1: c ^= '1'; break;
                case 2: c ^= '{'; break;
                case 3: c ^= '\r'; break;
                default: c ^= '\023'; break;
            }

            data[i] = c;
        }

        return new String(data).intern();
    }

    public ComponentError(UiElement component)
    {
        this.component = component;
    }

    private static char[] toCharArray(String str)
    {
        char[] data = str.toCharArray();
        if (data.length == 0) return data;
        // A one-char input is XORed here with the same char decode uses for every fifth position,
        // so decode applies two key chars to it.
        if (data.length < 2) data[0] ^= '\023';
        return data;
    }

}
