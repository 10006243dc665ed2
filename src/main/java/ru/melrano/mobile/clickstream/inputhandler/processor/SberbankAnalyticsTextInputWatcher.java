/*
 * Turns edits and focus loss on one text field into input events in the shared storage.
 * afterTextChanged classifies each edit as growth, shrinkage or no length change, and records the
 * text only when that direction flips. onFocusLost records the given text or the last seen one.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.text.Editable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnFocusLostCallbackWithTextWatcher;

public final class SberbankAnalyticsTextInputWatcher implements SberbankAnalyticsOnFocusLostCallbackWithTextWatcher {

    public SberbankAnalyticsTextInputHandlerStorage storage;
    public String previousText;
    /**
     * Direction of the previous edit: true for growth, false for shrinkage, null for no length
     * change or before any edit.
     */
    public Boolean lastDirection;
    public final Map<String, String> extraProperties;

    public SberbankAnalyticsTextInputWatcher(Map<String, String> extraProperties) {
        previousText = "";
        this.extraProperties = new HashMap<>(extraProperties);
        this.storage = SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {/* stub */}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {/* stub */}

    @Override
    public void afterTextChanged(Editable s) {
        Boolean currentStep;
        if (previousText.length() > s.length()) {
            currentStep = false; //"delete" event
        } else if (previousText.length() < s.length()) {
            currentStep = true; //"input" event
        } else {
            currentStep = null;
        }

        // Records only on a flip to a new direction when there was prior text, storing the text
        // from before the edit under the new direction's name. For example, typing a, ab, abc and
        // then deleting to ab records delete with abc, while the first keystroke from empty
        // records nothing.
        if (lastDirection != currentStep && !previousText.isEmpty() && currentStep != null) {
            if (currentStep) {
                storage.recordInput("input", previousText, extraProperties);
            } else {
                storage.recordInput("delete", previousText, extraProperties);
            }
        }
        previousText = s.toString();
        lastDirection = currentStep;
    }

    @Override
    public void onFocusLost(@Nullable String data, boolean oldFocus) {
        if (data != null) {
            storage.recordInput(oldFocus ? "focus" : "unfocus", data, extraProperties);
        } else {
            // Without explicit data, the text seen at the last afterTextChanged is used.
            storage.recordInput(oldFocus ? "focus" : "unfocus", previousText, extraProperties);
        }
    }

    @Override
    public void clearStorage() {
        // After this the watcher has no storage, so it must get no further edits or focus events
        // that would record.
        storage = null;
    }
}
