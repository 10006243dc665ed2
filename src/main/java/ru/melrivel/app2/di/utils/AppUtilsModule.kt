/*
 * Registers Koin definitions for utility objects: a name provider, permission requesters tied to a
 * fragment or activity, one shared phone number parser and a user agent string.
 */
package ru.melrivel.app2.di.utils

import app.network3.NameProvider
import app.search.TitleSource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import android.os.Build
import ru.melrivel.app2.shared.usecase.GetUserAgentScenario

val appUtilsModule = module {

    factory<NameProvider> { TitleSource(get()) }
    // Callers must pass the Fragment as an injection parameter, and the requester uses its child
    // fragment manager.
    factory<PermissionRequester> { (fragment: Fragment) ->
        PermissionRequester(fragment.childFragmentManager)
    }

    // Activity variant, fetched by this qualifier and built on the activity's support fragment
    // manager.
    factory(named("ACTIVITY_RX_PERMISSION")) { (activity: FragmentActivity) ->
        PermissionRequester(activity.supportFragmentManager)
    }

    single { PhoneNumberUtil.createInstance(androidContext()) }
    // The device model feeds the user agent scenario.
    factory { GetUserAgentScenario(Build.MODEL) }
    // The user agent is resolved once, blocking, when the singleton is first created
    single(named("user_agent_qualifier")) { runBlocking { get<GetUserAgentScenario>().invoke() } }

}
