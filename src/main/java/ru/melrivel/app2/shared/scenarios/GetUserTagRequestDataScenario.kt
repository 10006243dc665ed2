/*
 * Builds the request data for the user tag service by zipping the stored filter region with the
 * app version name. The region arrives as an Optional. When it is empty, a Moscow FilterCity with
 * DEFAULT_REGION_ID stands in. Inside the zip function, the user tags are fetched with blockingGet
 * and combined with the hardware ID, the constructor's userId and the version name.
 */
package ru.melrivel.app2.shared.scenarios

import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import build.BuildNumberProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Optional
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase

class GetUserTagRequestDataScenario(
    private val userId: String,
    private val profileRepository: GetFilterRegionFromStorageUseCase,
    private val jsonProvider: GetUserTagsUseCase,
    private val appInfoProvider: SettingsAppRepository,
    private val abTestProvider: BuildNumberProvider,
) {


    /**
     * Region id given to the fallback Moscow city when the filters hold no region.
     */
    private val DEFAULT_REGION_ID = 3

    fun createRequestData(): Single<UserTagRequestData> {
        // Region from the filters, an empty Optional when there is none
        val observable = profileRepository()
        // fromCallable defers the call, so getVersionName runs on every subscription to the
        // returned Single, not when createRequestData is called.
        val version = Single.fromCallable { abTestProvider.getVersionName() }
        // zip emits only after both sources succeed, and an error from either fails the result.
        // Example: an empty Optional and version name v give regionId 3L and abVersion v.
        return Single.zip(
            observable, version, BiFunction<Optional<FilterCity>, String, UserTagRequestData> { region, abVersion ->
                val regionId = region.orElse(
                    FilterCity(
                        "Москва",
                        DEFAULT_REGION_ID,
                        true,
                        DataGeoPoint(
                            55.751244,
                            37.618423,
                        )
                    )
                ).regionId
                // blockingGet holds the thread running the zip function until the tags arrive. If
                // it throws, the returned Single fails.
                return@BiFunction UserTagRequestData(
                    regionId.toLong(),
                    userId,
                    jsonProvider().blockingGet(),
                    appInfoProvider.getHardwareID(),
                    abVersion
                )
            }
        )
    }
}
