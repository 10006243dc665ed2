/*
 * Registers with Koin what the autoresponse screens need. Plain collaborators are factories, so
 * each lookup builds a fresh instance, while the settings data store is one shared instance. Four
 * view models take runtime values as destructured parameters, which callers must pass through
 * parametersOf in the declared order. Their remaining constructor arguments are resolved by type
 * from the graph.
 */
package ru.melrivel.app2.di.features.autoresponse

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.qualifier.named
import abtest.AbTestLoader
import abtest.AbTestResetter
import abtest.AbTestSyncer
import navigation.AutoresponseCoordinator
import repositories.UnusedRepository
import repository.AutoresponseResumeRepository
import resumes.ResumeListProvider
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseResumeRepositoryImpl
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseSettingsDataStore
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.features.autoresponse.presentation.auth.AutoresponseAuthViewModelImpl
import ru.melrivel.app2.features.autoresponse.presentation.info.AutoresponseInfoViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.presentation.motivator.AutoresponseMotivatorViewModelImpl
import ru.melrivel.app2.shared.autoresponse.presentation.success.SuccessCreateAutoresponseBottomSheetDialogViewModelImpl

@Suppress("unused")
val autoresponseInfoModule = module {
    // What the autoresponse screens take from the graph
    factory { ResumeListProvider(get()) }
    factory { AutoresponseCoordinator(get()) }
    // A single instance, so whatever state the data store holds is shared by every consumer. Its
    // dependency comes from the definition registered under the API_V4_AUTORESPONSE qualifier, not
    // from an unqualified one.
    single { AutoresponseSettingsDataStore(get(named("API_V4_AUTORESPONSE"))) }
    // Bound to the interface, so consumers request AutoresponseResumeRepository. The second
    // argument is the qualified definition, and the rest are matched by type.
    factory<AutoresponseResumeRepository> {
        AutoresponseResumeRepositoryImpl(get(), get(named("API_V4_AUTORESPONSE")), get(), get())
    }
    factory { AbTestLoader(get()) }
    factory { AbTestSyncer(get()) }
    factory { AbTestResetter(get()) }
    factory { UnusedRepository(get()) }
    // hasResponded is a non-null Boolean, so callers must always supply it, even when data and
    // source are null.
    viewModel { (data: AutoresponseResumeData?, source: AutoresponseSource?, hasResponded: Boolean) ->
        AutoresponseInfoViewModelImpl(
            data,
            source,
            hasResponded,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (data: AutoresponseResumeData?, source: AutoresponseSource?) ->
        AutoresponseAuthViewModelImpl(
            data,
            source,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Unlike the info and auth models, data is non-null here, so callers must always provide
    // resume data.
    viewModel { (
        data: AutoresponseResumeData,
        source: AutoresponseSource?,
        metadata: AutoresponseMetadata?
    )
        ->
        SuccessCreateAutoresponseBottomSheetDialogViewModelImpl(
            data,
            source,
            metadata,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Both data and source are required here.
    viewModel { (data: AutoresponseResumeData, source: AutoresponseSource) ->
        AutoresponseMotivatorViewModelImpl(
            data,
            source,
            get(),
            get(),
            get()
        )
    }
}
