package fr.pcsoft.wdjava.toast;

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
        int lDecalX;
        int lLenghtToast = 0;
        Toast toast = Toast.makeText(WDAppManager.getContext(), MimeTypes.replace(message, strings, "\n"), this.duration == 1 ? 1 : lLenghtToast);
        int lDecalX2 = toast.getXOffset();
        int lDecalY = toast.getYOffset();
        switch (this.vertical) {
            case 0:
                gravity = 48;
                break;
            case 2:
                gravity = 80;
                break;
            default:
                gravity = 16;
                lDecalY = 0;
                break;
        }
        switch (this.horizontal) {
            case 0:
                gravity |= 3;
                lDecalX = lDecalX2;
                break;
            case 2:
                gravity |= 5;
                lDecalX = lDecalX2;
                break;
            default:
                gravity |= 1;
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
            chars[0] ^= 0x64;
        }
        return chars;
    }
}
