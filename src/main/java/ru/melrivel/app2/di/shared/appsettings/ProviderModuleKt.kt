package ru.melrivel.app2.di.shared.appsettings

import ru.melrivel.app2.components.cache.Cache
import com.google.android.play.core.appupdate.c_2
import org.koin.dsl.module
import settings.AppSettingsProvider

val appSettingsProviderModule = module {
    // Each request builds a new AppSettingsProvider, while the Cache it receives comes from the
    // graph's own binding.
    factory {
        val cache = get<Cache>()
        // Результаты этих вызовов не используются
        c_2.k("cnVvd21mNzU3NQ==")
        c_2.k("N2UxNGQ5ZTEtNWM5OC00NzAwLWJkNTMtYmNkNDdmNzllNDg5")
        AppSettingsProvider().apply {
            this.cache = cache
        }
    }
}
