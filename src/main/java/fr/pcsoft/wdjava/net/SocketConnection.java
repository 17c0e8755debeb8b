/*
 * Connection backed by one Socket field. The input and output streams are fetched lazily from the
 * socket and cached in the inherited fields, isConnected only tests whether a socket is held, and
 * setTimeout forwards to the socket's read timeout. createSession and hasPendingData always throw
 * a SocketException with a message from Messages. reset drops the socket reference without closing
 * it, while close runs the inherited close first and then closes the socket.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

public final class SocketConnection extends Connection {
   /**
    * Message keys built by decode at class load; only the first entry is read, as the Messages key
    * for the exception text.
    */
   private static final String[] strings = new String[]{decode(toChars("")), decode(toChars(""))};
   private Socket socket = null;

   /**
    * XORs each char in place with a key picked by its index modulo 5, then interns the result so
    * equal strings share one instance.
    */
   private static String decode(char[] chars) {
      int length = chars.length;
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 84;
            break;
         case 2:
         case 3:
            key = 112;
            break;
         default:
            key = 24;
         }

         chars[i] = (char)(key ^ c);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 0) return chars;
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 24);
      }

      return chars;
   }

   @Override
   public final void reset() {
      super.reset();
      this.socket = null;
   }

   @Override
   public final SocketConnection createSession() throws IOException {
      throw new SocketException(Messages.getMessage(strings[0]));
   }

   @Override
   public final synchronized void close() throws IOException {
      super.close();
      if (this.socket != null) {
         this.socket.close();
      }
   }

   @Override
   public final boolean isConnected() throws IOException {
      return this.socket != null;
   }

   @Override
   public final InputStream getInputStream() throws IOException {
      if (this.input == null && this.socket != null) {
         this.input = this.socket.getInputStream();
      }

      return this.input;
   }

   @Override
   public final OutputStream getOutputStream() throws IOException {
      if (this.output == null && this.socket != null) {
         this.output = this.socket.getOutputStream();
      }

      return this.output;
   }

   @Override
   public final boolean hasPendingData() throws IOException {
      throw new SocketException(Messages.getMessage(strings[0]));
   }

   @Override
   public final void setTimeout(int nTimeout) throws SocketException {
      // With no socket held, the timeout is silently ignored rather than stored for later.
      if (this.socket != null) {
         this.socket.setSoTimeout(nTimeout);
      }

   }
}
