package ru.melrivel.app2.shared.takefile.di

import androidx.fragment.app.FragmentActivity as m_2
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.takefile.RxTakeFile

val rxTakeFileModule = module {
    // Being a factory, each injection builds a new RxTakeFile with its own launchers.
    factory { (fragment: m_2, rxPermissions: PermissionRequester) ->
        RxTakeFile(rxPermissions)
    }
}
