package fr.pcsoft.wdjava.ui.champs;

/**
 * Élément désigné par son nom.
 */
public interface ChampElement
{
	String getName();
}
