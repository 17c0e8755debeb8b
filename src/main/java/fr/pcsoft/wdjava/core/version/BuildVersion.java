/*
 * Builds the application's version string from four values of the BUILD configuration section,
 * optionally followed by a suffix chosen by a flag in the same section.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.ConfigSection;

public final class BuildVersion
{
    // Four dotted build values, with a suffix appended when the build flag is set
    public static String getVersion()
    {
        // Capacity 8 is only a starting size; the builder grows for longer values.
        StringBuilder builder = new StringBuilder(8);
        builder.append(AppConfig.getValue(ConfigSection.BUILD, strings[1], "")).append('.');
        builder.append(AppConfig.getValue(ConfigSection.BUILD, strings[5], "")).append('.');
        builder.append(AppConfig.getValue(ConfigSection.BUILD, strings[3], "")).append('.');
        builder.append(AppConfig.getValue(ConfigSection.BUILD, strings[2], ""));
        String version = builder.toString();
        // The suffix is appended only when the flag reads true; otherwise the dotted text is
        // returned as is.
        return AppConfig.getFlag(ConfigSection.BUILD, strings[4])?version+strings[0]:version;
    }

    private static final String[] strings = 
    {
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
                case 0: c ^= '='; break;
                case 1: c ^= '{'; break;
                case 2: c ^= '|'; break;
                case 3: c ^= '\017'; break;
                default: c ^= '#'; break;
            }

            data[i] = c;
        }

        return new String(data).intern();
    }

    private static char[] toCharArray(String str)
    {
        char[] data = str.toCharArray();
        if (data.length == 0) return data;
        if (data.length < 2) data[0] ^= '#';
        return data;
    }

}
