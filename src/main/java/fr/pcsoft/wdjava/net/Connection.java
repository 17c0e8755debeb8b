/*
 * Provides the framing layer shared by byte connections. Subclasses supply the streams, the
 * connected check, the timeout and the pending-data test. send and receive pick one of four
 * framings from the mode field. Modes 0 and 2 end each message with the terminator text, mode 1
 * sends the payload length as decimal text before the payload, and mode 3 passes raw chunks.
 * receive sets the timeout first and then hands off to a private reader that gets its stream from
 * getInputStream. The mode 2 reader may store a buffered wrapper in the input field, and close and
 * reset clear both stream fields.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.ConversionUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class Connection {
    private static final String[] strings;
    /**
     * Chooses the framing for both send and receive. Only 0 to 3 are handled; any other value
     * makes both methods throw a SocketException with the strings[0] text. A new instance starts
     * at 1, the length-prefixed framing.
     */
    protected int mode = 1;
    /**
     * Converted to bytes on each send and on each read in modes 0 and 2. Its first byte starts the
     * match in readUntilDelimiter, so it needs at least one byte when that reader runs.
     */
    protected String terminator = strings[4];
    /**
     * The base class writes input itself only when it wraps a plain stream for mode 2; close and
     * reset set both fields back to null.
     */
    protected InputStream input = null;
    protected OutputStream output = null;

    static {
        // Fills the five texts used below. Index 4 seeds every new instance's terminator, 1 is the
        // message key for a missing stream or lost connection, 0 is the unknown-mode text, 2
        // follows the length prefix, and 3 formats the surplus-data error.
        String[] strArr = new String[5];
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
        strArr[0] = s1;
        strArr[1] = s2;
        strArr[2] = s3;
        strArr[3] = s4;
        strArr[4] = s5;
        strings = strArr;
    }

    // Restores an obfuscated string by XOR with a five-value rolling key.
    private static String decode(char[] chars) {
        int i;
        int length = chars.length;
        // Each char is XORed in place with the key value chosen by its index mod 5. For example,
        // index 7 uses the value for 7 % 5 = 2, which is 108. The result is interned.
        for (i = 0; length > i; i++) {
            char c = chars[i];
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 36;
                    break;
                case 1:
                    i2 = 70;
                    break;
                case 2:
                    i2 = 108;
                    break;
                case 3:
                    i2 = 75;
                    break;
                default:
                    i2 = 63;
                    break;
            }
            chars[i] = (char) (c ^ i2);
        }
        return new String(chars).intern();
    }

    /**
     * A one-char text has that char XORed with 0x3f; empty or longer text comes back unchanged,
     * and decode then applies the rolling key to every position.
     */
    private static char[] toChars(String key) {
        char[] chars = key.toCharArray();
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            chars[0] ^= 0x3f;
        }
        return chars;
    }

    protected Connection() {
    }

    public abstract SocketConnection createSession() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract InputStream getInputStream() throws IOException;

    public abstract boolean isConnected() throws IOException;

    public abstract void setTimeout(int timeout) throws SocketException;

    public abstract boolean hasPendingData() throws IOException;

    /**
     * An IOException on input is swallowed so that output still gets closed. Both fields end null,
     * so a repeat call finds nothing to close. The method is synchronized so that two threads do
     * not close the same stream.
     */
    public synchronized void close() throws IOException {
        if (this.input != null) {
            try {
                this.input.close();
            } catch (IOException e) {
            }
            this.input = null;
        }
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
            }
            this.output = null;
        }
    }

    /**
     * Drops the stream references without closing them and clears the terminator as well.
     */
    public void reset() {
        this.terminator = null;
        this.input = null;
        this.output = null;
    }

    // Framing by mode: 0 and 2 append the terminator, 1 prefixes the length line, 3 sends raw bytes.
    public final void send(byte[] data) throws IOException {
        // A lost connection and a null output stream end in the same SocketException, and nothing
        // is written in either case.
        if (isConnected()) {
            OutputStream out = getOutputStream();
            if (out != null) {
                switch (this.mode) {
                    case 0:
                    case 2:
                        out.write(data);
                        out.write(ConversionUtils.toBytes(this.terminator));
                        out.flush();
                        return;
                    case 1:
                        // Example: a 5-byte payload is preceded by the text "5" plus strings[2];
                        // readLengthPrefixed reads that back with readLine before it reads the 5
                        // payload bytes.
                        out.write(ConversionUtils.toBytes(String.valueOf(data.length) + strings[2]));
                        out.write(data);
                        out.flush();
                        return;
                    case 3:
                        out.write(data);
                        out.flush();
                        return;
                    default:
                        throw new SocketException(strings[0]);
                }
            }
            throw new SocketException(Messages.getText(strings[1]));
        }
        throw new SocketException(Messages.getText(strings[1]));
    }

    public final byte[] receive(int timeout) throws IOException {
        // The timeout is applied before the connected check, so it is set even if the call then
        // fails. Modes 0 and 2 both read up to the terminator, but only mode 0 reports bytes that
        // follow it.
        setTimeout(timeout);
        if (isConnected()) {
            switch (this.mode) {
                case 0:
                    return readUntilDelimiter(true);
                case 1:
                    return readLengthPrefixed();
                case 2:
                    return readUntilDelimiter(false);
                case 3:
                    return readChunk();
                default:
                    throw new SocketException(strings[0]);
            }
        }
        throw new SocketException(Messages.getText(strings[1]));
    }

    private byte[] readLengthPrefixed() throws IOException {
        InputStream in = getInputStream();
        if (in != null) {
            DataInputStream dis = new DataInputStream(in);
            // readLine ends the length text at the first line break. A null result at end of
            // stream counts as length 0 and yields an empty array.
            String size = dis.readLine();
            int sz = 0;
            if (size != null) {
                sz = ConversionUtils.parseInt(size);
            }
            // A negative length is rejected, and the raw text becomes the exception message.
            if (sz < 0) {
                throw new IOException(size);
            }
            // Resets the timeout to 0 before reading the body, so the limit passed to receive
            // covers only the length line.
            setTimeout(0);
            // The initial capacity is capped at 4096 so that a large declared length does not
            // allocate up front; the buffer grows as bytes arrive.
            ByteArrayOutputStream message = new ByteArrayOutputStream(Math.min(sz, 4096));
            byte[] buffer = new byte[4096];
            int remaining = sz;
            // read may return fewer bytes than asked, hence the loop. For example, sz 10000 takes
            // at least three reads: 4096, 4096 and 1808 bytes. A stream that ends early throws
            // EOFException.
            while (remaining > 0) {
                int len = dis.read(buffer, 0, Math.min(remaining, buffer.length));
                if (len < 0) {
                    throw new EOFException();
                }
                message.write(buffer, 0, len);
                remaining -= len;
            }
            return message.toByteArray();
        }
        throw new SocketException(Messages.getText(strings[1]));
    }

    private byte[] readChunk() throws IOException {
        InputStream in = getInputStream();
        if (in != null) {
            byte[] temp = new byte[4096];
            // Makes a single read of at most 4096 bytes. End of stream returns null, a short read
            // returns a trimmed copy, and a full read returns the buffer itself.
            int readed = in.read(temp, 0, temp.length);
            byte[] result = null;
            if (readed >= 0) {
                if (readed < temp.length) {
                    result = new byte[readed];
                    System.arraycopy(temp, 0, result, 0, result.length);
                } else {
                    result = temp;
                }
            }
            return result;
        }
        throw new SocketException(Messages.getText(strings[1]));
    }

    // Reads up to the terminator sequence. Bytes after it are pushed back into the stream;
    // with ensureReadAll the stream is a fresh buffer, so they are reported as an error.
    private byte[] readUntilDelimiter(boolean ensureReadAll) throws IOException {
        InputStream in = getInputStream();
        if (in != null) {
            BufferedInputStream bin;
            // Mode 2 reuses a BufferedInputStream it already holds, or stores a new one in input,
            // so that its buffer outlives this call.
            if (ensureReadAll) {
                bin = new BufferedInputStream(in);
            } else if (in instanceof BufferedInputStream) {
                bin = (BufferedInputStream) in;
            } else {
                bin = new BufferedInputStream(in);
                this.input = bin;
            }
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                byte[] readed = new byte[4096];
                byte[] last = null;
                int sequencePos = 0;
                byte[] delimiterSequence = ConversionUtils.toBytes(this.terminator);
                // b is the next terminator byte expected, and sequencePos counts the terminator
                // bytes matched so far. The count carries over between chunks.
                byte b = delimiterSequence[0];
                boolean matched = false;
                // The mark lets the match branch rewind to the start of the chunk and then skip to
                // just past the terminator.
                bin.mark(readed.length);
                while (true) {
                    int len = bin.read(readed, 0, readed.length);
                    // At end of stream the method returns what has been collected so far, with no
                    // terminator needed; that is empty if nothing arrived.
                    if (len < 0) {
                        return baos.toByteArray();
                    }
                    int i = 0;
                    while (i < len) {
                        byte currentByte = readed[i];
                        if (currentByte == b) {
                            sequencePos++;
                            if (sequencePos >= delimiterSequence.length) {
                                matched = true;
                                // Only when bytes follow the terminator inside this chunk, the
                                // stream is rewound and skips i + 1 bytes. Example: chunk "ab##xy"
                                // with terminator "##" completes at i 3, and skip(4) leaves "xy"
                                // unread.
                                if (i < len - 1) {
                                    if (ensureReadAll) {
                                        // The error report shows the whole chunk, message and
                                        // surplus together.
                                        byte[] readBytes = new byte[len];
                                        System.arraycopy(readed, 0, readBytes, 0, len);
                                        WDErreurManager.reportError(Messages.format(strings[3], ConversionUtils.toText(readBytes)));
                                    }
                                    bin.reset();
                                    bin.skip(i + 1);
                                    matched = true;
                                }
                                break;
                            }
                            b = delimiterSequence[sequencePos];
                            i++;
                        } else {
                            // On a mismatch after a partial match, any prefix held over from the
                            // previous chunk is written as data and the match restarts. i is not
                            // advanced.
                            if (sequencePos > 0) {
                                if (last != null) {
                                    baos.write(last);
                                    last = null;
                                }
                                sequencePos = 0;
                                b = delimiterSequence[0];
                                // This byte may start the terminator: test it again.
                                continue;
                            }
                            i++;
                        }
                    }
                    bin.mark(readed.length);
                    if (matched) {
                        // i points at the last terminator byte, so i - sequencePos + 1 is where
                        // the terminator began. Example: "ab##" gives i 3 and sequencePos 2, so 2
                        // bytes are written. Math.max keeps the count at 0 when the terminator
                        // began in an earlier chunk.
                        baos.write(readed, 0, Math.max(0, i - sequencePos + 1));
                        return baos.toByteArray();
                    }
                    // Keep a partial terminator match until the next chunk decides it.
                    if (sequencePos > 0) {
                        last = new byte[sequencePos];
                        System.arraycopy(delimiterSequence, 0, last, 0, sequencePos);
                    }
                    // Writes the chunk minus its trailing partial match. For example, a 10-byte
                    // chunk ending in the first byte of a two-byte terminator writes 9 bytes.
                    baos.write(readed, 0, Math.max(0, len - sequencePos));
                }
            } finally {
                if (baos != null) {
                    baos.close();
                }
            }
        } else {
            throw new SocketException(Messages.getText(strings[1]));
        }
    }
}
