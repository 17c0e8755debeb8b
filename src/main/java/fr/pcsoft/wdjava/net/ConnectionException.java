/*
 * Error thrown by ConnectionManager. It carries a user message and, optionally, a detail taken
 * from the underlying exception.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.error.BaseError;

public final class ConnectionException extends BaseError {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, String debugDetail) {
        super(message, debugDetail);
    }
}
