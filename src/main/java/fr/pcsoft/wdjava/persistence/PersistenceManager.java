/*
 * Holds a single Persistence for the whole process. It is created at class load from the project
 * name through PersistenceBase.create and handed out by getInstance. init has an empty body;
 * calling it only forces class initialization, and so creation of the store.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.WDProjet;

public final class PersistenceManager {
    private static final String[] strings;
    private static int counter = 0;
    private static Persistence instance;

    static {
    	char[] data = toChars("");
    	String s1 = decode(data);
    	data = toChars("");
    	String s2 = decode(data);
    	data = toChars("");
    	String s3 = decode(data);
        strings = new String[]{s1, s2, s3};
        // Runs after the strings array is filled and needs WDProjet.getInstance() to work at class
        // load.
        instance = PersistenceBase.create(WDProjet.getInstance().getNom());
    }

    // Restores an obfuscated string by XOR with a five-value rolling key.
    private static String decode(char[] chars) {
        int i;
        int length = chars.length;
        for (i = 0; length > i; i++) {
            char c = chars[i];
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 56;
                    break;
                case 1:
                    i2 = 127;
                    break;
                case 2:
                    i2 = 80;
                    break;
                case 3:
                    i2 = 75;
                    break;
                default:
                    i2 = 44;
                    break;
            }
            chars[i] = (char) (c ^ i2);
        }
        return new String(chars).intern();
    }

    public static Persistence getInstance() {
        return instance;
    }

    public static void init() {
    }

    private static char[] toChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            chars[0] ^= 0x2c;
        }
        return chars;
    }
}
