/*
 * News detail screen with three visibility states. showLoading shows the bar, background and
 * loading text. showFailed shows the text, background and refresh button. showContent shows only
 * the title, source and content. showNews fills the texts and the image but changes no visibility,
 * so it is normally paired with showContent.
 */
package com.dt.news.tv.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a.a.ImageLoader;

import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.util.VStringUtil;

public class NewsPlayActivity extends AVActivity {

	private TextView titleView;
	private ImageView imageView;
	private TextView sourceView;
	private TextView contentView;
	private ProgressBar progressBar;
	private View backgroundView;
	private TextView loadingText;
	private Button refreshButton;

	/**
	 * Text is set before the image. When VStringUtil.isEmpty(image) holds, the bundled drawable is
	 * shown; otherwise ImageLoader gets the view, image string and placeholder.
	 */
	public void showNews(String image, String source, String title,
			String content) {
		sourceView.setText(source);
		titleView.setText(title);

		contentView.setText(content);
		// Logs the text as the view now holds it, under the tag DtPlay.
		Log.d("DtPlay", "Content:" + contentView.getText());
		// The bitmap is decoded lazily on the first showNews. Because the field is static, it is
		// shared by every instance in the process.
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(
					this.getContext().getResources(),
					DrawableIds.test_news_img);
		}
		if (VStringUtil.isEmpty(image)) {
			imageView.setImageResource(DrawableIds.test_news_img);
		} else {
			ImageLoader.create(getContext()).display(imageView, image, placeholder, placeholder);
		}
	}

	public void showContent() {
		backgroundView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		loadingText.setVisibility(View.INVISIBLE);
		refreshButton.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.VISIBLE);
		sourceView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Only this state shows the refresh button, so a retry can be tapped only after a failure.
	 */
	public void showLoadFailed() {
		titleView.setVisibility(View.INVISIBLE);
		sourceView.setVisibility(View.INVISIBLE);
		contentView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("内容加载失败,点击OK重新加载");
		refreshButton.setVisibility(View.VISIBLE);
		backgroundView.setVisibility(View.VISIBLE);
	}

	/**
	 * This state hides the refresh button so it cannot be tapped while a load is running.
	 */
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		backgroundView.setVisibility(View.VISIBLE);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("正在努力加载！");
		refreshButton.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);
		sourceView.setVisibility(View.INVISIBLE);
		contentView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.play;
	}

	/**
	 * Static, so it outlives a single activity and is decoded at most once.
	 */
	private static Bitmap placeholder;

	@Override
	protected void onLoadedView() {
		imageView = findImageViewById(ViewIds.img_news);
		sourceView = findTextViewById(ViewIds.txt_from);
		titleView = findTextViewById(ViewIds.txt_title);
		contentView = findTextViewById(ViewIds.txt_content);
		progressBar = (ProgressBar) findViewById(ViewIds.loading);
		backgroundView = findViewById(ViewIds.bg_view);
		loadingText = findTextViewById(ViewIds.txt_loading);
		refreshButton = findButtonById(ViewIds.btn_refresh);
		// Clicks on the refresh button are delivered to this activity's own click handling.
		refreshButton.setOnClickListener(this);
	}

}
