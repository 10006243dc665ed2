package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl

val sberLoginModule = module {
    // The middle argument is resolved by the CORE_COROUTINE_CONTEXT_QTF qualifier, not by type
    // alone.
    factory { DalbeNexFragmentViewModelImpl(get(), get(CORE_COROUTINE_CONTEXT_QTF), get()) }
}
