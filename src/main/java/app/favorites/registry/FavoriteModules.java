/*
 * Gathers the favorites feature's four dependency-injection modules into one list, built once when
 * the class initializes, so they can be registered together.
 */
package app.favorites.registry;

import java.util.List;

import app.di3.Module;
import ru.melrivel.app2.features.favorites.di.FavoriteFragmentModuleKt;
import ru.melrivel.app2.features.favorites.di.FavoriteSubscriptionsFragmentModuleKt;
import ru.melrivel.app2.features.favorites.di.FavoriteVacanciesFragmentModuleKt;
import ru.melrivel.app2.features.favorites.di.SubscribeVacancyListFragmentModuleKt;

import collections.ListUtils;

public final class FavoriteModules {
    /**
     * The list keeps the array order: subscriptions, vacancies, favorite, then
     * subscribe-vacancy-list.
     */
    public static final List<Module> modules = ListUtils.listOf(new Module[]{FavoriteSubscriptionsFragmentModuleKt.favoriteSubscriptionsFragmentModule, FavoriteVacanciesFragmentModuleKt.favoriteVacanciesFragmentModule, FavoriteFragmentModuleKt.favoriteFragmentModule, SubscribeVacancyListFragmentModuleKt.subscribeVacancyListFragmentModule});
}
