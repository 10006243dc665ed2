@file:JvmName("SuggesterModuleKt")

package ru.melrivel.app2.features.onboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * viewModel binds SuggesterViewModel to its owner's lifecycle, so it survives configuration
 * changes.
 */
// Its one binding (suggester.SuggesterViewModel: declared nowhere, injected nowhere) was dropped.
val suggestModule: Module = module {
}
