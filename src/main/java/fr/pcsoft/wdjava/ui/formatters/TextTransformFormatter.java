/*
 * Formatter that passes the input through MimeTypes.translate with two strings fixed at class
 * load, giving the first entry before the second; neither the field nor the host is consulted.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class TextTransformFormatter implements TextFormatter {
   private static final String[] strings = new String[]{decode(toChars("")), decode(toChars(""))};
   final FormatterHost host;

   TextTransformFormatter(FormatterHost host) {
      this.host = host;
   }

   /**
    * Rebuilds each string by XORing every char with a key chosen by its index modulo 5, then
    * interns it.
    */
   private static String decode(char[] chars) {
      int length = chars.length;
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 124;
            break;
         case 1:
            key = 106;
            break;
         case 2:
            key = 6;
            break;
         case 3:
            key = 107;
            break;
         default:
            key = 113;
         }

         chars[i] = (char)(key ^ c);
      }

      return (new String(chars)).intern();
   }

   /**
    * Returns the string's chars, XORing the lone char with 113 when there is exactly one; empty
    * and longer strings pass through unchanged.
    */
   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 0) return chars;
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 113);
      }

      return chars;
   }

   @Override
   public final String format(String value, InputField field) {
      return MimeTypes.translate(value, strings[0], strings[1]);
   }
}
