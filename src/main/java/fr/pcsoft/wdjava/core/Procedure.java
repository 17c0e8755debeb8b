package fr.pcsoft.wdjava.core;

/**
 * Procédure du projet appelable par le runtime.
 */
public interface Procedure
{
	/**
	 * WDProjet.appeler pads missing parameters with null and drops extra ones.
	 */
	WDObjet executer(WDObjet... parametres);
}
