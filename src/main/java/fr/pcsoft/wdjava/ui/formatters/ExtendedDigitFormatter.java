/*
 * Formatter for a single typed digit that appends a check digit when the field already shows 7 or
 * 12 characters, and moves the shared selection past it.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class ExtendedDigitFormatter implements TextFormatter {
   final FormatterHost host;

   ExtendedDigitFormatter(FormatterHost host) {
      this.host = host;
   }

   @Override
   public final String format(String saisie, InputField field) {
      if (saisie.length() == 1) {
         char charSaisie = saisie.charAt(0);
         if (Character.isDigit(charSaisie)) {
            String texteAffiche = field.getTexteAffiche();
            // Example: 7 shown chars plus the typed digit make 8, checkDigit of those is appended,
            // and the selection becomes 8..9. The '/'..':' test keeps this to ASCII 0-9, which
            // isDigit alone would not.
            if (texteAffiche.length() == 7 && charSaisie > '/' && charSaisie < ':') {
               saisie = saisie + MimeTypes.checkDigit(texteAffiche + saisie);
               FormatterHost.selection[0] = 8;
               FormatterHost.selection[1] = 9;
            } else if (texteAffiche.length() == 12 && charSaisie > '/' && charSaisie < ':') {
               saisie = saisie + MimeTypes.checkDigit(texteAffiche + saisie);
               FormatterHost.selection[0] = 13;
               FormatterHost.selection[1] = 14;
            }
         }
      }

      return saisie;
   }
}
