/*
 * Contract for a list item view: bind pushes text, colours, font and height into the TextView that
 * asView returns.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.font.FontHolder;

/**
 * Vue d'un élément de liste.
 */
public interface ItemView
{
	TextView asView();

	void setIndex(int indice);

	void bind(String texte, int couleurTexte, int couleurFond, FontHolder police, int hauteur);
}
