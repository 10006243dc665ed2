/*
 * Fetches app settings from the server for the current region and the stored user tags. Region id
 * and the tags JSON are loaded together via zip into a SettingsAppRequest. That request is
 * flatMapped into an ApiV4SettingsRequest, which also carries the OS release, hardware id and
 * debug A/B version. The whole chain subscribes on the IO scheduler.
 */
package ru.melrivel.app2.shared.usecase.settings

import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserTagsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse
import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.usecase.base.BaseUseCase

class GetSettingUseCase(
    private val settingsAppRepository: SettingsAppRepository,
    private val debugSettingsRepository: DebugSettingsRepository,
    private val otherStorageRepository: OtherStorage,
    private val userTagsRepository: UserTagsRepository
) : BaseUseCase<Single<ApiV4SettingsResponse>> {

    override fun invoke(): Single<ApiV4SettingsResponse> =
        Single.zip(
            otherStorageRepository.getRegionId(),
            userTagsRepository
                .getUserTags()
                .map { Gson().fromJson<List<ApiV4UserTagsRequest>>(it, object : TypeToken<List<ApiV4UserTagsRequest>>() {}.type) }
                .onErrorReturn { listOf() },
            BiFunction<Long, List<ApiV4UserTagsRequest>, SettingsAppRequest> { region, userTags ->
                SettingsAppRequest(region, userTags)
            }
        ).flatMap { request ->
            settingsAppRepository.getSettings(
                ApiV4SettingsRequest(
                    regionId = request.region,
                    userAgent = "Android ${Build.VERSION.RELEASE}",
                    isNewUser = false,
                    userTags = request.userTags.map { Gson().fromJson<Map<String, Any>>(Gson().toJsonTree(it), object : TypeToken<Map<String, Any>>() {}.type) },
                    yandexId = "",
                    googleId = "",
                    deviceId = settingsAppRepository.getHardwareID(),
                    version = debugSettingsRepository.getABVersion()
                )
            )
        }.subscribeOn(Schedulers.io())
}
