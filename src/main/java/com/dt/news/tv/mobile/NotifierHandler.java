/*
 * Runs global notifier callbacks on AppState's main handler, so initApp must come first.
 */
package com.dt.news.tv.mobile;

import org.prilarex.util.notifier.IVNotifierHandler;

final class NotifierHandler implements IVNotifierHandler {
    @Override
    public void post(Runnable runnable) {
        AppState.mainHandler.post(runnable);
    }
}
