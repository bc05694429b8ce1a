package org.prilarex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    /**
     * A screen on the play layout that hears its list rows' clicks.
     */
    public static class Screen extends AVActivity implements IVOnListItemClickListener {
        boolean loaded;
        boolean consumeBack;
        final List<String> clicks = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return LayoutIds.play;
        }

        @Override
        protected void onLoadedView() {
            loaded = findTextViewById(ViewIds.txt_title) != null;
        }

        @Override
        protected boolean onBtnBackClick() {
            return consumeBack;
        }

        @Override
        public void onListItemClick(AVListAdapter adapter, int position, View view, int viewId) {
            clicks.add(position + "/" + viewId);
        }
    }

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

    static class Dialog implements IVDialog {
        final View content;

        Dialog(Context context) {
            content = new EditText(context);
        }

        public View getContentView() {
            return content;
        }

        public Context getContext() {
            return content.getContext();
        }

        public boolean isCancelable() {
            return true;
        }

        public boolean isShowing() {
            return content.getParent() != null;
        }

        public void show(IVActivity activity) {
            activity.showDialog(this);
        }
    }

    private Screen screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void activitySetsItsLayoutAndHelpsItsSubclass() {
        assertTrue(screen.loaded);
        assertNotNull(screen.findButtonById(ViewIds.btn_refresh));
        assertSame(screen.findViewById(android.R.id.content), screen.getRootLayout());
        assertEquals(ViewIds.lay_full, screen.inflateView(LayoutIds.class_list_item).getId());

        screen.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        screen.startActivity(Screen.class);
        assertEquals(Screen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.consumeBack = true;
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, back.getFlags() & KeyEvent.FLAG_START_TRACKING);
        screen.consumeBack = false;
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue((back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
    }

    @Test
    public void dialogsLiveOnTheRootLayoutAndTheKeyboardLetsGoOfFocus() {
        Dialog dialog = new Dialog(screen);
        dialog.show(screen);
        assertSame(screen.getRootLayout(), dialog.getContentView().getParent());
        dialog.getContentView().requestFocus();
        assertTrue(dialog.getContentView().isFocused());
        VKeyboard.hideKeyboard(screen);
        assertFalse(dialog.getContentView().isFocused());
        screen.closeDialog(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adapterMakesOneItemPerRowViewAndReportsClicks() {
        Rows rows = new Rows(screen);
        FrameLayout parent = new FrameLayout(screen);
        View first = rows.getView(0, null, parent);
        assertSame(first, rows.getView(4, first, parent));
        assertEquals(1, rows.created);
        assertEquals("row 4", ((TextView) first.findViewById(ViewIds.txt_title)).getText().toString());

        first.performClick();
        first.findViewById(ViewIds.img_class).performClick();
        rows.onItemClick(null, first, 7, 7);
        assertEquals(List.of("4/-1", "4/" + ViewIds.img_class, "7/-1"), screen.clicks);
    }

    @Test
    public void widgetSizesFollowTheScreenDensity() {
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        assertEquals((int) (11 * metrics.density + 0.5f), VWidgetUtil.dip2px(screen, 11));
        assertEquals((int) (17 / metrics.density + 0.5f), VWidgetUtil.px2dip(screen, 17));
        assertEquals((int) (10 * metrics.scaledDensity + 0.5f), VWidgetUtil.sp2px(screen, 10));
        assertEquals((int) (20 / metrics.scaledDensity + 0.5f), VWidgetUtil.px2sp(screen, 20));
        assertEquals(metrics.widthPixels, VWidgetUtil.getScreen(screen).getWidth());
        assertEquals(VWidgetUtil.dip2px(screen, 3), VWidgetUtil.dip2pxPoint(screen, 3, 4).x);
        View view = new View(screen);
        VWidgetUtil.setViewPadding(view, 1, 2, 3, 4);
        assertEquals(VWidgetUtil.dip2px(screen, 4), view.getPaddingBottom());
    }

    @Test
    public void pagerAdapterShowsEachViewAsItsOwnPage() {
        View[] pages = {new View(screen), new View(screen)};
        VViewPagerAdapter adapter = new VViewPagerAdapter(pages);
        FrameLayout container = new FrameLayout(screen);
        assertEquals(2, adapter.getCount());
        Object page = adapter.instantiateItem(container, 1);
        assertSame(pages[1], container.getChildAt(0));
        assertTrue(adapter.isViewFromObject(pages[1], page));
        assertFalse(adapter.isViewFromObject(pages[0], page));
        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
        assertNull(pages[1].getParent());
    }
}
