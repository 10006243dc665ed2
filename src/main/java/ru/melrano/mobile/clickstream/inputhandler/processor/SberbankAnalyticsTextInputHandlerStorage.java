/*
 * Collects text-input events and either hands them straight to a registered callback or buffers
 * them until one is set. recordInput normalizes and routes each event, and buildAnalyticsData
 * turns an action, value and property map into AnalyticsData. setOnTextInputCallback flushes the
 * buffer as soon as a callback arrives.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnTextInputCallback;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.builders.AnalyticsDataBuilder;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public final class SberbankAnalyticsTextInputHandlerStorage {

    /**
     * Buffered inputs keyed by action name, each holding the value and a copy of the extra
     * properties; a later input with the same key replaces the earlier one.
     */
    public final Map<String, Pair<String, Map<String, String>>> pendingInputs;

    public SberbankAnalyticsOnTextInputCallback callback;

    public SberbankAnalyticsTextInputHandlerStorage() {
        super();
        pendingInputs = new HashMap<>();
    }

    public void recordInput(@NonNull String key, @Nullable String value, Map<String, String> additionalProperties) {
        Preconditions.checkNotNull(key, "Key can't be null!");
        if (value == null) {
            value = "";
        }
        if (callback != null) {
            callback.onTextInput(buildAnalyticsData(key, value, additionalProperties));
        } else {
            // additionalProperties is copied here and must be non-null, since the HashMap copy
            // constructor rejects null.
            pendingInputs.put(key, Pair.create(value, new HashMap<>(additionalProperties)));
        }
    }

    @NonNull
    public final AnalyticsData buildAnalyticsData(@NonNull String eventAction, @Nullable String value,
                                                  Map<String, String> additionalProperties) {
        AnalyticsDataBuilder builder = new AnalyticsDataBuilder().setEventAction(eventAction).setValue(value);
        // Picks the event type. With eventCategory login and no eventType, action input gives type
        // "input login". An explicit eventType wins and is paired with whatever category is
        // present, even null. With neither, the type is unknown and no category is set.
        String eventType = additionalProperties.get("eventType");
        String eventCategory = additionalProperties.get("eventCategory");
        if (eventCategory != null && eventType == null) {
            return builder.setEventType(eventAction + " " + eventCategory).setEventCategory(eventCategory).build();
        } else if (eventType != null) {
            return builder.setEventType(eventType).setEventCategory(eventCategory).build();
        } else {
            return builder.setEventType("unknown").build();
        }
    }

    public void setOnTextInputCallback(SberbankAnalyticsOnTextInputCallback callbackImpl) {
        this.callback = Preconditions.checkNotNull(callbackImpl);
        if (!pendingInputs.isEmpty()) {
            for (Map.Entry<String, Pair<String, Map<String, String>>> entry : pendingInputs.entrySet()) {
                // Pending inputs are replayed in HashMap order, which need not match recording
                // order, and the buffer is cleared afterwards.
                callback.onTextInput(buildAnalyticsData(entry.getKey(), entry.getValue().first, entry.getValue().second));
            }
            pendingInputs.clear();
        }
    }
}
