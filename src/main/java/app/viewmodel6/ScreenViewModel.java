/*
 * A ViewModel that only keeps three collaborators passed at construction, an AuthRouter, a
 * ReactiveHolder and an AnalyticsTracker, in final fields.
 */
package app.viewmodel6;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsTracker;
import callbacks3.AuthRouter;
import app.di.factory.ReactiveHolder;

public final class ScreenViewModel extends ViewModel {
    public final AuthRouter fetcher;
    public final ReactiveHolder scheduler;
    public final AnalyticsTracker converter;

    public ScreenViewModel(AuthRouter fetcher, ReactiveHolder scheduler, AnalyticsTracker converter) {
        this.fetcher = fetcher;
        this.scheduler = scheduler;
        this.converter = converter;
    }
}
