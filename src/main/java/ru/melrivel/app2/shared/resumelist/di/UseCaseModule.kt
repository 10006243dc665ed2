/*
 * Registers the resume-list use cases and the autoresponse notifier in Koin, each built from a
 * repository resolved by get() from its constructor's parameter type.
 */
package ru.melrivel.app2.shared.resumelist.di

import org.koin.dsl.module
import ru.melrivel.app2.shared.resumelist.data.usecase.UpdateResumeListRxWrapperUseCase
import source.holders.AutoresponseNotifier
import usecase.ClearResumeListUseCase
import usecase.GetResumeListUseCase
import usecase.ResumeListCacheUseCase
import usecase.ResumeListFlowUseCase

val useCaseModule = module {

    // factory builds a new object on every injection instead of reusing one.
    factory<GetResumeListUseCase> {
        GetResumeListUseCase(
            repository = get()
        )
    }

    factory<ResumeListFlowUseCase> {
        ResumeListFlowUseCase(
            repository = get()
        )
    }

    factory<AutoresponseNotifier> {
        AutoresponseNotifier(
            repository = get()
        )
    }

    // This constructor takes a ResumeListRepository, so get() resolves to the single instance from
    // repositoryModule.
    factory<UpdateResumeListRxWrapperUseCase> {
        UpdateResumeListRxWrapperUseCase(
            repository = get()
        )
    }

    factory<ClearResumeListUseCase> {
        ClearResumeListUseCase(
            repository = get()
        )
    }

    factory<ResumeListCacheUseCase> {
        ResumeListCacheUseCase(
            repository = get()
        )
    }

}
