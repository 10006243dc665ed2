@file:JvmName("ManagerModuleKt")

package ru.melrivel.app2.shared.managers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.session.SessionManager
import ru.melrivel.app2.components.session.SessionPreferencesImpl
import session.Clock
import session.SessionRepository
import session.SystemClock2
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.auth.AuthManagerImpl
import ru.melrivel.app2.shared.managers.auth.SocialManager
import ru.melrivel.app2.shared.managers.auth.SocialManagerImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.melrivel.app2.components.storage.SP_NAME_OTHER
import ru.melrivel.app2.components.storage.frc.FirebaseRemoteConfigStorage
import ru.melrivel.app2.components.storage.frc.FirebaseRemoteConfigStorageImpl
import ru.melrivel.app2.components.storage.nps.NpsStorage
import ru.melrivel.app2.components.storage.nps.NpsStorageImpl
import ru.melrivel.app2.components.storage.rateme.RateMeStorage
import ru.melrivel.app2.components.storage.rateme.RateMeStorageImpl
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManagerImpl
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCaseImpl
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManagerImpl
import ru.melrivel.app2.shared.managers.search.SearchVacanciesManager
import ru.melrivel.app2.shared.managers.search.SearchVacanciesManagerImpl
import ru.melrivel.app2.shared.managers.settings.SettingsAppManager
import ru.melrivel.app2.shared.managers.settings.SettingsAppManagerImpl

/**
 * Shared by the DataStore name and the SharedPreferences migration source, so both must stay
 * identical for legacy data to carry over.
 */
private const val SESSION_PREFERENCES_FILE = "ru.melrivel.app2.components.session"

// Migrates the legacy SharedPreferences file of the same name into the DataStore.
private val Context.sessionDataStore: DataStore<Preferences> by
    preferencesDataStore(
        name = SESSION_PREFERENCES_FILE,
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, SESSION_PREFERENCES_FILE))
        }
    )

val managerModule = module {
    // The DataStore is exposed under a named qualifier so consumers inject this exact store; the
    // property delegate already keeps one instance per process, and Koin's single keeps one
    // binding.
    single<DataStore<Preferences>>(named(SESSION_PREFERENCES_FILE)) { androidContext().sessionDataStore }

    // Both arguments are resolved by type, so each needs exactly one matching binding.
    single { SessionManager(get(), get()) }
    single<Clock> { SystemClock2() }
    // The same system time for the callers that take app.time2.Clock (survey and app-update checks)
    single<app.time2.Clock> { app.time2.SystemClock2() }

    // Resolves a separately registered "AppData" binding, not the session DataStore above; startup
    // fails if that qualifier is absent.
    single<SessionRepository> { SessionPreferencesImpl(get(named("AppData"))) }

    // Sign-in, registration and logout for the whole app: one auth state
    single<AuthManager> { AuthManagerImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<SocialManager> { SocialManagerImpl() }
    // The A/B test flags (the search filter's defaults read them)
    single<ABTestingManager> { ABTestingManagerImpl(get(), get()) }

    // The rate-the-app prompt that every screen (BaseFragment) counts towards: its shown flags and
    // the remote limits, kept in the "other" preferences
    // The search results' pages, kept while the list lives
    single<SearchVacanciesManager> { SearchVacanciesManagerImpl(get(), get(), get()) }
    // The melrivel.ru id and user tags that the A/B test analytics refresh before each event
    single<SettingsAppManager> { SettingsAppManagerImpl(get(), get(), get(), get()) }

    single<RateAppManager> { RateAppManagerImpl(get(), get(), get(), get()) }
    factory<RateMeStorage> { RateMeStorageImpl(get(named(SP_NAME_OTHER))) }
    factory<NpsStorage> { NpsStorageImpl(get(named(SP_NAME_OTHER))) }
    factory<FirebaseRemoteConfigStorage> { FirebaseRemoteConfigStorageImpl(get(named(SP_NAME_OTHER))) }
    single<FirebaseRemoteConfigUseCase> { FirebaseRemoteConfigUseCaseImpl(FirebaseRemoteConfig.getInstance(), get()) }
    // Whether a screen shows the employment-centre banner (BannerShowViewModelImpl)
    single<ru.melrivel.app2.shared.managers.employmentcenter.EmploymentCenterManager> {
        ru.melrivel.app2.shared.managers.employmentcenter.EmploymentCenterManagerImpl(get(), get())
    }
}
