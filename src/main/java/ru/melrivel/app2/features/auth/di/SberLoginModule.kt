package ru.melrivel.app2.features.auth.di

import android.content.Context
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.usecase.RequestForDalbeNexCodeUseCase
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl

val sberLoginModule = module {
    // Callers pass the activity (the Sber ID request starts from it) and the flag, in this order.
    factory { (activity: Context, fromLoginScreen: Boolean) ->
        DalbeNexFragmentViewModelImpl(
            fromLoginScreen,
            RequestForDalbeNexCodeUseCase(activity, get(), get()),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
