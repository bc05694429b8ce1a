/*
 * Tests three UI helpers on a Robolectric activity that shows the play layout. The first is
 * AVListAdapter row reuse and click reporting to the activity. The second is VWidgetUtil's density
 * conversions, which the test recomputes from the screen's DisplayMetrics. The third is
 * VViewPagerAdapter adding and removing page views.
 */
package org.prilarex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dt.news.tv.mobile.ui.LayoutIds;
import com.dt.news.tv.mobile.ui.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.mobile.ui.widget.VWidgetUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

	/**
	 * A screen on the play layout that hears its list rows' clicks.
	 */
	public static class Screen extends AVActivity implements IVOnListItemClickListener {
		/**
		 * Each click is recorded as position/viewId.
		 */
		final List<String> clicks = new ArrayList<>();

		@Override
		protected int getLayoutId() {
			return LayoutIds.play;
		}

		@Override
		protected void onLoadedView() {
		}

		@Override
		public void onListItemClick(AVListAdapter adapter, int position, View view, int viewId) {
			clicks.add(position + "/" + viewId);
		}
	}

	/**
	 * Each row registers a click listener on its image only; clicks on the row itself are reported
	 * separately by the adapter.
	 */
	static class Row extends AVListAdapterItem {
		@Override
		protected int getLayoutId() {
			return LayoutIds.class_list_item;
		}

		@Override
		protected void onLoadedView() {
			setViewOnClickListener(ViewIds.img_class);
		}
	}

	static class Rows extends AVListAdapter {
		/**
		 * Counts createItem calls to show whether a passed-in view was reused.
		 */
		int created;

		Rows(IVActivity activity) {
			super(activity);
		}

		@Override
		protected AVListAdapterItem createItem(int position, int viewType) {
			created++;
			return new Row();
		}

		@Override
		public int getCount() {
			return 10;
		}

		@Override
		protected void updateItemContent(int position, int viewType, AVListAdapterItem item) {
			((TextView) item.findViewById(ViewIds.txt_title)).setText("row " + position);
		}
	}

	private Screen screen;

	@Before
	public void openScreen() {
		screen = Robolectric.buildActivity(Screen.class).setup().get();
	}

	@Test
	public void adapterMakesOneItemPerRowViewAndReportsClicks() {
		Rows rows = new Rows(screen);
		FrameLayout parent = new FrameLayout(screen);
		// A null convertView makes a new item. Passing that view back for row 4 reuses it, so the
		// same view comes back, only one item is created, and its text is updated to row 4.
		View first = rows.getView(0, null, parent);
		assertSame(first, rows.getView(4, first, parent));
		assertEquals(1, rows.created);
		assertEquals("row 4", ((TextView) first.findViewById(ViewIds.txt_title)).getText().toString());

		// A click on the whole row reports viewId -1. A click on the image reports its id. A
		// direct onItemClick at position 7 also reports -1.
		first.performClick();
		first.findViewById(ViewIds.img_class).performClick();
		rows.onItemClick(null, first, 7, 7);
		assertEquals(List.of("4/-1", "4/" + ViewIds.img_class, "7/-1"), screen.clicks);
	}

	@Test
	public void widgetSizesFollowTheScreenDensity() {
		DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
		// Each conversion adds 0.5 and then truncates, which rounds half up; at density 1, 11 dip
		// stays 11 px.
		assertEquals((int) (11 * metrics.density + 0.5f), VWidgetUtil.dip2px(screen, 11));
		assertEquals((int) (17 / metrics.density + 0.5f), VWidgetUtil.px2dip(screen, 17));
		assertEquals((int) (10 * metrics.scaledDensity + 0.5f), VWidgetUtil.sp2px(screen, 10));
		assertEquals((int) (20 / metrics.scaledDensity + 0.5f), VWidgetUtil.px2sp(screen, 20));
		assertEquals(metrics.widthPixels, VWidgetUtil.getScreen(screen).getWidth());
		// The point's x comes from the first argument, converted like dip2px.
		assertEquals(VWidgetUtil.dip2px(screen, 3), VWidgetUtil.dip2pxPoint(screen, 3, 4).x);
		View view = new View(screen);
		// The padding values are in dip, so the bottom value 4 becomes dip2px(4) pixels.
		VWidgetUtil.setViewPadding(view, 1, 2, 3, 4);
		assertEquals(VWidgetUtil.dip2px(screen, 4), view.getPaddingBottom());
	}

	@Test
	public void pagerAdapterShowsEachViewAsItsOwnPage() {
		View[] pages = {new View(screen), new View(screen)};
		VViewPagerAdapter adapter = new VViewPagerAdapter(pages);
		FrameLayout container = new FrameLayout(screen);
		assertEquals(2, adapter.getCount());
		// instantiateItem adds the page at that position to the container and returns an object
		// that only that page's view matches.
		Object page = adapter.instantiateItem(container, 1);
		assertSame(pages[1], container.getChildAt(0));
		assertTrue(adapter.isViewFromObject(pages[1], page));
		assertFalse(adapter.isViewFromObject(pages[0], page));
		// destroyItem removes the page from the container and also leaves it with no parent.
		adapter.destroyItem(container, 1, page);
		assertEquals(0, container.getChildCount());
		assertNull(pages[1].getParent());
	}
}
