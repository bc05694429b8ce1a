/*
 * Dialog contract covering its content view, context, cancel and showing state, and showing
 * against an IVActivity.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;

public interface IVDialog {

	View getContentView();

	Context getContext();

	boolean isCancelable();

	boolean isShowing();

	void show(IVActivity activity);

}
