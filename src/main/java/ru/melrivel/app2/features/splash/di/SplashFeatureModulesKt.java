/*
 * Builds the splash feature's Koin module list from three modules, for fragment, use cases and
 * repository, and exposes it through a getter.
 */
package ru.melrivel.app2.features.splash.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

import ru.melrivel.app2.di.features.splash.SplashFragmentModuleKt;
import ru.melrivel.app2.di.features.splash.SplashRepositoryModuleKt;
import ru.melrivel.app2.di.features.splash.SplashUseCasesModuleKt;

public final class SplashFeatureModulesKt {

    /**
     * The list is created once, when the class initializes. Each module getter therefore runs a
     * single time, and the modules keep this order.
     */
    @NotNull
    public static final List<Module> splashFeatureModules = CollectionsKt.listOf(
            new Module[]{
                    SplashFragmentModuleKt.getSplashFragmentModule(),
                    SplashUseCasesModuleKt.getSplashUseCasesModule(),
                    SplashRepositoryModuleKt.getSplashRepositoryModule()
            }
    );

    /**
     * Returns the same list instance on every call instead of building a new one.
     */
    @NotNull
    public static final List<Module> getSplashFeatureModules() {
        return splashFeatureModules;
    }
}
