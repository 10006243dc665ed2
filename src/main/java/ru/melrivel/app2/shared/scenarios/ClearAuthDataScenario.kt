package ru.melrivel.app2.shared.scenarios

import com.appsflyer.AppsFlyerLib
import analytics3.AnalyticsTracker
import app.captcha.CaptchaDependencies
import app.di.factory.TripleDependencies
import source.holders.LocalDataSourceHolder
import app.vacancy.visited.VisitedVacancyUseCaseFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import phone.ClientProvider

/**
 * Сценарий очистки данных авторизации
 */
class ClearAuthDataScenario(
    private val caches: TripleDependencies,
    private val sessionCleaner: VisitedVacancyUseCaseFactory,
    private val userDataCleaner: CaptchaDependencies,
    private val userIdStore: AnalyticsTracker,
) : KoinComponent {

    private val profileServiceLazy: Lazy<LocalDataSourceHolder> = inject()
    private val storageServiceLazy: Lazy<ClientProvider> = inject()

    /**
     * Stores are cleared one after another with no catch, so an exception from any call skips
     * every clear after it.
     */
    fun execute() {
        caches.primary.clear()
        // The AppsFlyer customer user id is overwritten here along with the local stores.
        AppsFlyerLib.getInstance().setCustomerUserId("")
        caches.secondary.reset()
        caches.tertiary.clear()
        sessionCleaner.storage.clear()
        userDataCleaner.captchaApi.storage.clear()
        userDataCleaner.captchaRepository.storage.reset()
        profileServiceLazy.value.source.clear()
        storageServiceLazy.value.client.clear()
        // The user_id and person_id keys are removed in two separate calls, each with a
        // one-element list.
        userIdStore.remove(listOf("user_id"))
        userIdStore.remove(listOf("person_id"))
    }

}
