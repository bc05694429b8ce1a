/*
 * Represents one list row. It inflates its layout on first getView, holds the context, listener,
 * adapter and position that the adapter sets, and forwards clicks on the row or on chosen child
 * views to the listener. setContext and setItemClickListener must come before the first getView,
 * because inflation uses the context and the row click is wired only at that moment. The typed
 * find helpers all go through findViewById, which needs the view to be inflated.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public abstract class AVListAdapterItem implements View.OnClickListener {

	private Context mContext;

	private IVOnListItemClickListener mItemClickListener;

	private AVListAdapter mAdapter;

	private int mPosition;

	private View mView;

	/**
	 * Each helper casts without checking, so an id that names a view of another type throws
	 * ClassCastException.
	 */
	protected Button findButtonById(int id) {
		return (Button) findViewById(id);
	}

	protected CheckBox findCheckBoxById(int id) {
		return (CheckBox) findViewById(id);
	}

	protected EditText findEditTextById(int id) {
		return (EditText) findViewById(id);
	}

	protected FrameLayout findFrameLayoutById(int id) {
		return (FrameLayout) findViewById(id);
	}

	protected GridView findGridViewById(int id) {
		return (GridView) findViewById(id);
	}

	protected ImageButton findImageButtonById(int id) {
		return (ImageButton) findViewById(id);
	}

	protected ImageView findImageViewById(int id) {
		return (ImageView) findViewById(id);
	}

	protected LinearLayout findLinearLayoutById(int id) {
		return (LinearLayout) findViewById(id);
	}

	protected ListView findListViewById(int id) {
		return (ListView) findViewById(id);
	}

	protected RadioButton findRadioButtonById(int id) {
		return (RadioButton) findViewById(id);
	}

	protected RadioGroup findRadioGroupById(int id) {
		return (RadioGroup) findViewById(id);
	}

	protected RelativeLayout findRelativeLayoutById(int id) {
		return (RelativeLayout) findViewById(id);
	}

	protected TextView findTextViewById(int id) {
		return (TextView) findViewById(id);
	}

	protected ToggleButton findToggleButton(int id) {
		return (ToggleButton) findViewById(id);
	}

	public View findViewById(int id) {
		return mView.findViewById(id);
	}

	public AVListAdapter getAdapter() {
		return mAdapter;
	}

	public Context getContext() {
		return mContext;
	}

	public IVOnListItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	protected abstract int getLayoutId();

	public int getPosition() {
		return mPosition;
	}

	public View getView() {
		// The view is inflated only once; if the listener was null at that first call, row clicks
		// stay unwired even if a listener is set later.
		if (mView == null) {
			mView = View.inflate(mContext, getLayoutId(), null);
			if (mItemClickListener != null) {
				mView.setOnClickListener(this);
			}
			onLoadedView();
		}

		return mView;
	}

	@Override
	public void onClick(View v) {
		// A click on the row itself reports -1, while a child registered through
		// setViewOnClickListener reports its own id.
		int viewId = -1;
		if (v != mView) {
			viewId = v.getId();
		}
		// mPosition is whatever the adapter set last, so a recycled row reports the row it
		// currently shows.
		mItemClickListener.onListItemClick(mAdapter, mPosition, v, viewId);
	}

	protected abstract void onLoadedView();

	public void setAdapter(AVListAdapter mAdapter) {
		this.mAdapter = mAdapter;
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}

	public void setItemClickListener(IVOnListItemClickListener l) {
		mItemClickListener = l;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	/**
	 * Only works after inflation, for example from onLoadedView, and a click then calls the
	 * listener directly, so it must be set.
	 */
	protected void setViewOnClickListener(int viewId) {
		View v = findViewById(viewId);
		v.setOnClickListener(this);
	}

}
