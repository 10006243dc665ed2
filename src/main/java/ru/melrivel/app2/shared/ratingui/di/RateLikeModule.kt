package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import android.app.Activity
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.ratingui.ui.like.RateLikeBottomSheetDialogFragmentViewModelImpl

val rateLikeModule = module {

    // The support e-mail (the address the profile screen writes to) is sent from the sheet's
    // activity, which the fragment passes as the parameter.
    viewModel { (activity: Activity) ->
        RateLikeBottomSheetDialogFragmentViewModelImpl(
            dependency = get(),
            rateRepository = get(),
            dismissStorage = get { parametersOf("support@mail.example", activity) },
            rateSender = get()
        )
    }
}
