/*
 * Hides the soft keyboard by finding the focused view at or under the given view, hiding input for
 * its window and clearing that focus. It does nothing when no such view has focus.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class VKeyboard {
	public static void hideKeyboard(View v) {
		InputMethodManager im = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = v.findFocus();
		if (focusView != null) {
			im.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
			focusView.clearFocus();
		}
	}
	
	public static void hideKeyboard(IVActivity activity) {
		hideKeyboard(activity.getRootLayout());
	}
}
