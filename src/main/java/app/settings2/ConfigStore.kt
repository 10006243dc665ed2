/*
 * Reads a JSON-encoded config from SharedPreferences and builds an AppConfig for one requested
 * key. The endpoint, version and feature flag are resolved against that key. The preferences are
 * created once through AbstractScreenHelper, with this store as the reader and a PrefsErrorHandler
 * bound to it. Only the preference read runs under the read lock; decoding and building run
 * outside it.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import android.webkit.URLUtil
import callbacks.PrefsCallback
import configapi.ConfigSource
import configmodel.AppConfig
import configmodel.FeatureFlag
import dto.ConfigDto
import dto.ConfigTypes
import environment.AppEnvironment
import errorhandling.PrefsErrorHandler
import fallback.GsonCodec
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock
import json.JsonCodec
import kotlin.concurrent.read
import preferences.AbstractScreenHelper
import reader.ConfigReader
import serialization.TypeFactory

internal class ConfigStore(
    private val context: Context,
    private val appEnvironment: AppEnvironment,
) : ConfigReader, ConfigSource {

    /**
     * Built at construction with mode 0. If this is null, getEndpoint returns null.
     */
    private val prefs: SharedPreferences? =
        AbstractScreenHelper.createPreferences(this, context, 0, PrefsErrorHandler(this))

    private val lock = ReentrantReadWriteLock()

    /**
     * Uses the same helper as prefs, but passes the caller's mode and callback through.
     */
    override fun openPreferences(context: Context, mode: Int, callback: PrefsCallback): SharedPreferences? {
        return AbstractScreenHelper.createPreferences(this, context, mode, callback)
    }

    /**
     * Returns null when prefs is null or neither codec can decode the stored text.
     */
    fun getEndpoint(key: String): AppConfig? {
        val prefsString = lock.read {
            prefs?.getString("sid_config", "")
        }

        // kotlinx decoding first, Gson as a fallback
        val config: ConfigDto? = prefsString
            ?.let { json ->
                runCatching {
                    JsonCodec.Default.decode(json, TypeFactory.nullable(ConfigTypes))
                }.getOrNull() ?: runCatching {
                    GsonCodec.fromJson(ConfigDto::class.java, json)
                }.getOrNull()
            }

        return config?.let { c ->
            val defaultVersion = c.defaultVersion ?: 1
            // Unlike the endpoint lookup, this lookup is case-sensitive. A missing or non-numeric
            // entry falls back to defaultVersion, which is 1 when absent. For example, versions
            // {"pay":"3"} gives 3 for "pay" and 1 for "Pay".
            val minRequiredVersion = c.versions?.get(key)?.toIntOrNull() ?: defaultVersion
            val lowerCaseKey = key.lowercase()
            val standName = c.standName

            // Key-specific endpoint, else the configured default, else the stand's own URL
            val value = c.endpoints?.entries?.firstOrNull { it.key.lowercase() == lowerCaseKey }?.value
                ?: c.defaultEndpoint
                ?: standName.url
            // A candidate that fails URLUtil.isValidUrl, such as "not a url", is replaced by the
            // stand's URL.
            val endpoint = if (value == standName.url || !URLUtil.isValidUrl(value)) standName.url else value

            val flags = c.featureFlag
            var isEnabled = true
            // With the JS API flag absent or off, the key must appear case-insensitively in
            // featureEnabledKeys. For example, keys ["Pay"] enable "pay". With the flag on,
            // isEnabled stays true.
            if (flags == null || !flags.isStandsJavascriptApiEnabled) {
                val enabledKeys = c.featureEnabledKeys.map { it.lowercase(Locale.getDefault()) }
                if (!enabledKeys.contains(lowerCaseKey)) {
                    isEnabled = false
                }
            }

            // Copies the other flags unchanged and overrides only isStandsJavascriptApiEnabled
            // with the per-key result.
            val featureFlag = if (flags != null) {
                FeatureFlag(
                    isGetInternalConfigEnabled = flags.isGetInternalConfigEnabled,
                    isUpdateReadySdkDataEnabled = flags.isUpdateReadySdkDataEnabled,
                    isInvalidateDataEnabled = flags.isInvalidateDataEnabled,
                    isReadySdkEnabled = flags.isReadySdkEnabled,
                    isStandsJavascriptApiEnabled = isEnabled,
                )
            } else {
                FeatureFlag(isStandsJavascriptApiEnabled = isEnabled)
            }

            // The arguments are positional, so their order must match AppConfig's constructor.
            AppConfig(
                c.supportedScopes,
                standName,
                endpoint,
                featureFlag,
                c.completionFlowMode,
                c.completionUniversalLink,
                c.completionUniversalLinkConfig,
                minRequiredVersion,
                c.timestamp,
            )
        }
    }
}
