/*
 * Stores control values in Android SharedPreferences, in a file named after the project's APK
 * name. Each control gets a lower-case node name built from its window, its parent chain and its
 * own name. save writes three entries under that name: the value, the control's QUID and its
 * checksum. load returns the value only when both stored identifiers match the control's current
 * ones. Without a preferences object, save does nothing and load returns null.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.Champ;

public final class SharedPrefsPersistence extends PersistenceBase {
    private static final String[] strings;

    static {
        String[] strArr = new String[4];
        char[] data = toChars("");
        String s1 = decode(data);
        data = toChars("");
        String s2 = decode(data);
        data = toChars("");
        String s3 = decode(data);
        data = toChars("");
        String s4 = decode(data);
        strArr[0] = s1;
        strArr[1] = s2;
        strArr[2] = s3;
        strArr[3] = s4;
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
                    i2 = 77;
                    break;
                case 1:
                    i2 = 93;
                    break;
                case 2:
                    i2 = 90;
                    break;
                case 3:
                    i2 = 31;
                    break;
                default:
                    i2 = 73;
                    break;
            }
            chars[i] = (char) (c ^ i2);
        }
        return new String(chars).intern();
    }

    private static SharedPreferences getPreferences() {
        return WDAppManager.getSharedPreferences(WDProjet.getInstance().getNomAPK());
    }

    // Builds the lower-case storage key of a window or control and stores it on the element.
    private static String buildNodeName(UiElement element) {
        // A window uses only its name. A control that is not a column uses the window name, then
        // the parent path, then its own name, all joined with empty separators. Any other element
        // gives an empty name.
        StringBuffer buffer = new StringBuffer("");
        if (element.isFenetre()) {
            buffer.append(element.getName());
        } else if (!element.isColonne() && element.isChamp()) {
            buffer.append(element.getFenetreMere().getNomFenetre());
            buffer.append(PersistenceBase.buildPath("", (Champ) element, ""));
            buffer.append("").append(element.getName());
        }
        // The key is lower-cased after normalize, so it does not keep the element's letter case.
        String nodeName = MimeTypes.normalize(buffer.toString()).toLowerCase();
        // The name is also cached on the element with support type 0, which save checks later.
        element.setNomNoeudPersistance(nodeName, 0);
        return nodeName;
    }

    private static char[] toChars(String key) {
        char[] chars = key.toCharArray();
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            chars[0] ^= 0x49;
        }
        return chars;
    }

    public SharedPrefsPersistence() {
    }

    @Override
    public final void save(Champ ctrl, String value) {
        String valueKey = strings[3];
        String nodeName = ctrl.getNomNoeudPersistance();
        // Rebuilds the node name when none is cached or the cached one belongs to another support
        // type; otherwise the cached name is reused.
        if (nodeName.equals("") || ctrl.getTypeSupportPersistance() != 0) {
            nodeName = buildNodeName(ctrl);
            ctrl.setNomNoeudPersistance(nodeName, 0);
        }
        // A null value is saved as empty text, so load later returns "" for it rather than null.
        if (value == null) {
            value = "";
        }
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(nodeName + "" + valueKey, value);
            editor.putLong(nodeName + "" + strings[1], ctrl.getQUID());
            editor.putString(nodeName + "" + strings[0], ctrl.getChecksum());
            // commit writes synchronously, and its boolean result is ignored.
            editor.commit();
        }
    }

    @Override
    public final String load(Champ ctrl) {
        String value = null;
        String valueKey = strings[3];
        // Always recomputes the node name instead of reading the cached one; buildNodeName caches
        // it again as a side effect.
        String sNoeudBrute = buildNodeName(ctrl);
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            // The stored value is only returned when it was saved for the same control version.
            if (prefs.getLong(sNoeudBrute + "" + strings[1], 0L) == ctrl.getQUID() && prefs.getString(sNoeudBrute + "" + strings[0], "").equals(ctrl.getChecksum())) {
                // A missing QUID entry reads as 0 and a missing checksum as "". Even when those
                // match, an absent value still yields null.
                value = prefs.getString(sNoeudBrute + "" + valueKey, null);
            }
        }
        return value;
    }
}
