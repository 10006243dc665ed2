/*
 * Subscribes to the subject held by the rating repository's store and, for each item it emits,
 * runs a completable built by a step bound to this scenario, which also holds the mapper.
 */
package ru.melrivel.app2.shared.ratingui.domain.scenarios;

import adapters.FunctionAdapter;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.subjects.PublishSubject;

import rating.RatingMapper;
import rating.RatingRepository;

public final class ShowRatingScenario {

    public final RatingMapper mapper;

    public final RatingRepository repository;

    public ShowRatingScenario(RatingRepository repository, RatingMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    public final ObservableFlatMapCompletableCompletable invoke() {
        PublishSubject subject = this.repository.store.getSubject();
        FunctionAdapter showRating = new FunctionAdapter(new ShowRatingScenario$invoke$1(this), 26);
        // Inner completables may run concurrently, and because the source is a PublishSubject,
        // items sent before subscription are not seen.
        return new ObservableFlatMapCompletableCompletable<>(subject, showRating);
    }
}
