package fr.pcsoft.wdjava.ui.font;

/**
 * Description d'une police ; une police synthétique ne définit qu'une partie de ses attributs.
 */
public interface FontDescriptor
{
	int getStyle();

	String getName();

	int getSize();

	boolean isStrikeThrough();

	boolean isUnderline();

	boolean isBold();

	boolean isItalic();

	boolean isSynthetic();
}
