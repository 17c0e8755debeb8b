/*
 * Filters single typed characters in a field made of dash-separated digit groups. The displayed
 * text is split on '-' to find the current group and the position in it. A character that would
 * overflow a group becomes an empty string, and a digit that fills a group gets a dash appended.
 * The digit that fills the fourth group also gets a weighted check digit. Caret moves are written
 * to the shared static FormatterHost.selection array.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class CheckDigitFilter implements TextFormatter
{
  final FormatterHost host;
  
  CheckDigitFilter(FormatterHost host)
  {
    this.host=host;
  }
  
  // Insère les tirets entre les groupes et ajoute la clé de contrôle (pondération 1/3).
  @Override
  public final String format(String newValue, InputField field)
  {
		// Deletions and multi-character inserts pass through unchanged.
		if (newValue.length () == 1) {
			final char c = newValue.charAt (0);
			if (Character.isDigit (c) || c == '-') {
				final String txt = field.getTexteAffiche ();
			    // Limit -1 keeps a trailing empty group: "123-" yields ["123", ""], so grpIdx is 1
			    // and grpPos is 0.
			    final String[] groups = txt.split("-", -1);

			    int grpIdx = groups.length - 1;
			    final int grpPos = groups[grpIdx].length();

			    switch (grpIdx)
			    {
		      	case 0:
		      		if (grpPos == 3) {
						if (c != '-') {
							newValue = "";
						} else {
							break;
						}
					}
					if (Character.isDigit (c) && grpPos == 2) {
						// Example: text "12" plus '3' returns "3-" and puts the caret at 4, after
						// the added dash.
						newValue = newValue + '-';
						FormatterHost.selection[1] = FormatterHost.selection[0] = txt.length () + 2;
					}
		      		break;
				case 1:
					if (grpPos == 5) {
						if (c != '-') {
							newValue = "";
						} else {
							break;
						}
					}
					if (Character.isDigit (c) && grpPos == 4) {
						newValue = newValue + '-';
						FormatterHost.selection[1] = FormatterHost.selection[0] = txt.length () + 2;
					}
		      		break;
				case 2:
					// Groups 2 and 3 share a budget of 8 characters, so with group 2 at 5
					// characters, group 3 takes 3.
					if (grpPos == 8 - groups[1].length () && c != '-')
						newValue = "";
					else if (Character.isDigit (c) && grpPos == 7 - groups[1].length ()) {
						newValue = newValue + '-';
						FormatterHost.selection[1] = FormatterHost.selection[0] = txt.length () + 2;
					}
					break;
		      	case 3:
		      		if (grpPos == 9 - (groups[1].length () + groups[2].length ())) {
						if (c != '-') {
							newValue = "";
							break;
						}
					}
					if (Character.isDigit (c)
							&& grpPos == 8 - (groups[1].length () + groups[2].length ())) {
						final String withDash = newValue + '-';
						String cat = txt + withDash;
						cat = MimeTypes.replace (cat, "-", "");
						final int l = cat.length ();
						int checkDigit = 0;
						for (int i = 0; i < l; i++) {
							final char digitChar = cat.charAt (i);
							if (i % 2 == 0) {
								checkDigit += Character.digit (digitChar,
										10);
							} else {
								checkDigit += 3 * Character.digit (digitChar,
										10);
							}
						}
						// Digits at even indices weigh 1 and odd ones weigh 3. A weighted sum of
						// 47 gives 3, and a sum of 50 gives 10, which is mapped to 0.
						checkDigit = (10 - checkDigit % 10);
						if (checkDigit == 10) {
							checkDigit = 0;
						}
						if (checkDigit != 10) {
							newValue = withDash + checkDigit;
						} else {
							newValue = withDash + "";
						}
						FormatterHost.selection[1] = FormatterHost.selection[0] = txt.length ()
								+ newValue.length ();
					}
					break;
				case 4:
					// Only digits are accepted in this last group, which receives the check digit.
					if (!Character.isDigit (c))
						newValue = "";
					break;
			    }
			}
		}
		return newValue;
  }
}
