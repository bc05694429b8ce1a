/*
 * Cell of the news grid: bind fills the four text fields, shows the image and paints the row blue
 * when selected.
 */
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

public class NewsListItem extends AVListAdapterItem {

	private TextView titleView;
	private ImageView imageView;

	private TextView dateView;
	private TextView timeView;
	private TextView newsTimeView;
	private LinearLayout container;

	@Override
	protected int getLayoutId() {
		return LayoutIds.media_list_item;
	}

	@Override
	protected void onLoadedView() {
		titleView = findTextViewById(ViewIds.txt_title);
		imageView = findImageViewById(ViewIds.img_news);
		dateView = findTextViewById(ViewIds.txt_date);
		timeView = findTextViewById(ViewIds.txt_time);
		newsTimeView = findTextViewById(ViewIds.txt_news_time);
		container = findLinearLayoutById(ViewIds.lay_full);
	}

	/**
	 * This bitmap is shared by all cells and decoded once, on the first bind, from test_news_img.
	 * It is passed to ImageLoader both as the placeholder and in the last argument.
	 */
	private static Bitmap placeholder;

	public void bind(String title, String image, String date, String time,
			String newsTime, boolean selected) {
		titleView.setText(title);

		dateView.setText(date);
		timeView.setText(time);
		newsTimeView.setText(newsTime);
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(this.getContext()
					.getResources(), DrawableIds.test_news_img);
		}

		// An empty image string shows the resource directly and skips ImageLoader.
		if (VStringUtil.isEmpty(image)) {
			imageView.setImageResource(DrawableIds.test_news_img);
		} else {
			ImageLoader.create(getContext()).display(imageView, image, placeholder, placeholder);
		}
		// Both branches set a colour, so a reused cell never keeps the blue of an earlier selected
		// position.
		if (selected) {
			container.setBackgroundColor(Color.BLUE);
		} else {
			container.setBackgroundColor(Color.TRANSPARENT);
		}

	}

}
