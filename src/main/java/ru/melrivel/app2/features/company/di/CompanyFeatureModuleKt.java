/*
 * Collects the company feature's Koin modules into one fixed list so they can be loaded together.
 * There are seven: the fragment screens, the repository and the use cases.
 */
package ru.melrivel.app2.features.company.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class CompanyFeatureModuleKt {
    /**
     * Built once when the class loads. Every getter call returns this same list instance, so all
     * callers share it.
     */
    @NotNull
    public static final List<Module> modules = CollectionsKt.listOf(new Module[]{CompanyFragmentModuleKt.getCompanyFragmentModule(), ZalneViaFragmentModuleKt.getZalneViaFragmentModule(), CompanyVerificationFragmentModuleKt.getCompanyVerificationFragmentModule(), CompanySalaryFragmentModuleKt.getCompanySalaryFragmentModule(), RepositoryKt.getCompanyRepositoryModule(), UseCaseKt.getCompanyUseCaseModule(), CompanyBrandingInfoFragmentModuleKt.getCompanyBrandingInfoFragmentModule()});

    @NotNull
    public static final List<Module> getCompanyFeatureModule() {
        return modules;
    }
}
