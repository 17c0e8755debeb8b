/*
 * Formatter that upper-cases the input and, when a single digit or space is typed, may append a
 * space and move the shared selection to two past the shown text's end.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class SpacedDigitFormatter implements TextFormatter {
   final FormatterHost host;

   SpacedDigitFormatter(FormatterHost host) {
      this.host = host;
   }

   @Override
   public final String format(String saisie, InputField field) {
      saisie = saisie.toUpperCase();
      if (saisie.length() == 1) {
         char charSaisie = saisie.charAt(0);
         if (Character.isDigit(charSaisie) || charSaisie == ' ') {
            String texteAffiche = field.getTexteAffiche();
            String chaineSansEspace = MimeTypes.replace(texteAffiche, " ", "");
            // This fires when the shown text without spaces has a length of 3 modulo 4 and under
            // 42. Example: "1234 567" strips to 7 chars, and 7 % 4 == 3, so typing '8' yields "8 "
            // with selection 10..10.
            if (chaineSansEspace.length() % 4 == 3 && chaineSansEspace.length() < 42) {
               saisie = saisie + " ";
               FormatterHost.selection[0] = texteAffiche.length() + 2;
               FormatterHost.selection[1] = texteAffiche.length() + 2;
            }
         }
      }

      return saisie;
   }
}
