/*
 * Formatter that splits the value into groups of three characters separated by single spaces, with
 * no length limit; for example "1234567" gives "123 456 7".
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.ui.champs.InputField;

final class TripleSpaceFormatter implements TextFormatter {
   final FormatterHost host;

   TripleSpaceFormatter(FormatterHost host) {
      this.host = host;
   }

   @Override
   public final String format(String value, InputField field) {
      int length = value.length();
      StringBuffer buffer = new StringBuffer(length + 2);
      int count = 0;

      for(int i = 0; i < length; ++i) {
         char ch = value.charAt(i);
         if (count > 0 && count % 3 == 0) {
            buffer.append(' ');
         }

         buffer.append(ch);
         ++count;
      }

      return buffer.toString();
   }
}
