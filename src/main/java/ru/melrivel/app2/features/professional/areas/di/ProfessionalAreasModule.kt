/*
 * Registers, with Koin, the professional areas flow: an ItemsStore built from the API_V4 client,
 * the use cases around it, a router and three view models. The store and use cases live in a named
 * scope. The areas view model opens a fresh scope each time it is created, while the industry and
 * specialization view models join whatever scope is open under the same id, so all three share one
 * store. An industry or specialization view model created before the areas one opens the scope
 * itself, and a later areas view model replaces it.
 */
package ru.melrivel.app2.features.professional.areas.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.items.store.ItemsStore
import ru.melrivel.app2.features.professional.areas.domain.repository.ProfessionalAreasRepositoryImpl
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl
import ru.melrivel.app2.features.professional.areas.presentation.professional.areas.ProfessionalAreasViewModelImpl
import ru.melrivel.app2.features.professional.areas.presentation.specialization.ProfessionalSpecializationViewModelImpl
import usecase.AreaSelector
import usecase.AreaTreeSource
import usecase.IndustrySearchInput
import usecase.ProfessionalAreaSelection
import usecase.ProfessionalIndustrySearch
import usecase.ResumeUpdater
import usecase.SaveAreasUseCase
import usecase.SpecializationInteractor
import usecase.SpecializationStore
import app.presentation.input.LongTextInputView
import ru.melrivel.app2.features.professional.areas.navigation.ProfessionalAreasRouterImpl

/**
 * Qualifier of the scope definition; it is separate from the instance id below, though the two
 * names differ only in case.
 */
private val professionalAreasScopeId = named("professional areas scope")

/**
 * Id of the one live scope instance that all three view models look up.
 */
private const val ProfessionalAreasScopeId = "professional areas scope id"

val professionalAreasModule = module {
    scope(professionalAreasScopeId) {
        // Built once per scope instance and returned to every resolution inside it until the scope
        // closes.
        scoped<ItemsStore> {
            ProfessionalAreasRepositoryImpl(get(named("API_V4")))
        }
        // Factories build a new object on each scope.get(), resolving its argument through the
        // same scope.
        factory {
            ResumeUpdater(get())
        }
        factory {
            AreaTreeSource(get())
        }
        factory {
            ProfessionalIndustrySearch(get())
        }
        factory {
            IndustrySearchInput(get())
        }
        factory {
            ProfessionalAreaSelection(get())
        }
        factory {
            AreaSelector(get())
        }
        factory {
            SaveAreasUseCase(get())
        }
        factory {
            SpecializationStore(get())
        }
        factory {
            SpecializationInteractor(get())
        }
    }

    // Declared outside the scope, so it is resolved from the root and not tied to the flow's
    // lifetime.
    factory<LongTextInputView> { ProfessionalAreasRouterImpl(get()) }

    viewModel { (multi: Int) ->
        val scope = getKoin()
            .run {
                // Drop a still open scope from a previous flow before starting a new one
                getScopeOrNull(ProfessionalAreasScopeId)?.takeIf { !it.closed }?.close()
                // Koin rejects a second scope under an id still in use, so the old one is closed
                // first; that also releases its ItemsStore.
                createScope(ProfessionalAreasScopeId, professionalAreasScopeId)
            }
        // The five scope.get() calls resolve from the new scope, and the three trailing get()
        // calls resolve outside it.
        ProfessionalAreasViewModelImpl(
            multi,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        val scope = getKoin()
            .run {
                // The industry and specialization screens open inside the areas screen's flow and
                // share its scope.
                getOrCreateScope(ProfessionalAreasScopeId, professionalAreasScopeId)
            }
        ProfessionalIndustryViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            get()
        )
    }

    // industryId comes from parametersOf at the call site; the scope is joined, not replaced, so
    // this screen sees the same ItemsStore as the areas screen.
    viewModel { (industryId: String) ->
        val scope = getKoin()
            .run {
                getOrCreateScope(ProfessionalAreasScopeId, professionalAreasScopeId)
            }
        ProfessionalSpecializationViewModelImpl(
            industryId,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            get()
        )
    }
}
