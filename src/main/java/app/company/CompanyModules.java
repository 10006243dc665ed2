/*
 * Collects the company feature's Koin modules into one static list: seven of them, covering
 * fragments, verification, salary, repository, use cases and branding info.
 */
package app.company;

import java.util.List;

import ru.melrivel.app2.features.company.di.CompanyBrandingInfoFragmentModuleKt;
import ru.melrivel.app2.features.company.di.ZalneViaFragmentModuleKt;
import ru.melrivel.app2.features.company.di.CompanyFragmentModuleKt;
import ru.melrivel.app2.features.company.di.CompanySalaryFragmentModuleKt;
import ru.melrivel.app2.features.company.di.CompanyVerificationFragmentModuleKt;
import ru.melrivel.app2.features.company.di.RepositoryKt;
import ru.melrivel.app2.features.company.di.UseCaseKt;

import xc.h_2;

public final class CompanyModules {
    /**
     * Built once, when the class is first initialised, from an array holding one module field from
     * each of the seven di files.
     */
    public static final List<org.koin.core.module.Module> modules = h_2.R(new org.koin.core.module.Module[]{
            CompanyFragmentModuleKt.companyFragmentModule,
            ZalneViaFragmentModuleKt.zalneViaFragmentModule,
            CompanyVerificationFragmentModuleKt.companyVerificationModule,
            CompanySalaryFragmentModuleKt.companySalaryModule,
            RepositoryKt.companyRepositoryModule,
            UseCaseKt.companyUseCaseModule,
            CompanyBrandingInfoFragmentModuleKt.companyBrandingInfoFragmentModule
    });
}
