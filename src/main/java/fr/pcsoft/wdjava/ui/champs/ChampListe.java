package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui présente une liste d'éléments.
 */
public interface ChampListe extends ChampElement
{
}
