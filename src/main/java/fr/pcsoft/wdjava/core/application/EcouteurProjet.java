package fr.pcsoft.wdjava.core.application;

/**
 * Écouteur des événements du projet.
 */
public interface EcouteurProjet
{
	void onLowMemory();

	void onCharsetChanged(String charset);

	/**
	 * Called by WDProjet.checkFinApplication outside the listener lock.
	 */
	void onFermetureProjet();

	void onChangementTitre(String titre);
}
