/*
 * Registers a Koin view-model factory that builds ScheduleClickListener from values passed by the
 * caller and dependencies resolved from the graph.
 */
package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

val loginCodeFragmentModule: Module = module {

    // Koin matches the request parameters by position, so callers must pass fragment, code and
    // phone in that order; the fragment is also forwarded to resolve the second constructor
    // argument.
    viewModel { (fragment: Fragment, code: EnterCodeData, phone: String) ->
        ScheduleClickListener(
            get(),
            get { parametersOf(fragment) },
            code,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            phone,
            get(),
        )
    }
}
