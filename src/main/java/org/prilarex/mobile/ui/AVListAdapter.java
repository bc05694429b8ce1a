/*
 * Base list adapter that reuses item views by mapping each inflated view to the AVListAdapterItem
 * that created it, so a recycled convertView leads back to its item. Subclasses supply createItem
 * and updateItemContent. getView wires the context, click listener and this adapter into each new
 * item before asking for its view. The click listener is taken from the activity or dialog when it
 * implements IVOnListItemClickListener.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashMap;

public abstract class AVListAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	private Context mContext;

	private IVOnListItemClickListener mItemClickListener;

	private HashMap<View, AVListAdapterItem> mItems;

	public AVListAdapter(IVActivity activity) {
		this(activity.getContext());
		if (activity instanceof IVOnListItemClickListener) {
			setItemClickListener((IVOnListItemClickListener) activity);
		}
	}

	public AVListAdapter(IVDialog dialog) {
		this(dialog.getContext());
		if (dialog instanceof IVOnListItemClickListener) {
			setItemClickListener((IVOnListItemClickListener) dialog);
		}
	}

	private AVListAdapter(Context context) {
		mContext = context;
		mItems = new HashMap<View, AVListAdapterItem>();
	}

	protected abstract AVListAdapterItem createItem(int position, int viewType);

	@Override
	public Object getItem(int position) {
		return null;
	}

	public IVOnListItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);
		AVListAdapterItem item;
		// A non-null convertView must have come from this adapter's getView, otherwise the map
		// lookup gives null.
		if (convertView == null) {
			item = createItem(position, viewType);
			item.setContext(mContext);
			item.setItemClickListener(mItemClickListener);
			item.setAdapter(this);

			View view = item.getView();
			convertView = view;
			mItems.put(view, item);
		} else {
			item = mItems.get(convertView);
		}

		// A recycled item may now stand for another row, so its position is reset on every call
		// before the subclass fills it.
		item.setPosition(position);
		updateItemContent(position, viewType, item);

		return convertView;
	}

	protected abstract void updateItemContent(int position, int viewType,
			AVListAdapterItem item);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The view id is always -1, matching what AVListAdapterItem reports when the whole row is
		// clicked.
		mItemClickListener.onListItemClick(this, position, view, -1);
	}

	public void setItemClickListener(IVOnListItemClickListener l) {
		mItemClickListener = l;
	}

}
