/*
 * Gathers the seven rating-related dependency-injection modules into one public static list, so a
 * caller can register them together instead of naming each one.
 */
package app.di.rating;

import java.util.List;

import ru.melrivel.app2.di.shared.ratingui.RateLikeModuleKt;
import ru.melrivel.app2.di.shared.ratingui.RateUsModuleKt;
import ru.melrivel.app2.di.shared.ratingui.RatingFeedbackModuleKt;
import ru.melrivel.app2.di.shared.ratingui.RepositoryModuleKt;
import ru.melrivel.app2.di.shared.ratingui.ScenarioModuleKt;
import ru.melrivel.app2.di.shared.ratingui.UseCaseModuleKt;
import ru.melrivel.app2.di.shared.ratingui.UtilsModuleKt;

import app.di3.Module;

import collections.ListUtils;

public final class RatingModules {

    /**
     * Built once when the class is initialised from the module fields of the Kotlin file classes;
     * a module defined there is only included if it is also listed here.
     */
    public static final List<Module> modules = ListUtils.listOf(new Module[]{
            RatingFeedbackModuleKt.ratingFeedbackModule,
            RateUsModuleKt.rateUsModule,
            RepositoryModuleKt.repositoryModule,
            UseCaseModuleKt.useCaseModule,
            ScenarioModuleKt.scenarioModule,
            RateLikeModuleKt.rateLikeModule,
            UtilsModuleKt.utilsModule
    });

}
