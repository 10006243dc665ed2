/*
 * Attaches analytics tracking to an EditText while keeping the listeners it already had.
 * startHandle registers a text watcher and wraps the existing focus listener and selection
 * callback in composites that also call the new focus and copy-paste listeners. It then adds a
 * detach watcher that hands these objects to lifecycle handling when the view leaves its window.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import support.EditTextAdapter;

import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.Map;

import lifecycle.CompositeLifecycleHandler;

public class TextInputHandlerImpl {

    public void startHandle(@NonNull EditText v, @NonNull Map<String, String> extraProperties) {
        SberbankAnalyticsTextInputWatcher editListener = new SberbankAnalyticsTextInputWatcher(extraProperties);
        v.addTextChangedListener(editListener);
        SberbankAnalyticsFocusChangeListener focusListener = new SberbankAnalyticsFocusChangeListener(editListener);
        SberbankAnalyticsCompositeFocusChangeListener compositeFocusChangeListener
                = new SberbankAnalyticsCompositeFocusChangeListener(v.getOnFocusChangeListener());
        compositeFocusChangeListener.addListener(focusListener);
        v.setOnFocusChangeListener(compositeFocusChangeListener);
        SberbankAnalyticsCompositeCopyPasteListener copyPasteListener
                = new SberbankAnalyticsCompositeCopyPasteListener(v.getCustomSelectionActionModeCallback());
        final SberbankAnalyticsCopyPasteListener pasteListener
                = new SberbankAnalyticsCopyPasteListener(new EditTextAdapter(v), extraProperties);
        copyPasteListener.addCallback(pasteListener);
        v.setCustomSelectionActionModeCallback(copyPasteListener);
        v.addOnAttachStateChangeListener(new SberbankAnalyticsViewAttachedWatcher(
                new CompositeLifecycleHandler(compositeFocusChangeListener, pasteListener, copyPasteListener),
                focusListener));
    }
}
