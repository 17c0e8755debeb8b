/*
 * Lays out an ObservableScrollView of 100x200 around content 1000 pixels tall so it can scroll. It
 * then checks that the listener receives the horizontal and vertical change of each scroll.
 */
package fr.pcsoft.wdjava.ui.scroll;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObservableScrollViewTest
{
	@Test
	public void signaleLeDeplacementDeChaqueDefilement()
	{
		ObservableScrollView vue = new ObservableScrollView(RuntimeEnvironment.getApplication());
		View contenu = new View(RuntimeEnvironment.getApplication());
		contenu.setMinimumHeight(1000);
		vue.addView(contenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Measuring and laying out first gives the view a scroll range; without content taller
		// than the view, a scroll view keeps scrollTo at 0.
		vue.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		vue.layout(0, 0, 100, 200);

		List<int[]> deplacements = new ArrayList<int[]>();
		vue.setListener((source, dx, dy, clamp) -> deplacements.add(new int[] { dx, dy }));
		vue.scrollTo(0, 50);
		// The reported deltas are relative: moving from 0 to 50 gives dy 50, then moving from 50
		// to 80 gives dy 30.
		vue.scrollTo(0, 80);

		assertEquals(2, deplacements.size());
		assertEquals(0, deplacements.get(0)[0]);
		assertEquals(50, deplacements.get(0)[1]);
		assertEquals(30, deplacements.get(1)[1]);
	}
}
