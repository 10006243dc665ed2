package ru.melrivel.app2.shared.takefile.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.takefile.RxTakeFile
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeGalleryImageUseCase

val rxTakeFileModule = module {
    // Being a factory, each injection builds a new RxTakeFile with its own launchers.
    factory { (fragment: FragmentActivity, rxPermissions: PermissionRequester) ->
        RxTakeFile(rxPermissions)
    }

    // The take-image use cases are given the fragment: its activity hosts the picker and its child
    // fragment manager asks for the permissions.
    factory { (fragment: Fragment) ->
        TakeCameraImageUseCase(get { parametersOf(fragment.requireActivity(), get<PermissionRequester> { parametersOf(fragment) }) })
    }
    factory { (fragment: Fragment) ->
        TakeGalleryImageUseCase(get { parametersOf(fragment.requireActivity(), get<PermissionRequester> { parametersOf(fragment) }) })
    }
}
