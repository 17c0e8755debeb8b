package fr.pcsoft.wdjava.ui.scroll;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

/**
 * Scroll views which support detection of scrolling
 */
public interface ScrollEventTarget {

	public void setListener(ScrollListener _listener);
	public void reset();

	public void setGestureListener(GestureListener _listener);

}
