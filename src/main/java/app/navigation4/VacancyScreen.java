/*
 * Screen contract that is navigable, observes the lifecycle, and handles back clicks and refresh.
 */
package app.navigation4;

import androidx.lifecycle.DefaultLifecycleObserver;

import navigation.Navigable;

public interface VacancyScreen extends Navigable, DefaultLifecycleObserver {
    void onBackClick();

    void refresh();
}
