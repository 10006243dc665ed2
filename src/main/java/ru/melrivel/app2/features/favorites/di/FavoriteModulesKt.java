/*
 * Collects the favorites feature's four Koin modules into one list, built once when the class
 * loads, so the whole feature can be registered together through the static getter.
 */
package ru.melrivel.app2.features.favorites.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class FavoriteModulesKt {
    @NotNull
    public static final List<Module> favoriteModules = CollectionsKt.listOf(new Module[]{FavoriteSubscriptionsFragmentModuleKt.getFavoriteSubscriptionsFragmentModule(), FavoriteVacanciesFragmentModuleKt.getFavoriteVacanciesFragmentModule(), FavoriteFragmentModuleKt.getFavoriteFragmentModule(), SubscribeVacancyListFragmentModuleKt.getSubscribeVacancyListFragmentModule()});

    @NotNull
    public static final List<Module> getFavoriteModules() {
        return favoriteModules;
    }
}
