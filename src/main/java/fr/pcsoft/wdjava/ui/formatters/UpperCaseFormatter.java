/*
 * Formatter that upper-cases the value with String.toUpperCase in the default locale and returns
 * null unchanged.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.ui.champs.InputField;

final class UpperCaseFormatter implements TextFormatter {
   final FormatterHost host;

   UpperCaseFormatter(FormatterHost host) {
      this.host = host;
   }

   @Override
   public final String format(String value, InputField field) {
      return value != null ? value.toUpperCase() : value;
   }
}
