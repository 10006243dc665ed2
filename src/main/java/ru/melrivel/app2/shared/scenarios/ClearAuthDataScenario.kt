/*
 * Clears data tied to the signed-in user through a fixed sequence of calls. It calls cleanData,
 * logout and clear on the three members of TripleDependencies and resets the AppsFlyer customer
 * user id. It then empties the visited, favorite and response vacancy caches and the
 * UserRepository cache. Finally it removes the user_id and person_id keys from
 * UpdaterDefaultParams.
 */
package ru.melrivel.app2.shared.scenarios

import com.appsflyer.AppsFlyerLib
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.ClearAllVacancyFavoriteCacheUseCase
import app.di.factory.TripleDependencies
import user.UserRepository
import ru.melrivel.app2.shared.cache.vacancy.visited.repository.VacancyVisitedCacheRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.ClearAllVacancyResponseCacheUseCase

/**
 * Сценарий очистки данных авторизации
 */
class ClearAuthDataScenario(
    private val caches: TripleDependencies,
    private val sessionCleaner: VacancyVisitedCacheRepository,
    private val userDataCleaner: ClearAllVacancyFavoriteCacheUseCase,
    private val userIdStore: UpdaterDefaultParams,
) : KoinComponent {

    /**
     * Both are resolved from Koin on the first read of value, so the lookup happens during the
     * first execute call, not at construction.
     */
    private val profileServiceLazy: Lazy<UserRepository> = inject()
    private val storageServiceLazy: Lazy<ClearAllVacancyResponseCacheUseCase> = inject()

    operator fun invoke() = execute()

    /**
     * Nothing here catches exceptions, so a throw from any step skips all the steps after it.
     */
    fun execute() {
        caches.primary.cleanData()
        AppsFlyerLib.getInstance().setCustomerUserId("")
        caches.secondary.logout()
        caches.tertiary.clear()
        sessionCleaner.clearAll()
        userDataCleaner()
        profileServiceLazy.value.clearCache()
        storageServiceLazy.value()
        userIdStore.removeDefaultParams(listOf("user_id"))
        userIdStore.removeDefaultParams(listOf("person_id"))
    }

}
