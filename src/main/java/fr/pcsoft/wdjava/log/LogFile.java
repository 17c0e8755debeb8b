/*
 * Static log sink: write sends each message to Trace output and, when file output is on and a file
 * is open, appends it as UTF-8 to a RandomAccessFile. The static initializer registers a
 * LogCloseListener, so closing the project calls close, which turns file output off, turns trace
 * output back on and releases the file. Both public methods are static synchronized, so a write
 * and a close never run at the same time.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.Trace;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class LogFile {
   /**
    * Interned strings built by decode at class load; write uses the first entry as a system
    * property key whose value is appended after each message.
    */
   private static final String[] strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
   private static RandomAccessFile file = null;
   private static boolean traceEnabled = true;
   private static boolean fileEnabled = false;
   private static boolean disabled = false;

   public static synchronized void write(String message) {
      if (!disabled) {
         try {
            if (traceEnabled) {
               Trace.print(message);
            }

            // Errors while writing to the file are swallowed, so a failing write never reaches the
            // caller and the trace output already sent stays in place.
            if (fileEnabled && file != null) {
               try {
                  file.write((message + System.getProperty(strings[0])).getBytes(StandardCharsets.UTF_8));
               } catch (IOException e) {
               }
            }
         } catch (ArrayIndexOutOfBoundsException e) {
         } catch (NullPointerException e) {
         }

      }
   }

   public static synchronized void close() {
      fileEnabled = false;
      traceEnabled = true;
      if (file != null) {
         try {
            file.close();
         } catch (IOException e) {
         }

         file = null;
      }

   }

   private static String decode(char[] chars) {
      int length = chars.length;
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 70;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 124;
            break;
         case 3:
            key = 24;
            break;
         default:
            key = 119;
         }

         chars[i] = (char)(key ^ c);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 0) return chars;
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 119);
      }

      return chars;
   }

   static {
      WDProjet.getInstance().ajouterEcouteurProjet(new LogCloseListener());
   }
}
