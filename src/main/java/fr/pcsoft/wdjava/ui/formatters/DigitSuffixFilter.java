/*
 * When an eighth digit is typed after seven displayed characters, appends the check digit that
 * MimeTypes computes for those eight digits. It then sets the shared selection to span 8 to 9, the
 * appended character.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class DigitSuffixFilter implements TextFormatter
{
  final FormatterHost host;
  
  DigitSuffixFilter(FormatterHost host)
  {
    this.host=host;
  }
  
  // Ajoute la clé calculée dès la saisie du 8e chiffre.
  @Override
  public final String format(String value, InputField field)
  {
		if (value.length () == 1) {
			final char inputChar = value.charAt (0);
			if (Character.isDigit (inputChar)) {
				final String txt = field.getTexteAffiche ();
				// '/' and ':' enclose ASCII '0' to '9', so digits that Character.isDigit accepts
				// from other scripts are excluded here.
				if ((txt.length () == 7) && inputChar > '/' && inputChar < ':') {
					value = value + MimeTypes.checkDigit (txt + value);
					FormatterHost.selection[0] = 8;
					FormatterHost.selection[1] = 9;
				}
			}
		}
		return value;
  }
}
