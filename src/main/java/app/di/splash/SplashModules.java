/*
 * Gathers the three dependency-injection modules for the splash feature into one static list. The
 * list is built once when the class loads, so callers can register all of them together.
 */
package app.di.splash;

import java.util.List;

import app.di3.Module;
import app.util.list.ListUtils;

import ru.melrivel.app2.di.features.splash.SplashFragmentModuleKt;
import ru.melrivel.app2.di.features.splash.SplashRepositoryModuleKt;
import ru.melrivel.app2.di.features.splash.SplashUseCasesModuleKt;

public final class SplashModules {
    public static final List<Module> modules;
    static {
        modules = ListUtils.listOf(new Module[]{
                SplashFragmentModuleKt.splashFragmentModule,
                SplashUseCasesModuleKt.splashUseCasesModule,
                SplashRepositoryModuleKt.splashRepositoryModule
        });
    }
}
