/*
 * Keeps a static map from string ids to Connection objects and offers open, close, send, receive
 * and availability checks by id. Each operation first looks up the id, reporting an error and
 * throwing ConnectionException if it is absent. It then delegates to the connection and turns an
 * IOException into a ConnectionException whose detail is the exception's message. open asks a
 * registered connection for a new session and registers that session under a freshly generated id,
 * which it returns. A project listener is added when the class loads.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.MimeTypes;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

public final class ConnectionManager {
    private static final String[] strings;
    /**
     * Created on the first register. Every method that reads or changes it is static synchronized,
     * so the map is only touched under the class lock.
     */
    private static HashMap connections = null;
    public static boolean sendingEnabled = true;
    public static boolean receivingEnabled = true;

    static {
    	char[] data = toChars("");
    	String s1 = decode(data);
    	data = toChars("");
    	String s2 = decode(data);
    	data = toChars("");
    	String s3 = decode(data);
    	data = toChars("");
    	String s4 = decode(data);
    	data = toChars("");
    	String s5 = decode(data);
    	data = toChars("");
    	String s6 = decode(data);
    	data = toChars("");
    	String s7 = decode(data);
    	data = toChars("");
    	String s8 = decode(data);
    	data = toChars("");
    	String s9 = decode(data);
    	data = toChars("");
    	String s10 = decode(data);
    	data = toChars("");
    	String s11 = decode(data);
    	data = toChars("");
    	String s12 = decode(data);
    	data = toChars("");
    	String s13 = decode(data);
    	data = toChars("");
    	String s14 = decode(data);
    	strings = new String[]{s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14};
        // Added once, at class load, after the strings array is filled.
        WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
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
                    i2 = 108;
                    break;
                case 1:
                    i2 = 51;
                    break;
                case 2:
                    i2 = 2;
                    break;
                case 3:
                    i2 = 61;
                    break;
                default:
                    i2 = 113;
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
            chars[0] ^= 0x71;
        }
        return chars;
    }

    // Reports an error and throws when no connection is registered under the id.
    private static synchronized Connection getConnection(String signatureId) throws ConnectionException {
        Connection con = null;
        if (connections != null) {
            con = (Connection) connections.get(signatureId);
        }
        if (con == null) {
            String message = Messages.format(strings[0], signatureId);
            WDErreurManager.reportError(message);
            throw new ConnectionException(message);
        }
        return con;
    }

    private static synchronized void register(String signatureId, Connection conn) {
        // Registering an id again replaces the earlier connection without closing it.
        if (connections == null) {
            connections = new HashMap();
        }
        connections.put(signatureId, conn);
    }

    private static synchronized void unregister(String signatureId) {
        if (connections != null) {
            // Removing an unknown id does nothing. A removed connection is reset, which drops its
            // stream references.
            Connection con = (Connection) connections.remove(signatureId);
            if (con != null) {
                con.reset();
            }
        }
    }

    public static final synchronized boolean contains(String signatureId) {
        return connections == null ? false : connections.containsKey(signatureId);
    }

    public static final String open(String signatureId) throws ConnectionException {
        // The id passed in must already be registered. The session gets its own generated id, and
        // the map holds nothing that links the two ids.
        Connection layer = getConnection(signatureId);
        try {
            SocketConnection connection = layer.createSession();
            // A null session counts as a failure and uses the strings[4] message.
            if (connection == null) {
                throw new ConnectionException(Messages.format(strings[4], signatureId));
            }
            String sessionId = MimeTypes.generateId();
            register(sessionId, connection);
            return sessionId;
        } catch (IOException e) {
            throw new ConnectionException(Messages.format(strings[3], signatureId), e.getMessage());
        }
    }

    public static final void close(String signatureId) throws ConnectionException {
        Connection layer = getConnection(signatureId);
        try {
            // close runs before unregister, so if close throws, the entry stays in the map.
            layer.close();
            unregister(signatureId);
        } catch (IOException e) {
            throw new ConnectionException(Messages.format(strings[3], signatureId), e.getMessage());
        }
    }

    public static final void send(String signatureId, byte[] bytes) throws ConnectionException {
        Connection layer = getConnection(signatureId);
        try {
            layer.send(bytes);
        } catch (IOException e) {
            throw new ConnectionException(Messages.getText(strings[2]), e.getMessage());
        }
    }

    // Returns null when nothing arrives before the timeout.
    public static final byte[] receive(String signatureId) throws ConnectionException {
        byte[] bytes = null;
        // 1000 is passed to Connection.receive as its timeout. A SocketTimeoutException leaves
        // bytes null, while other I/O errors become a ConnectionException.
        int timeout = 1000;
        Connection layer = getConnection(signatureId);
        try {
            bytes = layer.receive(timeout);
        } catch (SocketTimeoutException e) {
        } catch (IOException e) {
            throw new ConnectionException(Messages.getText(strings[11]), e.getMessage());
        }
        return bytes;
    }

    public static final boolean isAvailable(String signatureId) throws ConnectionException {
        Connection layer = getConnection(signatureId);
        try {
            return layer.hasPendingData();
        } catch (IOException e) {
            throw new ConnectionException(Messages.format(strings[3], signatureId), e.getMessage());
        }
    }

    /**
     * Closes each connection but leaves every entry registered. An exception from one close is
     * ignored so that the others still get closed.
     */
    static final synchronized void closeAll() {
        if (connections != null) {
            for (Object o : connections.values()) {
                try {
                    ((Connection) o).close();
                } catch (Exception e) {
                }
            }
        }
    }
}
