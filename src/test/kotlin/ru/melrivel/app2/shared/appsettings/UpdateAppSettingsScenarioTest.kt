/*
 * Runs UpdateAppSettingsScenario over a fake settings repository and a map-backed cache. The
 * repository records the requested setting names when the scenario subscribes. One test covers a
 * successful response and then a failing one, checking what reaches the keys map each time.
 */
package ru.melrivel.app2.shared.appsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsRowResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.shared.appsettings.domain.scenario.UpdateAppSettingsScenario
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase
import ru.melrivel.app2.shared.cache.keys.usecase.SetKeyUseCase
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository

/** The app start writes each server setting into the keys cache under its own name. */
class UpdateAppSettingsScenarioTest {

    /**
     * Backs the cache; values are nullable because Cache.set takes String?.
     */
    private val keys = mutableMapOf<String, String?>()
    private val cache = object : Cache<String, String> {
        override fun clear(key: String) { keys.remove(key) }
        override fun clearAll() = keys.clear()
        override fun get(key: String): String? = keys[key]
        // observe is not backed by the map: it returns a new empty LiveData.
        override fun observe(key: String): LiveData<String> = MutableLiveData()
        override fun set(key: String, data: String?) { keys[key] = data }
    }

    /**
     * Wires the real GetAppSettingsUseCase and SetKeyUseCase, so only the repository and cache are
     * fakes.
     */
    private fun scenario(response: Single<ApiV4AppSettingsResponse>, asked: MutableList<String>) =
        UpdateAppSettingsScenario(
            GetAppSettingsUseCase(object : SettingsAppRepository {
                override fun getHardwareID(): String = ""
                override fun getAppSettings(request: ApiV4AppSettingsRequest) =
                    response.doOnSubscribe { asked += request.filter.names }
                // Never emits, so any use of this method would hang the blocking call.
                override fun getSettings(request: ApiV4SettingsRequest): Single<ApiV4SettingsResponse> =
                    Single.never()
            }),
            SetKeyUseCase(cache)
        )

    @Test
    fun storesEveryRowByNameAndKeepsTheCacheOnError() {
        val asked = mutableListOf<String>()
        scenario(
            Single.just(
                ApiV4AppSettingsResponse(
                    listOf(
                        ApiV4AppSettingsRowResponse("sberbank_client_id", "sber"),
                        ApiV4AppSettingsRowResponse("yandex_map_token", null)
                    )
                )
            ),
            asked
        ).invoke().blockingAwait()
        // containsAll, not equality: appsflyer_key must be requested even though the response
        // lacks it, and extra names don't fail the test.
        assertTrue(asked.containsAll(listOf("sberbank_client_id", "appsflyer_key", "yandex_map_token")))
        // The null value for yandex_map_token is stored as "", and appsflyer_key, absent from the
        // response, is not written at all.
        assertEquals(mapOf("sberbank_client_id" to "sber", "yandex_map_token" to ""), keys)

        // Clears the map, so anything present after the failing run was written by that run.
        keys.clear()
        // RxJava 2 Completable.blockingGet returns the terminal Throwable, or null on completion,
        // instead of throwing.
        val error = scenario(Single.error(IllegalStateException("offline")), mutableListOf())
            .invoke().blockingGet()
        assertTrue(error is IllegalStateException)
        // On error nothing is written, not even empty values.
        assertTrue(keys.isEmpty())
    }
}
