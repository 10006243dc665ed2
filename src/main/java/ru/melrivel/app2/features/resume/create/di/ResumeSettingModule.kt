/*
 * Builds the settings view model from a caller-supplied key and two objects held in the resume
 * data scope.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.setting.SettingFragmentViewModelImpl

val resumeSettingModule = module {
    viewModel { (key: String) ->
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        SettingFragmentViewModelImpl(
            get(),
            key,
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
        )
    }
}
