package fr.pcsoft.wdjava.ui.champs;

import android.widget.BaseAdapter;

/**
 * Adaptateur des éléments d'un champ liste.
 */
public abstract class ChampAdapter extends BaseAdapter
{
	public ChampListe champ;
}
