/*
 * Describes one layout: its priority flags, its orientation, and its minimum and preferred sizes.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

public final class LayoutItem {
	int flags = 64;
	int orientation = 0;

	public LayoutItem(int _flags, int _minWidth, int _minHeight, int _prefWidth, int _prefHeight, int _orientation) {
		flags = _flags;
		// fixed
		this.minWidth = _minWidth;
		this.minHeight = _minHeight;
		// preferred (inverted for orientation 1)
		if(_orientation == 1) {
			prefWidth = _prefHeight;
			prefHeight = _prefWidth;
		}
		else {
			prefWidth = _prefWidth;
			prefHeight = _prefHeight;
		}
		orientation = _orientation;
	}

	int prefWidth = 0;
	int prefHeight = 0;
	public int minWidth = 0;
	public int minHeight = 0;
}
