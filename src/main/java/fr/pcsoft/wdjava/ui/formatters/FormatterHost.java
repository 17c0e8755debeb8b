package fr.pcsoft.wdjava.ui.formatters;

/**
 * Hôte des formateurs de saisie : la sélection (début, fin) à appliquer après un formatage.
 */
final class FormatterHost
{
	/**
	 * One array shared by all formatters, overwritten by each formatting. Index 0 holds the start
	 * and index 1 the end.
	 */
	static final int[] selection = new int[2];
}
