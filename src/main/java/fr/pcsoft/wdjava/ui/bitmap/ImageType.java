package fr.pcsoft.wdjava.ui.bitmap;

/**
 * Formats d'image reconnus à leur signature.
 */
public enum ImageType
{
	/**
	 * Signatures are compared byte by byte from offset 0. They all differ in their first byte, so
	 * at most one format matches a given header.
	 */
	JPEG("image/jpeg", new int[] { 0xFF, 0xD8, 0xFF }),
	PNG("image/png", new int[] { 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A }),
	GIF("image/gif", new int[] { 'G', 'I', 'F', '8' }),
	BMP("image/bmp", new int[] { 'B', 'M' });

	public final String mimeType;
	private final int[] m_signature;

	ImageType(String mimeType, int[] signature)
	{
		this.mimeType = mimeType;
		m_signature = signature;
	}

	// Nombre d'octets à lire pour reconnaître tous les formats.
	public static int headerLength()
	{
		// This is the length of the longest signature, PNG's 8 bytes. A smaller value would make
		// matches() read past the header for PNG.
		return 8;
	}

	/**
	 * The header must hold at least as many bytes as this signature, and bytes beyond it are
	 * ignored. For example, the 2-byte BMP check reads only entete[0] and entete[1].
	 */
	public boolean matches(byte[] entete)
	{
		for (int i = 0; i < m_signature.length; i++)
		{
			// Masking turns the signed byte back into 0..255, so a byte 0xFF (-1 in Java) equals
			// the signature value 0xFF.
			if ((entete[i] & 0xFF) != m_signature[i])
			{
				return false;
			}
		}
		return true;
	}
}
