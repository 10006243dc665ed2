/*
 * Fans one focus change out to several listeners kept in a FIFO queue. The listener present at
 * construction comes first, ones added later follow in order, and null entries are skipped when
 * dispatching.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.Queue;

public class SberbankAnalyticsCompositeFocusChangeListener implements View.OnFocusChangeListener {

    public Queue<View.OnFocusChangeListener> listeners;

    public SberbankAnalyticsCompositeFocusChangeListener(@Nullable View.OnFocusChangeListener listener) {
        listeners = new LinkedList<>();
        listeners.add(listener);
    }

    public void addListener(@Nullable View.OnFocusChangeListener listener) {
        listeners.add(listener);
    }

    @Nullable
    public View.OnFocusChangeListener cleanListeners() {
        // poll takes the head, which is the constructor's listener unless the queue was cleared
        // before, or null when the queue is empty; the rest are dropped.
        View.OnFocusChangeListener tmp = listeners.poll();
        listeners.clear();
        return tmp;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        for (View.OnFocusChangeListener listener : listeners) {
            if (listener != null) {
                listener.onFocusChange(v, hasFocus);
            }
        }
    }
}
