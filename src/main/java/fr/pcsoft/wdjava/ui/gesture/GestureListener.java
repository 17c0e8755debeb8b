package fr.pcsoft.wdjava.ui.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reçoit les événements tactiles d'une vue avant elle.
 */
public interface GestureListener
{
	void handleTouchEvent(View vue, MotionEvent evenement);
}
