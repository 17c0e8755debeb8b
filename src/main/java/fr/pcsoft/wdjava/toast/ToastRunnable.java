/*
 * Runnable that shows an Android toast using the message, duration and placement given to its
 * constructor. Before display, each occurrence of one stored text in the message is replaced with
 * a line break.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.utils.MimeTypes;

public final class ToastRunnable implements Runnable {
    private static final String strings = decode(toChars(""));
    final String message;
    final int duration;
    final int vertical;
    final int horizontal;

    public ToastRunnable(String text, int duration, int vertical, int horizontal) {
        this.message = text;
        this.duration = duration;
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    @Override
    public final void run() {
        int gravity;
        // Duration 1 selects LENGTH_LONG; any other value gives LENGTH_SHORT.
        Toast toast = Toast.makeText(WDAppManager.getContext(), MimeTypes.replace(message, strings, "\n"), this.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // The toast's default offsets are kept only on an axis pinned to an edge; a centred axis
        // has its offset set to 0.
        int lDecalX = toast.getXOffset();
        int lDecalY = toast.getYOffset();
        // Vertical 0 means top, 2 means bottom, and anything else centres. Horizontal uses the
        // same codes for left and right. Example: vertical 2 and horizontal 1 give BOTTOM |
        // CENTER_HORIZONTAL with x offset 0 and the default y offset.
        switch (this.vertical) {
            case 0:
                gravity = Gravity.TOP;
                break;
            case 2:
                gravity = Gravity.BOTTOM;
                break;
            default:
                gravity = Gravity.CENTER_VERTICAL;
                lDecalY = 0;
                break;
        }
        switch (this.horizontal) {
            case 0:
                gravity |= Gravity.LEFT;
                break;
            case 2:
                gravity |= Gravity.RIGHT;
                break;
            default:
                gravity |= Gravity.CENTER_HORIZONTAL;
                lDecalX = 0;
                break;
        }
        toast.setGravity(gravity, lDecalX, lDecalY);
        toast.show();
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
                    i2 = 51;
                    break;
                case 1:
                    i2 = 44;
                    break;
                case 2:
                    i2 = 83;
                    break;
                case 3:
                    i2 = 75;
                    break;
                default:
                    i2 = 100;
                    break;
            }
            chars[i] = (char) (c ^ i2);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String key) {
        char[] chars = key.toCharArray();
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            // Only a one-char text is changed, by XOR with 0x64.
            chars[0] ^= 0x64;
        }
        return chars;
    }
}
