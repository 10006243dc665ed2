/*
 * Registers with Koin a factory for the screen's view model. It takes three values at request time
 * and resolves the rest from the container.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource

val vacancyRespondCvFragmentModule = module {
    // Parameters must be passed in the order vacancyId, searchId, source. They become constructor
    // arguments 7, 8 and 13.
    viewModel { (vacancyId: Int, searchId: String?, source: VacancyResponseSource) ->
        VacancyRespondCvFragmentViewModelImpl(get(), get(), get(), get(), get(), get(), vacancyId, searchId, get(), get(), get(), get(), source)
    }
}
