package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

/**
 * Conversions entre texte, octets et nombres.
 */
public final class ConversionUtils
{
	public static byte[] toBytes(String texte)
	{
		return texte.getBytes(StandardCharsets.UTF_8);
	}

	public static String toText(byte[] octets)
	{
		return new String(octets, StandardCharsets.UTF_8);
	}

	// Un texte qui n'est pas un entier vaut 0.
	public static int parseInt(String texte)
	{
		try
		{
			// Surrounding spaces are ignored: " 42 " gives 42. A null text throws, because it is
			// not caught.
			return Integer.parseInt(texte.trim());
		}
		catch (NumberFormatException e)
		{
			// Decimals and out-of-range values also give 0, for example "4.2" or "3000000000".
			return 0;
		}
	}
}
