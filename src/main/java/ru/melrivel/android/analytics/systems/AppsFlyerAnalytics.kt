/*
 * Sends events to the AppsFlyer SDK on top of BaseAnalytic. initialize creates the SDK instance
 * and must run before sendEvent, which otherwise throws AnalyticNotInitializeException. Before the
 * base processing, processMap turns model objects, model collections and JsonArray values into
 * plain maps and lists.
 */
package ru.melrivel.android.analytics.systems

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import ru.melrivel.android.analyticslite.exceptions.AnalyticNotInitializeException
import ru.melrivel.android.analytics.models.AnalyticsModel
import ru.melrivel.android.analytics.models.AppsflyerPreInstallData
import ru.melrivel.android.analytics.systems.base.BaseAnalytic
import ru.melrivel.android.analytics.utils.provideGsonMapDeserializer

class AppsFlyerAnalytics(
	private val application: Application,
	eventCodes: Map<String, String>,
	contract: Map<String, List<String>>,
	private val preinstalledData: AppsflyerPreInstallData? = null
) : BaseAnalytic(eventCodes, contract) {

	private var appsflyerInstance: AppsFlyerLib? = null
	/**
	 * Remembered so that a setDebugLog call made before initialize still reaches the SDK instance
	 * created there.
	 */
	private var debugLogEnabled: Boolean = false

	val appsFlyerInstance: AppsFlyerLib
		get() {
			return appsflyerInstance
				?: throw UninitializedPropertyAccessException("lateinit property appsflyerInstance has not been initialized")
		}

	fun initialize(apiKey: String) {
		// Repeat calls are ignored, including any made with a different apiKey.
		if (appsflyerInstance != null) return

		val conversionListener = object :
			AppsFlyerConversionListener {
			override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = Unit
			override fun onConversionDataFail(error: String?) = Unit
			override fun onAppOpenAttribution(data: MutableMap<String, String>?) = Unit
			override fun onAttributionFailure(error: String?) = Unit
		}

		appsflyerInstance = AppsFlyerLib.getInstance().apply {
			setDebugLog(debugLogEnabled)
		}

		// When preinstall data is given, its debugLog overrides the flag applied just above.
		preinstalledData?.let {
			appsFlyerInstance.setDebugLog(it.debugLog)
			appsFlyerInstance.setPreinstallAttribution(
				it.source,
				it.campaign,
				it.siteId
			)
		}

		// init runs before start, and both use the same apiKey.
		appsFlyerInstance.init(
			apiKey,
			conversionListener,
			application.applicationContext
		)

		appsFlyerInstance.start(application, apiKey)
	}

	override fun processMap(eventName: String, params: MutableMap<String, Any>): Map<String, Any> {
		logger.log("Start process apps flyer data")
		params.forEach { entry ->
			logger.log("Value for key ${entry.key} is ${entry.value.javaClass.name}")
			// Only existing keys are overwritten, so the key set stays the same while iterating;
			// values of other types are left as they are.
			val otherValue = when (val value = entry.value) {
				is AnalyticsModel -> entry.key to value.toMap()
				is Collection<*> -> {
					// The first non-null element decides: [modelA, null, modelB] becomes a list of
					// two maps, while a list starting with a String stays as is.
					if (value.filterNotNull().firstOrNull() is AnalyticsModel) {
						entry.key to value.filterNotNull().map { (it as AnalyticsModel).toMap() }
					} else {
						null
					}
				}
				is JsonArray -> {
					val type = object : TypeToken<List<Map<String, Any>>>() {}.type
					val gson = provideGsonMapDeserializer()
					// A parse failure gives an empty list instead of dropping the key.
					val deserializedMap = try {
						gson.fromJson<List<Map<String, Any>>>(value, type)
					} catch (e: Throwable) {
						null
					}
					entry.key to (deserializedMap ?: emptyList<Map<String, Any>>())
				}
				else -> null
			}

			if (otherValue != null) {
				(params as MutableMap<String, Any>)[otherValue.first] = otherValue.second
			}
		}

		return super.processMap(eventName, params)
	}

	override fun sendEvent(eventName: String, params: Map<String, Any>) {
		super.sendEvent(eventName, params)
		val finallyParams = getFinallyParams(eventName, params)

		// Checked after the base call and getFinallyParams, so those still run when initialize was
		// never called.
		val appsflyer = appsflyerInstance
			?: throw AnalyticNotInitializeException("APPSFLYER")
		appsflyer.logEvent(application.applicationContext, eventName, finallyParams)
	}

	/**
	 * Applied to the live SDK if it is initialized, otherwise stored for initialize to pick up.
	 */
	override fun setDebugLog(enabled: Boolean) {
		super.setDebugLog(enabled)
		debugLogEnabled = enabled
		appsflyerInstance?.setDebugLog(enabled)
	}
}
