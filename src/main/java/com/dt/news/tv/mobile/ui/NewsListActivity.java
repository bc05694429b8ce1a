/*
 * Base screen with a class list beside a three-column news grid and a loading overlay on top.
 * Subclasses supply all data through the abstract getters and react to taps through onClassClicked
 * and onNewsClicked. The adapters and listeners in this package read that data back through the
 * package-visible fields. onLoadedView wires the views, the adapters and three global
 * notifications, and the overlay methods set the bar, background and text together. A second back
 * press within two seconds is let through.
 */
package com.dt.news.tv.mobile.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.prilarex.mobile.ui.AVListAdapter;
import org.prilarex.util.VTimeUtil;
import org.prilarex.util.notifier.VNotifier;

public abstract class NewsListActivity extends TrackedActivity {

	private ListView classList;
	GridView newsGrid;
	private View loadingView;
	private ProgressBar loadingBar;
	private TextView loadingText;
	AVListAdapter newsAdapter;
	AVListAdapter classAdapter;

	@Override
	protected int getLayoutId() {
		return LayoutIds.main;
	}

	/**
	 * Unlike onDataLoaded, this invalidates the news adapter rather than reporting a change. Both
	 * hide the whole overlay.
	 */
	public void onDataReset() {
		loadingBar.setVisibility(View.INVISIBLE);
		loadingText.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		newsAdapter.notifyDataSetInvalidated();
	}

	public void onDataLoaded() {
		loadingView.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.INVISIBLE);
		loadingText.setVisibility(View.INVISIBLE);
		newsAdapter.notifyDataSetChanged();
	}

	/**
	 * This hides the overlay and reports the failure only as a toast. showLoadFailed instead keeps
	 * the background and text visible and hides just the bar.
	 */
	public void onLoadFailed() {
		loadingView.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.INVISIBLE);
		loadingText.setVisibility(View.INVISIBLE);
		showToast("加载失败，请重新加载！");
	}

	public void showLoading() {
		loadingBar.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("正在努力加载！");
	}

	public void showLoadFailed() {
		loadingBar.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("加载失败！请重新加载！");
	}

	/**
	 * Sets exactly the same state as showLoading.
	 */
	public void showLoadingIndicator() {
		loadingBar.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("正在努力加载！");
	}

	/**
	 * A value of -1 means no first press is waiting. Otherwise it holds the time in milliseconds
	 * of the press that showed the toast.
	 */
	private long lastBackPressTime = -1;

	@Override
	protected boolean onBtnBackClick() {

		// Example: a press at t=1000 shows the toast and returns true. A press at t=2500 is 1500
		// ms later, so it returns false. If that second press came at t=3500 instead, the value
		// resets to -1 and true is returned without a toast, so the next press starts over.
		if (lastBackPressTime == -1) {
			Toast.makeText(NewsListActivity.this, "再按一次退出", Toast.LENGTH_SHORT)
					.show();
			lastBackPressTime = VTimeUtil.timeMillis();
		} else {
			// a second press within two seconds lets the back key through
			if (VTimeUtil.timeMillis() - lastBackPressTime <= 2000) {
				return false;
			}
			lastBackPressTime = -1;
		}
		return true;

	}

	@Override
	protected void onLoadedView() {
		classList = findListViewById(ViewIds.main_list);
		// A colour drawable of 0 is fully transparent, so the list draws no selector of its own.
		// Row state comes from ClassListItem.
		classList.setSelector(new ColorDrawable(0));
		newsGrid = findGridViewById(ViewIds.main_grid);
		newsGrid.setSelector(getResources().getDrawable(
				DrawableIds.news_list_item_background));
		newsGrid.setOnItemClickListener(new NewsItemClickListener(this));
		classAdapter = new ClassListAdapter(this, this);
		newsAdapter = new NewsGridAdapter(this, this);
		classList.setAdapter(classAdapter);
		// The listener is kept in a field so that clickFirstItem can replay a tap through it.
		onItemClickListener = new ClassItemClickListener(this);
		classList.setOnItemClickListener(onItemClickListener);
		newsGrid.setNumColumns(3);
		newsGrid.setAdapter(newsAdapter);
		// 1: class list changed, 5: news data refreshed, 257: load more
		VNotifier.getGlobalNotifier().addListener(this, 1,
				new ListInvalidateListener(this));
		VNotifier.getGlobalNotifier().addListener(this, 5,
				new RefreshDataListener(this));
		VNotifier.getGlobalNotifier().addListener(this, 257,
				new LoadMoreListener(this));

		newsGrid.setOnItemSelectedListener(new GridSelectionListener(this));
		// The overlay views are looked up last, so the overlay methods and onDataReset must not
		// run before onLoadedView finishes.
		loadingBar = (ProgressBar) findViewById(ViewIds.loading);
		loadingView = findViewById(ViewIds.bg_view);
		loadingText = findTextViewById(ViewIds.txt_loading);
	}

	/**
	 * Abstract data contract: each index is an adapter position in the class list or the news
	 * grid.
	 */
	public abstract String getClassTitle(int index);

	public abstract String getClassImage(int index);

	public abstract String getNewsTitle(int index);

	public abstract String getNewsImage(int index);

	public abstract String getNewsDate(int index);

	public abstract String getNewsTime(int index);

	public abstract String getNewsPublishTime(int index);

	public abstract int getClassCount();

	/**
	 * ClassListAdapter uses this to style each class row.
	 */
	protected abstract boolean isClassSelected(int index);

	/**
	 * NewsGridAdapter compares each cell position with this value to decide the blue highlight.
	 */
	public abstract int getSelectedClassIndex();

	public abstract void onClassClicked(int index);

	public abstract int getNewsCount();

	public abstract void onNewsClicked(int index);

	/**
	 * GridSelectionListener and LoadMoreListener call this only after hasMoreNews returns true.
	 */
	protected abstract void loadMoreNews();

	protected abstract boolean hasMoreNews();

	private AdapterView.OnItemClickListener onItemClickListener;

	/**
	 * Replays a tap on class row 0 through ClassItemClickListener, so the adapter is notified and
	 * then onClassClicked(0) runs. It throws if onLoadedView has not set the listener yet.
	 */
	public void clickFirstItem() {
		onItemClickListener.onItemClick(classList, new View(getContext()), 0, 0);
	}

}
