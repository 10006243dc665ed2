/*
 * Gathers identifiers and context for the analytics default parameters and pushes them to the
 * updater in one call. Seven asynchronous sources are zipped, each with its own fallback. Three
 * more values are read synchronously inside the zip function.
 */
package ru.melrivel.app2.shared.scenarios

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.JsonArray
import io.reactivex.Single
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.shared.storage.other.OtherStorage
import ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase
import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetUUIDUseCase
import ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase
import ru.melrivel.app2.shared.usecase.honor.HonorChannelIdUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase

/**
 * сценарий инициализации аналитики
 */
class InitDefaultAnalyticsScenario(
  private val context: Context,
  private val getMelrivelRuIdUseCase: GetMelrivelRuIdUseCase,
  private val authStorageUseCase: AuthStorageUseCase,
  private val otherStorage: OtherStorage,
  private val getAppsFlyerIdUseCase: GetAppsFlyerIdUseCase,
  private val getGAIDUseCase: GetGAIDUseCase,
  private val getUUIDUseCase: GetUUIDUseCase,
  private val getTokenUseCase: GetPushTokenUseCase,
  private val updateDefaultParams: UpdaterDefaultParams,
  private val getFilterRegionFromStorageUseCase: GetFilterRegionFromStorageUseCase,
  private val honorChannelIdUseCase: HonorChannelIdUseCase,
  private val getUserTagsUseCase: GetUserTagsUseCase
) {

  /**
   * Each source replaces an error with a neutral value, so one failure does not fail the zip. A
   * missing or non-numeric user id becomes -1, so "42" gives 42 and "abc" gives -1. A push token
   * Maybe that completes empty becomes "". An empty region Optional throws inside map and is then
   * caught as "". The lambda's parameters follow the order of the sources and are passed to update
   * by position, so reordering either side breaks the mapping.
   */
  operator fun invoke(): Single<Boolean> =
          Single.zip(
                  getMelrivelRuIdUseCase()
                          .onErrorReturn { "" },
                  getUserTagsUseCase()
                          .onErrorReturn { JsonArray() },

                  authStorageUseCase
                          .loadUserId()
                          .map { it.orElse(null)?.toIntOrNull() ?: -1 }
                          .onErrorReturn { -1 },
                  getUUIDUseCase()
                          .onErrorReturn { "" },
                  getTokenUseCase()
                          .map { it.second }
                          .toSingle("")
                          .onErrorReturn { "" },
                  getGAIDUseCase()
                          .onErrorReturn { "" },
                  getFilterRegionFromStorageUseCase()
                          .map { it.get().regionId }
                          .map { it.toString() }
                          .onErrorReturn { "" }
          ) { melrivelRuId, userTags, userId, uuid, pushToken, gaid, regionId ->
              updateDefaultParams.update(
                      melrivelRuId,
                      userTags,
                      userId,
                      uuid,
                      pushToken,
                      gaid,
                      regionId,
                      getAppsFlyerIdUseCase(),
                      getAppReferrer(),
                      honorChannelIdUseCase()
              )
              // The emitted value is constant. An exception from update or from the synchronous
              // getters still fails the Single.
              true
          }

  /**
   * Reads the stored referrer from the default shared preferences. A missing key gives an empty
   * string.
   */
  fun getAppReferrer(): String {
    val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(context)

    // The elvis operator is needed because Kotlin sees the platform getString as nullable.
    return sharedPref.getString("APP_REFERRER_KEY", "") ?: ""
  }

  companion object {
    const val CUSTOM_KEY_ERROR_PLACE = "place"
  }
}
