/*
 * Gathers the auth feature's Koin modules into one list for loading at startup. The list holds
 * login, repository, use case, scenario, per-screen code, password and password-change modules.
 */
package ru.melrivel.app2.features.auth.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

import ru.melrivel.app2.di.features.auth.UseCaseKt;

public final class AuthFeatureModuleKt {

    /**
     * Filled during class initialisation, so every module getter runs once when this class is
     * first touched. Kotlin's listOf over an array gives a read-only list.
     */
    @NotNull
    public static final List<Module> authFeatureModules = CollectionsKt.listOf(new Module[]{LoginModuleKt.getLoginModule(), RepositoryKt.getAuthRepositoryModule(), ru.melrivel.app2.di.features.auth.UseCaseKt.getAuthUseCaseModule(), ScenarioKt.getAuthScenarioModule(), RegistrationCodeFragmentModuleKt.getRegistrationCodeModule(), LoginCodeFragmentModuleKt.getLoginCodeFragmentModule(), RecoveryCodeFragmentModuleKt.getRecoveryCodeFragmentModule(), PasswordLoginFragmentModuleKt.getPasswordLoginModule(), PasswordChangeModuleKt.getPasswordChangeModule(), SberLoginModuleKt.getSberLoginModule()});

    /**
     * Returns the same list instance on every call.
     */
    @NotNull
    public static final List<Module> getAuthFeatureModules() {
        return authFeatureModules;
    }
}
