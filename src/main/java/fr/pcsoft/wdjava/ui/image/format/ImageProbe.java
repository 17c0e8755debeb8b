package fr.pcsoft.wdjava.ui.image.format;

import fr.pcsoft.wdjava.ui.bitmap.ImageType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reconnaît le format d'une image à l'entête de son flux.
 */
public final class ImageProbe
{
	// Le format reconnu, null sinon.
	public static ImageType detect(InputStream flux, int options) throws IOException
	{
		byte[] entete = new byte[ImageType.headerLength()];
		// This is a single read. It may return fewer than 8 bytes, or -1 at end of stream, and the
		// bytes read are not given back to the stream.
		int lus = flux.read(entete);
		for (ImageType type : ImageType.values())
		{
			// If nothing was read, no format is reported. Formats are tried in declaration order
			// and the first match wins.
			if (lus > 0 && type.matches(entete))
			{
				return type;
			}
		}
		return null;
	}
}
