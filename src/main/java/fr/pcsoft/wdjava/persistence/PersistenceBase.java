/*
 * Base for persistence stores. It provides a factory and a helper that builds a control's path
 * from its chain of parents. create returns a SharedPrefsPersistence whatever it is given. Because
 * it calls toString on its argument, that argument must not be null.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.champs.Champ;

public abstract class PersistenceBase implements Persistence {
    private static final String[] strings;

    static {
        String[] strArr = new String[2];
        char[] data = toChars("");
        String s1 = decode(data);
        data = toChars("");
        String s2 = decode(data);
        strArr[0] = s1;
        strArr[1] = s2;
        strings = strArr;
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
                    i2 = 94;
                    break;
                case 1:
                    i2 = 55;
                    break;
                case 2:
                    i2 = 121;
                    break;
                case 3:
                    i2 = 55;
                    break;
                default:
                    i2 = 81;
                    break;
            }
            chars[i] = (char) (c ^ i2);
        }
        return new String(chars).intern();
    }

    protected PersistenceBase() {
    }

    // Prefixes the path with the names of all enclosing controls.
    public static String buildPath(String path, Champ ctrl, String sep) {
        Champ parent = ctrl.getSuperChamp();
        // Walks up through getSuperChamp, putting sep and each parent's name in front, so the
        // outermost parent ends up first. Example: path "" with parents B then A and sep "/" gives
        // "/A/B". The control's own name is not included.
        while (parent != null) {
            path = sep + parent.getName() + path;
            parent = parent.getSuperChamp();
        }
        return path;
    }

    public static Persistence create(Object dbNameOrKey) {
        // The toString result is discarded, so the argument does not change which store is
        // returned.
        dbNameOrKey.toString();
        return new SharedPrefsPersistence();
    }

    private static char[] toChars(String key) {
        char[] chars = key.toCharArray();
        if (chars.length == 0) return chars;
        // Only a one-char text is changed here, by XOR with 0x51.
        if (chars.length < 2) {
            chars[0] ^= 0x51;
        }
        return chars;
    }
}
