/*
 * Gathers seven Koin modules into one list so the rating screens, their repositories, use cases,
 * scenarios and utilities can be registered together. The list is built once, when the class
 * loads.
 */
package ru.melrivel.app2.shared.ratingui.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class RatingModulesKt {
    @NotNull
    public static final List<Module> ratingModules = CollectionsKt.listOf(new Module[]{
            RatingFeedbackModuleKt.getRatingFeedbackModule(),
            RateUsModuleKt.getRateUsModule(),
            RepositoryModuleKt.getRepositoryModule(),
            UseCaseModuleKt.getUseCaseModule(),
            ScenarioModuleKt.getScenarioModule(),
            RateLikeModuleKt.getRateLikeModule(),
            UtilsModuleKt.getUtilsModule()
    });

    /**
     * Returns the same list instance as the public field on every call, not a copy.
     */
    @NotNull
    public static final List<Module> getRatingUiModules() {
        return ratingModules;
    }
}
