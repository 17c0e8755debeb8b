/*
 * Formatter that keeps only the digits of the value and regroups them in dot-separated pairs, with
 * a lone leading digit when the count is odd; an empty value is returned as is.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.ui.champs.InputField;

final class PairedDigitsFormatter implements TextFormatter {
   final FormatterHost host;

   PairedDigitsFormatter(FormatterHost host) {
      this.host = host;
   }

   @Override
   public final String format(String valeur, InputField composant) {
      if (!valeur.equals("")) {
         StringBuffer sb = new StringBuffer();
         int length = valeur.length();
         StringBuffer digits = new StringBuffer();

         char ch;
         for(int i = 0; i < length; ++i) {
            ch = valeur.charAt(i);
            if (Character.isDigit(ch)) {
               digits.append(ch);
            }
         }

         // Example: "12345" has 5 digits, so "1." is written, then the pairs "23.45", giving
         // "1.23.45"; a non-empty value with no digits gives "".
         length = digits.length();
         int start = 0;
         // With an odd digit count, the first digit stands alone
         if (length % 2 != 0) {
            sb.append(digits.charAt(0));
            if (length > 1) {
               sb.append('.');
            }

            start = 1;
         }

         for(int i = start; i < length; i += 2) {
            sb.append(digits.charAt(i));
            sb.append(digits.charAt(i + 1));
            if (i + 2 < length) {
               sb.append('.');
            }
         }

         return sb.toString();
      } else {
         return valeur;
      }
   }
}
