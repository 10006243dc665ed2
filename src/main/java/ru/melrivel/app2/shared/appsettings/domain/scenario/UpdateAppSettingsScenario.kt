/*
 * Requests a fixed set of setting names and saves each returned setting through SetKeyUseCase,
 * with name as key and content as value. Saves run one at a time in the order received. The
 * Completable completes after the last save, and a failed fetch or save ends it with that error.
 */
package ru.melrivel.app2.shared.appsettings.domain.scenario

import io.reactivex.Completable
import io.reactivex.Observable
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase
import ru.melrivel.app2.shared.cache.keys.usecase.SetKeyUseCase

class UpdateAppSettingsScenario(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val setKeyUseCase: SetKeyUseCase
) {

    fun invoke(): Completable =
        getAppSettingsUseCase(
            listOf(
                "sberbank_client_id",
                "captcha_android_token",
                "social_facebook_token",
                "yandex_app_token",
                "appsflyer_key",
                "social_vk_token",
                "yandex_map_token"
            )
        )
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapCompletable {
                // fromAction delays each save until subscription and turns a thrown exception into
                // an error signal.
                Completable.fromAction {
                    setKeyUseCase(
                        key = it.name,
                        value = it.content
                    )
                }
            }
}
