/*
 * Publishes an empty, fixed list of Koin modules through a public static field and through a
 * getter that returns that same list.
 */
package ru.melrivel.app2.features.debug.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class DebugModuleKt {
    @NotNull
    public static final List<Module> debugModules = CollectionsKt.emptyList();

    @NotNull
    public static final List<Module> getDebugModules() {
        return debugModules;
    }
}
