package ru.melrivel.app2.shared.spammers.di

import android.app.Activity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import viewmodel.BlockedForSpamViewModel

/** The blocked-for-spam sheet's view model; the sheet passes its activity, from which the support e-mail is written. */
val blockedForSpamModule = module {
    viewModel { (activity: Activity) ->
        BlockedForSpamViewModel(get(), get { parametersOf("support@mail.example", activity) }, get())
    }
}
