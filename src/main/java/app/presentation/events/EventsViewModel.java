/*
 * Exposes three SingleLiveEvent streams for errors, messages and navigation, plus onRetry and
 * showMessage taking a Status2.
 */
package app.presentation.events;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import app.filter3.Status2;

public interface EventsViewModel extends Navigable {

    SingleLiveEvent getErrorEvent();

    SingleLiveEvent getMessageEvent();

    SingleLiveEvent getNavigationEvent();

    void onRetry();

    void showMessage(Status2 status);
}
