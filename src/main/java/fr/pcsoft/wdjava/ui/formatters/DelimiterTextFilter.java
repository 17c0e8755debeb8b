/*
 * Text formatter whose result is the entered value passed to MimeTypes.translate together with two
 * key strings, keys[1] first and keys[0] second; the result ignores both the field and the host.
 */
package fr.pcsoft.wdjava.ui.formatters;

import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.ui.champs.InputField;

final class DelimiterTextFilter implements TextFormatter
{
  final FormatterHost host;
  
  DelimiterTextFilter(FormatterHost host)
  {
    this.host=host;
  }
  
  @Override
  public final String format(String value, InputField field)
  {
    return MimeTypes.translate(value, keys[1], keys[0]);
  }
  
    private static char[] toCharArray (final String s) {
		final char[] a = s.toCharArray();
		if (a.length == 0) return a;
		if (a.length < 2)
			a[0] ^= 0x4b;
		return a;
	}
  /**
   * Both keys are computed at class initialisation through toCharArray and decodeChars, which XORs
   * the characters with a five-position repeating key.
   */
  private static final String[] keys = {
		  decodeChars(toCharArray("")), decodeChars(toCharArray(""))};
  private static String decodeChars (final char[] data) {
		final int len = data.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 0x10;
				break;
			case 1:
				key = 37;
				break;
			case 2:
				key = 28;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 75;
				break;
			}
			data[i] ^= key;
		}
		return new String (data).intern ();
	}
}
