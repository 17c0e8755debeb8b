/*
 * Implemented by an element that holds layout items. AgencementManager reads its flags and size
 * and tells it when the selected layout changes.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import android.graphics.Point;

import fr.pcsoft.wdjava.ui.champs.ChampElement;

public interface AgencementHost extends ChampElement {

	public void onAgencementChanged(LayoutItem _fromItem, LayoutItem _toItem, int _nIndex);
	public AgencementManager getAgencementManager();
	public int getAgencementComparisonFlags();
	public void getDisplaySize(Point _out_dim);
}
