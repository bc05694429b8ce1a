/*
 * Base Android screen that gives subclasses a fixed start-up order and an overlay-style dialog
 * mechanism. onCreate inflates the layout before onLoadedView runs, so subclasses can look up
 * views there. Dialogs are views stacked on the content FrameLayout rather than separate windows.
 * The back key is offered to onBtnBackClick first.
 */
package org.prilarex.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.prilarex.util.notifier.VNotifier;

/**
 * Base screen: sets the layout from getLayoutId, then calls onLoadedView. Dialogs are shown by
 * adding their content view to the root layout.
 */
public abstract class AVActivity extends Activity implements IVActivity, View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onLoadedView; otherwise findViewById calls made there would return null.
		setContentView(getLayoutId());
		onLoadedView();
	}

	/**
	 * Removes the notifier listeners that this screen registered under itself.
	 */
	@Override
	protected void onDestroy() {
		// Without this, listeners keyed under this activity stay in the process-wide notifier
		// after the screen is gone.
		VNotifier.getGlobalNotifier().removeListeners(this);
		super.onDestroy();
	}

	protected abstract int getLayoutId();

	protected abstract void onLoadedView();

	/**
	 * Return true to consume the back key.
	 */
	protected boolean onBtnBackClick() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key asks onBtnBackClick. When it returns false, the default handling,
		// which finishes the activity, still runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && onBtnBackClick()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected Button findButtonById(int id) {
		// Throws ClassCastException if the id belongs to another view type; a missing id passes
		// the cast as null.
		return (Button) findViewById(id);
	}

	protected GridView findGridViewById(int id) {
		return (GridView) findViewById(id);
	}

	protected ImageView findImageViewById(int id) {
		return (ImageView) findViewById(id);
	}

	protected ListView findListViewById(int id) {
		return (ListView) findViewById(id);
	}

	protected TextView findTextViewById(int id) {
		return (TextView) findViewById(id);
	}

	public void startActivity(Class<? extends Activity> activityClass) {
		startActivity(new Intent(this, activityClass));
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public FrameLayout getRootLayout() {
		// android.R.id.content is the frame that holds the view set in onCreate, so a dialog added
		// here is drawn above the screen's own layout.
		return (FrameLayout) findViewById(android.R.id.content);
	}

	@Override
	public View inflateView(int layoutId) {
		// With a null parent, the layout_ attributes of the inflated root are not applied.
		return View.inflate(this, layoutId, null);
	}

	@Override
	public void showDialog(IVDialog dialog) {
		// The content view must have no parent; ViewGroup.addView throws IllegalStateException if
		// it is shown twice without being closed.
		getRootLayout().addView(dialog.getContentView());
	}

	@Override
	public void closeDialog(IVDialog dialog) {
		getRootLayout().removeView(dialog.getContentView());
	}

	@Override
	public void onClick(View v) {
	}
}
