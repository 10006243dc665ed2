/*
 * Exposes the snippet feature's Koin modules as a list built once in the static initializer from
 * the vacancy item module; the getter returns that same list.
 */
package ru.melrivel.app2.shared.snippet.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class SnippetModulesKt {
    @NotNull
    public static final List<Module> modules;

    static {
        modules = CollectionsKt.listOf(VacancyItemModuleKt.getVacancyItemModule());
    }

    @NotNull
    public static final List<Module> getSnippetModules() {
        return modules;
    }
}
