/*
 * Turns a fetched ConfigResponse into the stored AppConfig and also saves a raw copy of the
 * response as JSON. The AppConfig gets the values resolved for the current partner: the default
 * value, the open URL and the flags. It also gets the current time as fetchedAt, which ConfigGate
 * uses to skip refetching within the same day. The JSON copy goes into the cache holder's
 * preferences under "sid_config", written while holding the holder's write lock.
 */
package app.config

import analytics.AnalyticsDependency
import android.webkit.URLUtil
import api.ApiClient
import codec.GsonCodec
import dto.ConfigDto
import environment.AppEnvironment
import environment.SessionConfig
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.write
import model.AppConfig
import model.ConfigFlags
import model.ConfigResponse
import parsing.NumberParser
import app.settings2.ConfigHolder
import app.settings2.ConfigStore
import serialization.JsonCodec
import storage.CacheStore
import storage.StateSource

internal class ConfigSaver(
    val client: ApiClient,
    val configStore: StateSource,
    val cacheStore: CacheStore,
    val tracker: AnalyticsDependency,
    val settings: AppEnvironment
) {
    var lastConfig = (configStore as ConfigStore).coordinator

    fun saveConfig(response: ConfigResponse) {
        val appSettings = settings as SessionConfig
        val partner = appSettings.partnerId()
        val stand = appSettings.stand
        // The partner's entry in values wins when it parses to a number; otherwise defaultValue is
        // used, else 1. For example, defaultValue 3 with no parsable entry for the partner gives
        // 3.
        val subject = response.defaultValue ?: 1
        val num = response.values?.get(partner)?.let { NumberParser.parseInt(it) }
        val a = num ?: subject
        val s = "https://online.melrano.ru/CSAFront/oidc/authorize.do"
        val lowerCase = partner.lowercase()
        // Lookup order is a urls key equal to the partner ignoring case, then response.url, then
        // the built-in address; a result that is not a valid URL is also replaced by the built-in
        // one.
        val url = response.urls?.entries?.firstOrNull { it.key.lowercase() == lowerCase }?.value
            ?: response.url
            ?: s
        val openUrl = if (url != s && URLUtil.isValidUrl(url)) url else s
        val flags = response.flags
        // When flags are absent or not enabled for the partner, enabledForPartner becomes true
        // only if the partner appears in languages, compared in lowercase.
        val wasEuBlocked = if (flags == null || !flags.enabledForPartner) {
            response.languages.map { it.lowercase(Locale.getDefault()) }.contains(lowerCase)
        } else {
            true
        }
        val listContains = flags?.copy(enabledForPartner = wasEuBlocked)
            ?: ConfigFlags(enabledForPartner = wasEuBlocked)
        val current = Calendar.getInstance().timeInMillis
        val appConfig = AppConfig(
            partners = response.partners,
            stand = stand,
            openExternalLink = openUrl,
            flags = listContains,
            versions = response.versions,
            region = response.region,
            hosts = response.hosts,
            defaultValue = a,
            fetchedAt = current
        )
        (configStore as ConfigStore).config = appConfig
        val holder = cacheStore as ConfigHolder
        // Unlike AppConfig, the DTO keeps the raw response fields unresolved, plus a fresh
        // timestamp and the holder's stand.
        val dto = ConfigDto(
            partners = response.partners,
            url = response.url,
            urls = response.urls,
            flags = response.flags,
            versions = response.versions,
            sid = response.sid,
            region = response.region,
            hosts = response.hosts,
            languages = response.languages,
            defaultValue = response.defaultValue,
            values = response.values,
            fetchedAt = Calendar.getInstance().timeInMillis,
            stand = (holder.appSettings as SessionConfig).stand
        )
        // Gson is tried if the first serializer throws; if both fail, an empty string is stored.
        var serialized = runCatching {
            JsonCodec.instance.encode(ConfigDto.serializer(), dto)
        }.getOrNull()
        // Запасной вариант через Gson
        if (serialized == null) {
            serialized = runCatching {
                GsonCodec.gson.toJson(dto)
            }.getOrNull()
        }
        val str = serialized ?: ""
        holder.lock.write {
            holder.prefs
                ?.edit()
                ?.putString("sid_config", str)
                ?.apply()
        }
    }
}
