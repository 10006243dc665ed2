package ru.melrivel.app2.app.activity.di

import androidx.fragment.app.FragmentActivity
import contracts.GenderMapperContract
import app.captcha.GenderMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.app.activity.presentation.AppActivityViewModelImpl
import ru.melrivel.app2.rxpermissions.PermissionRequester

val appActivityModule = module {
    // The activity must be passed as a parameter when the view model is requested, because several
    // dependencies below are built for that specific activity.
    viewModel { (activity: FragmentActivity) ->
        val rxPermissions: PermissionRequester =
            get(named("ACTIVITY_RX_PERMISSION")) { parametersOf(activity) }
        AppActivityViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get { parametersOf(activity) },
            get { parametersOf(activity, rxPermissions) },
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<GenderMapperContract> { GenderMapper(0) }
}
