/*
 * A HorizontalScrollView that reports scrolling and touches. Each touch goes to an optional
 * gesture listener before normal dispatch. Each scroll position change is turned into a horizontal
 * delta for the ScrollListener. Vertical scrolling is always refused. Touches are not intercepted
 * when the content cannot scroll at all, so the children receive them.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

public class ObservableHorizontalScrollView extends HorizontalScrollView implements ScrollEventTarget {

	public ScrollListener m_listener = null;

	private boolean m_bClamp = false;
	private GestureListener m_gestureListener = null;

	int m_nLastScrollPos = 0;

	public ObservableHorizontalScrollView(Context _context) {
		super(_context);
	}

	@Override
	public final void reset() {
		// The gesture listener is cleared as well, so a reset view reports nothing.
		m_listener = null;
		if(m_gestureListener != null) {
			m_gestureListener = null;
		}
	}

	@Override
	public final void setListener(ScrollListener _listener) {
		this.m_listener = _listener;
	}

	@Override
	public final void setGestureListener(GestureListener _listener) {
		m_gestureListener = _listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent _ev) {
		if(m_gestureListener != null) {
			// The gesture listener sees the event whatever the normal dispatch then returns.
			m_gestureListener.handleTouchEvent(this, _ev);
		}
		return super.dispatchTouchEvent(_ev);
	}

	@Override
	public boolean canScrollHorizontally(int _direction) {
		boolean bCanScroll = false;
		if(getChildCount() != 0) {
			int scrollX = getScrollX();
			// With a child 800 wide in a 300-wide view, scrolling right is possible only while
			// scrollX < 500.
			if((_direction > 0 && scrollX < getChildAt(0).getWidth() - getWidth()) || (_direction < 0 && scrollX > 0)) {
				bCanScroll = true;
			}
		}
		return bCanScroll;
	}

	@Override
	public boolean canScrollVertically(int _direction) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent _ev) {
		// At position 0 with no room to the right, the content fits, so touches are left to the
		// children.
		if(getScrollX() == 0 && !canScrollHorizontally(1)) {
			return false; // We do not need scroll events
		}
		else {
			return super.onInterceptTouchEvent(_ev);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		final int nScrollPos = getScrollX();

		// The delta is measured from the last reported position, not from oldl. Moving from 120 to
		// 150 reports dx=30.
		int dx = nScrollPos - m_nLastScrollPos;
		if(dx != 0 && m_listener != null) {
			m_listener.onScrollChanged(this, dx, 0, m_bClamp);
		}
		// Stored even when no listener is set, so the next delta starts from the current position.
		m_nLastScrollPos = nScrollPos;

	}

}
