package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ de saisie dont le texte affiché est reformaté pendant la saisie.
 */
public interface InputField
{
	String getTexteAffiche();
}
