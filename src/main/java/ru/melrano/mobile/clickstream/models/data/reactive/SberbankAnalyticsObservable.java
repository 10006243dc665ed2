/*
 * Holds a map of strings and pushes each replacement to every registered callback. subscribe()
 * appends the callback to the subscriber list and returns an InitializeOnSubscribe made from this
 * observable and that callback. update() stores the new map first and then notifies callbacks in
 * the order they subscribed.
 */
package ru.melrano.mobile.clickstream.models.data.reactive;

import subscription.InitializeOnSubscribe;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsObservable {
    public final List<SberbankAnalyticsObservableSubscribeCallback<Map<String, String>>> subscribers;
    public Map<String, String> currentValue;

    public SberbankAnalyticsObservable() {
        // The value stays null until update() is called.
        this(null);
    }

    public SberbankAnalyticsObservable(@Nullable Map<String, String> initValue) {
        currentValue = initValue;
        subscribers = new ArrayList<>();
    }

    public Map<String, String> getValue() {
        return currentValue;
    }

    public SberbankAnalyticsSubscription subscribe(SberbankAnalyticsObservableSubscribeCallback<Map<String, String>> subscriber) {
        // A null callback is rejected before it is added. The same callback subscribed twice is
        // notified twice on each update.
        subscribers.add(Preconditions.checkNotNull(subscriber));
        return new InitializeOnSubscribe(this, subscriber);
    }

    public void update(Map<String, String> value) {
        this.currentValue = value;

        for (SberbankAnalyticsObservableSubscribeCallback<Map<String, String>> subscriber : subscribers) {
            subscriber.onValueChanged(value);
        }
    }
}
