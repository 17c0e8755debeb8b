/*
 * Base class for styles: subclasses store values in getLocalProperty and setProperty, and
 * getProperty adds inheritance on top. When inherit is requested, a missing font (id 4) becomes
 * the FontHolder default. A partly defined synthetic font is completed attribute by attribute from
 * the default font, using its definedMask bits. The EMPTY color sentinel is replaced by the
 * default StyleColor. The base setProperty and getLocalProperty only log the id, for ids that no
 * subclass handles.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.BitUtils;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.ui.color.StyleColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.font.FontHolder;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.font.TypefaceCache;

/**
 * Style definition base class.
 */
abstract public class AbstractStyle implements StyleContainer {
    private static final String[] STRINGS = {
        decode(toChars("")),
        decode(toChars("")) };
    
    @Override
    public final Object getProperty(int id, boolean inherit) {
        // The local value always comes first; inheritance only fills gaps or resolves
        // placeholders.
        Object value = getLocalProperty(id);
        if (inherit && (value == null)) {
            // Only the font has a default; any other missing id stays null.
            value = (id == 4) ? FontHolder.getDefault() : null;
        } else if (inherit && (id == 4) && ((FontDescriptor) value).isSynthetic()) {
            StyledFont font = (StyledFont) value;
            // 63: every font attribute is defined
            if (font.definedMask != 63) {
              // Local copies build up the merged attributes without changing the stored font.
              String name = font.name;
              float size = font.size;
              int mask = font.definedMask;
              for (;;) {
                FontDescriptor parent = FontHolder.getDefault();
                if (parent == null) {
                  continue;
                }
                if (!parent.isSynthetic()) {
                  // A non-synthetic parent ends the search: with no local bits it is returned as
                  // is; otherwise name (bit 1) and size (bit 32) come from the font where defined,
                  // else from the parent.
                  return mask == 0 ? parent
                      : TypefaceCache.obtain(
                          !BitUtils.isSet(mask, 1) ? parent.getName() : name,
                          !BitUtils.isSet(mask, 32) ? parent.getSize() : size,
                          font.getStyle());
                }
                StyledFont parentFont = (StyledFont) parent;
                // A bit is borrowed only if unset locally and set in the parent, so adding it
                // works like OR; e.g. mask 1 with a parent mask of 34 becomes 35, taking the
                // parent's size.
                if ((!BitUtils.isSet(mask, 1)) && (BitUtils.isSet(parentFont.definedMask, 1))) {
                  name = parentFont.name;
                  mask += 1;
                }
                if ((!BitUtils.isSet(mask, 32)) && (BitUtils.isSet(parentFont.definedMask, 32))) {
                  size = parentFont.size;
                  mask += 32;
                } 
                // Bits 2, 4, 8 and 16 are only marked as defined; the style itself always comes
                // from font.getStyle().
                if ((!BitUtils.isSet(mask, 2)) && (BitUtils.isSet(parentFont.definedMask, 2))) mask += 2;
                if ((!BitUtils.isSet(mask, 4)) && (BitUtils.isSet(parentFont.definedMask, 4))) mask += 4;
                if ((!BitUtils.isSet(mask, 8)) && (BitUtils.isSet(parentFont.definedMask, 8))) mask += 8;
                if ((!BitUtils.isSet(mask, 16)) && (BitUtils.isSet(parentFont.definedMask, 16))) mask += 16;
                if (mask == 63) {
                  return TypefaceCache.obtain(name, size, font.getStyle());
                }
              }
            }
            // Reached only for a synthetic font whose mask is already 63, so it is materialised
            // directly.
            value = TypefaceCache.obtain(font.name, font.size, font.getStyle());
          } else if (inherit && (value == EMPTY)) {
            value = StyleColor.getDefault();
          }
        return value;
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            char key = (char) 0;
            switch (i % 5) {
            case 0:
                key = (char) 60;
                break;
            case 1:
                key = (char) 84;
                break;
            case 2:
                key = (char) 49;
                break;
            case 3:
                key = (char) 52;
                break;
            default:
                key = (char) 64;
            }
            chars[i] = ((char) (c ^ key));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x40));
        }
        return chars;
    }

    @Override
    public void setProperty(int id, Object value) {
        // Reached only for ids a subclass does not handle; the value is dropped.
        Logger.log(STRINGS[1] + id + STRINGS[0]);
    }

    public Object getLocalProperty(int id) {
        Logger.log(STRINGS[1] + id + STRINGS[0]);
        // Returning null means an inherited request for font id 4 still falls back to the default
        // font.
        return null;
    }
}
