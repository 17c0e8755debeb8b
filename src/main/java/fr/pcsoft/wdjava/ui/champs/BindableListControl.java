package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ liste rempli par une source de données.
 */
public interface BindableListControl extends ChampListe
{
	void initLiaisonsBinding();

	int getItemCount();

	void addBindingItem(int indice);

	ListItem getItemAt(int indice);
}
