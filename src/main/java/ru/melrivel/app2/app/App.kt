package ru.melrivel.app2.app

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import app.lifecycle.ScreenCountCallbacks
import app.search.ProcessNameUtils
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.utils.BuildConfiguration
import koin.KoinLoader
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import ru.melrivel.app2.di.AppModuleKt
import ru.melrivel.app2.di.CrashInitializer
import ru.melrivel.app2.di.ServicesInitializer

/**
 * The application: starts Koin with the app's modules, then the crash reporter, the maps, the
 * screen counter of the rating experiment and, where a subclass does it, the Galvenor SDK.
 */
open class App : Application() {

    /** Galvenor SDK settings, built on first use (only a debug build of GoogleApplication uses them). */
    val galvenorConfiguration: Lazy<GalvenorConfiguration> = lazy { GalvenorConfiguration(this) }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Other processes of the app (e.g. an SDK's service process) start none of this.
        val processName = ProcessNameUtils.getProcessName(this)
        if (processName != null && processName != packageName) return

        KoinLoader.koinApplication = startKoin {
            androidContext(this@App)
            modules(AppModuleKt.getAppModule())
        }
        // Firebase's start provider (manifest) has set Firebase up on a device; where no provider
        // ran (Robolectric), this does it: the crash reporter below needs the default FirebaseApp.
        FirebaseApp.initializeApp(this)
        CrashInitializer().init(this)
        ServicesInitializer.initialize(this)
        registerActivityLifecycleCallbacks(ScreenCountCallbacks(get()))
        // The rate-me and NPS checks wait for the remote config's first fetch; nothing else starts it
        get<FirebaseRemoteConfigUseCase>().updateFRCData()
        initGalvenor(BuildConfiguration.isDebuggable(this))
    }

    /** Does nothing here; GoogleApplication starts the Galvenor SDK. */
    open fun initGalvenor(isDebug: Boolean) = Unit

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
