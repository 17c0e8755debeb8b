/*
 * A ScrollView that reports scrolling and touches. Each touch goes to an optional gesture listener
 * before normal dispatch. Each change of scroll position becomes a vertical delta for the
 * ScrollListener. Horizontal scrolling is always refused. Touches are not intercepted when the
 * content cannot scroll at all, so the children get them.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

public class ObservableScrollView extends ScrollView implements ScrollEventTarget {

	public ScrollListener m_listener = null;
	private boolean m_bClamp = false;
	private GestureListener m_gestureListener = null;
	int m_nLastScrollPos = 0;

	public ObservableScrollView(Context _context) {
		super(_context);
	}

	@Override
	public final void reset() {
		// The gesture listener is cleared as well, so the view stops reporting.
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
	public boolean canScrollHorizontally(int _direction) {
		return false;
	}

	@Override
	public boolean canScrollVertically(int _direction) {
		boolean bCanScroll = false;
		if(getChildCount() != 0) {
			int scrollY = getScrollY();
			// With a child 1000 high in a 400-high view, scrolling down is allowed only while
			// scrollY < 600. Scrolling up is allowed above 0.
			if((_direction > 0 && scrollY < getChildAt(0).getHeight() - getHeight()) || (_direction < 0 && scrollY > 0)) {
				bCanScroll = true;
			}
		}
		return bCanScroll;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent _ev) {
		// The gesture listener receives the event whatever the normal dispatch then returns.
		if(m_gestureListener != null) {
			m_gestureListener.handleTouchEvent(this, _ev);
		}
		return super.dispatchTouchEvent(_ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// At the top with nothing below, the content fits, so touches are left to the children.
		if(getScrollY() == 0 && !canScrollVertically(1)) {
			return false; // We do not need scroll events
		}
		else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		final int nScrollPos = getScrollY();

		// The delta is measured from the last recorded position. Going from 200 to 180 reports
		// dy=-20.
		final int dy = nScrollPos - m_nLastScrollPos;
		if(dy != 0 && m_listener != null) {
			m_listener.onScrollChanged(this, 0, dy, m_bClamp);
		}
		// Updated even without a listener, so the next delta is correct.
		m_nLastScrollPos = nScrollPos;
	}
}
