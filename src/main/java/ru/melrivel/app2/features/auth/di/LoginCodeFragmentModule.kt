/*
 * Builds a new LoginCodeViewModelImpl on each request from parameters passed as Fragment,
 * EnterCodeData and source, in that order, resolving every other dependency from Koin.
 */
package ru.melrivel.app2.features.auth.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData

import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModelImpl

val loginCodeFragmentModule = module {

    factory { (_: Fragment, enterCodeData: EnterCodeData, source: String) ->
        LoginCodeViewModelImpl(get(), source, get(), enterCodeData, get(), get(), get(), get(), get(), get())
    }
}
