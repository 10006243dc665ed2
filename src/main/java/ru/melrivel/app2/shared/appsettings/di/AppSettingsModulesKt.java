/*
 * Builds, once at class load, a list of two Koin modules, scenario first and provider second;
 * getAppSettingsModules returns that same list object on every call.
 */
package ru.melrivel.app2.shared.appsettings.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class AppSettingsModulesKt {
    @NotNull
    public static final List<Module> modules = CollectionsKt.listOf(new Module[]{ScenarioModuleKt.getScenarioModule(), ProviderModuleKt.getProviderModule()});

    @NotNull
    public static final List<Module> getAppSettingsModules() {
        return modules;
    }
}
