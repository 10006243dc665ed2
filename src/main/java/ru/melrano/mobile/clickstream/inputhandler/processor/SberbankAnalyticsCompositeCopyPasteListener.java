/*
 * Lets several ActionMode callbacks share a view's single custom selection callback slot by
 * forwarding every call to each of them. The callback present at construction sits at the tail of
 * the deque, and later ones are pushed to the front. Added callbacks therefore run first, newest
 * first, and the original runs last.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Deque;
import java.util.LinkedList;

import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsCompositeCopyPasteListener implements ActionMode.Callback {

    public final Deque<ActionMode.Callback> callbacks;

    public SberbankAnalyticsCompositeCopyPasteListener(@Nullable ActionMode.Callback callback) {
        super();
        callbacks = new LinkedList<>();
        // The original may be null; LinkedList accepts null elements, and every dispatch loop
        // skips them.
        callbacks.add(callback);
    }

    public void addCallback(@NonNull ActionMode.Callback callback) {
        callbacks.addFirst(Preconditions.checkNotNull(callback));
    }

    @Nullable
    public ActionMode.Callback cleanCallbacks() {
        // Returns the tail, which is the constructor's callback, and empties the deque; getLast
        // throws NoSuchElementException on an empty deque, so call this at most once.
        final ActionMode.Callback tmp = callbacks.getLast();
        callbacks.clear();
        return tmp;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Only the last non-null callback's answer is kept, which is the original's; with no
        // non-null callbacks, create answers true and the other methods answer false.
        boolean result = true;
        for (ActionMode.Callback callback : callbacks) {
            if (callback != null) {
                result = callback.onCreateActionMode(mode, menu);
            }
        }
        return result;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        boolean result = false;
        for (ActionMode.Callback callback : callbacks) {
            if (callback != null) {
                result = callback.onPrepareActionMode(mode, menu);
            }
        }
        return result;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean result = false;
        for (ActionMode.Callback callback : callbacks) {
            if (callback != null) {
                result = callback.onActionItemClicked(mode, item);
            }
        }
        return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        for (ActionMode.Callback callback : callbacks) {
            if (callback != null) {
                callback.onDestroyActionMode(mode);
            }
        }
    }
}
