package fr.pcsoft.wdjava.ui.scroll;

/**
 * Reçoit le déplacement de chaque défilement d'une vue.
 */
public interface ScrollListener
{
	void onScrollChanged(ScrollEventTarget source, int dx, int dy, boolean clamp);
}
