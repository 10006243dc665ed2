/*
 * A view model that stores the log emitter it is given and, at construction, creates mutable
 * states seeded with empty ElkData and ElkState.INITIAL.
 */
package app.elk;

import androidx.lifecycle.ViewModel;

import app.flow.MutableStates;

import app.di.module.FeedRepository;
import app.di.module.CacheController;
import app.di.module.FeedPresenter;

import emitter.LogEmitter;

import elkdata.ElkData;

import startup.Initializer;

public final class DashboardViewModel extends ViewModel {
    public final LogEmitter repository;

    public DashboardViewModel(LogEmitter logEmitter, FeedRepository feedRepository, CacheController cacheController, FeedPresenter feedPresenter) {
        this.repository = logEmitter;
        MutableStates.create(new ElkData(null));
        MutableStates.create(ElkState.INITIAL);
        // Runs the initializer each time a view model is constructed, after the states are
        // created.
        Initializer.initialize();
    }
}
