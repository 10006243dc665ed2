/*
 * Collects the vacancy feature's Koin modules into one list, in the order fragment, repositories,
 * use cases. The list is built once, when the class initializes, and the getter always returns
 * that same instance. The three module classes are not imported, so they must be in this package.
 */
package ru.melrivel.app2.features.vacancy.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class VacancyFeatureModulesKt {

    @NotNull
    public static final List<Module> vacancyFeatureModules = CollectionsKt.listOf(
            VacancyFragmentModuleKt.getVacancyFragmentModule(),
            VacancyRepositoriesModuleKt.getVacancyRepositoriesModule(),
            VacancyUseCasesModuleKt.getVacancyUseCasesModule()
    );

    @NotNull
    public static final List<Module> getVacancyFeatureModules() {
        return vacancyFeatureModules;
    }
}
