package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class DigitSuffixFilter implements TextFormatter
{
  final FormatterHost host;
  
  DigitSuffixFilter(FormatterHost paramFormatterHost)
  {
    this.host=paramFormatterHost;
  }
  
  // Ajoute la clé calculée dès la saisie du 8e chiffre.
  @Override
  public final String format(String dummy, InputField control)
  {
		if (dummy.length () == 1) {
			final char crashlytics = dummy.charAt (0);
			if (Character.isDigit (crashlytics)) {
				final String txt = control.getTexteAffiche ();
				if ((txt.length () == 7) && crashlytics > '/' && crashlytics < ':') {
					final String tmpTxt = txt + dummy;
					dummy = dummy + MimeTypes.checkDigit (tmpTxt);
					FormatterHost.selection[0] = 8;
					FormatterHost.selection[1] = 9;
				}
			}
		}
		return dummy;
  }
}
