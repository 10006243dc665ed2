/*
 * Notifies lifecycle callbacks when a view leaves its window. On detach, each callback gets
 * onViewGoneAway in array order, then the watcher unregisters itself, so a later reattach and
 * detach no longer reaches it.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.View;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsLifecycleCallback;

public final class SberbankAnalyticsViewAttachedWatcher implements View.OnAttachStateChangeListener {
    public final SberbankAnalyticsLifecycleCallback[] callbacks;

    public SberbankAnalyticsViewAttachedWatcher(SberbankAnalyticsLifecycleCallback... callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void onViewAttachedToWindow(View v) {/* stub */}

    @Override
    public void onViewDetachedFromWindow(View v) {
        for (SberbankAnalyticsLifecycleCallback callback : callbacks) {
            callback.onViewGoneAway(v);
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
