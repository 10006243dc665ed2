/*
 * Gathers seven Koin modules for the feedback feature, covering data storage, the position and
 * opinion fragments, rating, repositories, use cases and scenarios, into one list.
 */
package ru.melrivel.app2.features.company.feedback.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class ZalneViaModulesKt {
    @NotNull
    public static final List<Module> featureModules = CollectionsKt.listOf(DataRepositoryModuleKt.getDataRepositoryModule(),
            PositionCompanyFragmentModuleKt.getPositionCompanyFragmentModule(),
            OpinionFeedbackFragmentModuleKt.getOpinionFeedbackFragmentModule(),
            RatingZalneViaModuleKt.getRatingZalneViaModule(),
            RepositoryModuleKt.getRepositoryModule(),
            UseCaseModuleKt.getUseCaseModule(),
            ScenarioModuleKt.getScenarioModule());

    /**
     * Returns the list built once during class initialization, the same instance on every call.
     */
    @NotNull
    public static final List<Module> getZalneViaFeatureModules() {
        return featureModules;
    }
}
