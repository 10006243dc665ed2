/*
 * Builds, once at class load, a list of three Koin modules in a fixed order (use case, repository,
 * cache); getCacheModules returns that same list object on every call.
 */
package ru.melrivel.app2.shared.cache.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class CacheLibModuleKt {
    @NotNull
    public static final List<Module> cacheModules = CollectionsKt.listOf(new Module[]{UseCaseModuleKt.getUseCaseModule(), RepositoryModuleKt.getRepositoryModule(), CacheModuleKt.getCacheModule()});

    @NotNull
    public static final List<Module> getCacheModules() {
        return cacheModules;
    }
}
