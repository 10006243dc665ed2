/*
 * Registers with Koin a factory that builds AboutViewModel from a String parameter given at
 * lookup, plus a SavedStateHandle and a ResumeWizardView taken from the container.
 */
package ru.melrivel.app2.shared.resume.di

import about.AboutViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di3.Module
import org.koin.dsl.module
import app.soltara.ResumeWizardView

val aboutModule: Module = module {
    viewModel { (value: String) ->
        val handle = get<SavedStateHandle>()
        val view = get<ResumeWizardView>()
        AboutViewModel(view, handle, value)
    }
}
