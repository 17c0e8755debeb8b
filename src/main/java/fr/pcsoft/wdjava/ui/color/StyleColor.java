package fr.pcsoft.wdjava.ui.color;

/**
 * Couleur d'un style. Les couleurs du code généré sont des entiers 0xBBGGRR.
 */
public class StyleColor
{
	private static final StyleColor ms_defaut = new StyleColor(0);

	public StyleColor(int couleur)
	{
	}

	// Couleur par défaut (noir).
	public static StyleColor getDefault()
	{
		return ms_defaut;
	}

	// 0xBBGGRR vers une couleur Android opaque 0xAARRGGBB : rouge et bleu échangés.
	public static int toArgb(int couleur)
	{
		// Example: 0x0000FF (red) gives 0xFFFF0000, and 0x123456 gives 0xFF563412. Bits above the
		// low 24 are dropped.
		return 0xFF000000 | ((couleur & 0xFF) << 16) | (couleur & 0xFF00) | ((couleur >> 16) & 0xFF);
	}
}
