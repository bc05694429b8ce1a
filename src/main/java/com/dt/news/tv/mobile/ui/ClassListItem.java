package com.dt.news.tv.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.ImageLoader;

import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.util.VStringUtil;

/**
 * One class-list row: title and image, with the selected row highlighted.
 */
public class ClassListItem extends AVListAdapterItem {

	private TextView titleView;
	private ImageView imageView;

	private LinearLayout container;

	@Override
	protected int getLayoutId() {
		return LayoutIds.class_list_item;
	}

	private static Bitmap placeholder;

	@Override
	protected void onLoadedView() {
		imageView = findImageViewById(ViewIds.img_class);
		titleView = findTextViewById(ViewIds.txt_title);
		container = findLinearLayoutById(ViewIds.lay_full);
	}

	/**
	 * When selected the row container is disabled and the title is white; otherwise it is enabled
	 * with black text.
	 */
	public void bind(String title, String image, boolean selected) {
		container.setEnabled(!selected);
		titleView.setTextColor(selected ? Color.WHITE : Color.BLACK);
		titleView.setText(title);

		// The placeholder is decoded once on the first bind and shared by all rows through the
		// static field.
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(this.getContext()
					.getResources(), DrawableIds.laugh);
		}
		// When VStringUtil.isEmpty(image) holds, the bundled drawable is shown instead of handing the
		// string to ImageLoader.
		if (VStringUtil.isEmpty(image)) {
			imageView.setImageResource(DrawableIds.laugh);
		} else {
			ImageLoader.create(getContext()).display(imageView, image, placeholder, placeholder);
		}
	}

}
