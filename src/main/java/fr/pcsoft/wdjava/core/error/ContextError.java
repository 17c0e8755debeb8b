/*
 * Error whose text comes from the message catalogue when it is built without an explicit message;
 * the given VersionCode is stored with it.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.core.utils.MimeTypes;

public final class ContextError extends BaseError {
    private VersionCode context;

    public ContextError(VersionCode context) {
        this("", context);
    }

    // An empty message falls back to the default one
    private ContextError(String message, VersionCode context) {
        super(MimeTypes.isEmpty(message) ? Messages.getMessage(ContextError.message) : message);
        this.context = context;
    }

    private static final String message;

    static {
        // The lookup key is built once at class load: a one-char value is first XORed with 'p',
        // then every char is XORed with a key char chosen by its index modulo 5.
        char[] data = "".toCharArray();
        if (data.length == 1) data[0] ^= 'p';
        int l = data.length;

        for (int i = 0; l > i; i++) {
            char c = data[i];

            switch (i % 5) {
                case 0:
                    c ^= 0x13;
                    break;
                case 1:
                    c ^= 0xC;
                    break;
                case 2:
                    c ^= 0x77;
                    break;
                case 3:
                    c ^= 0x38;
                    break;
                default:
                    c ^= 'p';
                    break;
            }

            data[i] = c;
        }

        message = new String(data).intern();
    }

}
