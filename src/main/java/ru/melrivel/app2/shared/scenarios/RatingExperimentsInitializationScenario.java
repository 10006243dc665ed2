/*
 * Builds a Completable around ThirdStageExperimentsRunnable, which is constructed with this
 * scenario and so with both rating-experiment fields. The runnable is wrapped in Wb.d_2,
 * RatingExperimentsInitializationScenario$checkError$1 is attached through Wb.l_2, and the result
 * is wrapped twice in Wb.k_2.
 */
package ru.melrivel.app2.shared.scenarios;

import app.presentation.tasks.FunctionForwardConsumerSecond;

import io.reactivex.internal.functions.Functions;

import ratings.RatingExperimentsRepository;
import ratings.RatingExperimentsSource;

public final class RatingExperimentsInitializationScenario {
    public final RatingExperimentsRepository ratingExperimentsRepository;
    public final RatingExperimentsSource ratingExperimentsSource;

    public RatingExperimentsInitializationScenario(RatingExperimentsRepository ratingExperimentsRepository, RatingExperimentsSource ratingExperimentsSource) {
        this.ratingExperimentsRepository = ratingExperimentsRepository;
        this.ratingExperimentsSource = ratingExperimentsSource;
    }

    public final Wb.k_2 invoke() {
        ThirdStageExperimentsRunnable initialization = new ThirdStageExperimentsRunnable(this);
        Wb.d_2 actionCompletable = new Wb.d_2(initialization);
        RatingExperimentsInitializationScenario$checkError$1 ratingExperimentsInitializationScenario$checkError$1 = RatingExperimentsInitializationScenario$checkError$1.INSTANCE;
        FunctionForwardConsumerSecond sub = new FunctionForwardConsumerSecond(ratingExperimentsInitializationScenario$checkError$1, 11);
        Functions.h_2 consumerNoop = Functions.d;
        Functions.g_2 actionNoop = Functions.c;
        // The checker sits in the third slot of Wb.l_2. The second slot gets Functions.d, and the
        // last three slots all get Functions.c.
        Wb.l_2 peek = new Wb.l_2(actionCompletable, consumerNoop, sub, actionNoop, actionNoop, actionNoop);
        return new Wb.k_2(new Wb.k_2(peek));
    }
}
