/*
 * Host contract that exposes a context, a root FrameLayout and layout inflation, and shows or
 * closes IVDialog instances.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public interface IVActivity {

	public abstract void closeDialog(IVDialog dialog);

	public abstract Context getContext();

	public abstract FrameLayout getRootLayout();

	public abstract View inflateView(int layoutId);

	public abstract void showDialog(IVDialog dialog);

}
