/*
 * Collects the vacancy feature's three Koin modules into one list built at class load.
 */
package vacancy2;

import java.util.List;

import utils.ListUtils;

import ru.melrivel.app2.features.vacancy.di.VacancyFragmentModuleKt;
import ru.melrivel.app2.features.vacancy.di.VacancyRepositoriesModuleKt;
import ru.melrivel.app2.features.vacancy.di.VacancyUseCasesModuleKt;

public final class VacancyModules {

    /**
     * The order is fixed: repositories, then use cases, then fragment.
     */
    public static final List<org.koin.core.module.Module> modules = ListUtils.listOf(new org.koin.core.module.Module[]{
            VacancyRepositoriesModuleKt.vacancyRepositoriesModule,
            VacancyUseCasesModuleKt.vacancyUseCasesModule,
            VacancyFragmentModuleKt.vacancyFragmentModule});
}
