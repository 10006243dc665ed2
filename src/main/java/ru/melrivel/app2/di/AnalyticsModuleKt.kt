/*
 * Koin modules that build the app's analytics stack. The manager module's sender pulls tracker
 * singletons from the other two modules, so all three must be loaded into the same container
 * before the sender is first resolved. Each tracker receives the shared eventParams map as its
 * contract. A preinstall channel value, when one is read, becomes the AppsFlyer or Yandex Metrica
 * configuration. The isUiTestBuild flag switches both the set of trackers and the run policy,
 * replacing them with a local collector and immediate sending.
 */
@file:JvmName("AnalyticsModuleKt")

package ru.melrivel.app2.di

import analytics.EventParams
import analytics2.AppsFlyerTracker
import analytics2.MyTargetTracker
import analytics2.YandexMetricaTracker
import analytics3.AnalyticsManager
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.analytics.AnalyticWrapperImpl
import ru.melrivel.app2.shared.analytics.SwitchableAnalyticWrapperImpl
import app.analytics4.BaseAnalyticsTracker
import app.analytics4.EventTracker
import app.analytics3.AnalyticsSender2
import app.analytics.AnalyticsTracker
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.android.analytics.updater.UpdaterDefaultParamsImpl
import app.analytics.ImmediateAnalyticsTracker
import app.analytics.QueuedAnalyticsTracker
import app.captcha.PhotoHolder
import app.captcha.TakeFileHolder
import app.channel.ChannelProperty
import app.platform.CacheDependency
import app.platform.ContextPackageNameProvider
import app.system.DataDependency
import app.system.SystemPropertyReader
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import preinstall.AppsflyerPreInstallData
import preinstall.YandexMetricaPreInstallData
import ru.melrivel.android.analyticslite.systems.LocalAnalyticService
import ru.melrivel.app2.shared.analytics.GoalsRouterAnalytics

/**
 * Event sender, run policy tracker and analytics manager.
 */
val analyticManagerModule: Module = module {
    // Singleton: the first get() runs defaultAnalyticsSender. That resolves every tracker in its
    // map and flushes each one, so analyticServiceModule and appMetricaAnalyticsModule must
    // already be loaded.
    single<AnalyticsSender2> { defaultAnalyticsSender() }
    // The run-policy wrapper around the sender. defaultAnalyticsTracker picks immediate or queued
    // sending from isUiTestBuild.
    single<AnalyticsTracker> { defaultAnalyticsTracker() }
    // This binding uses the analytics3 type, which is distinct from the app.analytics
    // AnalyticsTracker bound above. Koin resolves them separately by type.
    single<analytics3.AnalyticsTracker> {
        // The trackers argument is resolved by whatever type the constructor parameter declares,
        // not from the map built in defaultAnalyticsSender.
        AnalyticsManager(
            trackers = get()
        )
    }
    // The default params of every tracker (utm, user ids ...), set through the same sender.
    single<UpdaterDefaultParams> { UpdaterDefaultParamsImpl(get()) }
    // The screens' and view models' analytics: events queued until the start's data load makes
    // them ready, sent through the sender's trackers; the debug settings can switch them off
    single<AnalyticWrapper> { SwitchableAnalyticWrapperImpl(AnalyticWrapperImpl(get(), get(), get()), get()) }
}

/**
 * Declaration of the separate analytic services and their client id providers
 */
val analyticServiceModule: Module = module {
    //Internal
    single<LocalAnalyticService> {
        // Collects events on the device. Under isUiTestBuild it is the only tracker the sender
        // gets.
        LocalAnalyticService(
            application = androidApplication(),
            contract = eventParams
        )
    }
    // Backend analytics
    single<GoalsRouterAnalytics> {
        // Sends events to the backend through the event API bound under the "API_GOALS_ROUTER"
        // qualifier. Resolution fails if no binding with that name is loaded.
        GoalsRouterAnalytics(
            contract = eventParams,
            eventApi = get(named("API_GOALS_ROUTER"))
        )
    }
    //Apps analytics
    single<AppsFlyerTracker> {
        // The channel is read once, when this singleton is built. A null result leaves config
        // null, so no AppsFlyer preinstall data is attached. A non-null value is wrapped in
        // AppsflyerPreInstallData.
        AppsFlyerTracker(
            application = androidApplication(),
            contract = eventParams,
            config = get<TakeFileHolder>().takeFileSource.readChannel()
                ?.let { AppsflyerPreInstallData(it) }
        )
    }
    // Used by AppsFlyerTracker, as PhotoHolder by YandexMetricaTracker (appMetricaAnalyticsModule)
    factory<TakeFileHolder> { TakeFileHolder(get()) }
    // The "ro.channel.<package>" system property that both holders read
    factory<ChannelProperty> { ChannelPropertyFactory.instance(this, it) }
    // Singleton built from the application context and bound to the CacheDependency type.
    single<CacheDependency> { ContextPackageNameProvider(androidApplication()) }
    // Singleton bound to the DataDependency type, with no constructor arguments.
    single<DataDependency> { SystemPropertyReader() }
    // Singleton, so one instance is shared by the sender's map and by any other
    // get<MyTargetTracker>().
    single<MyTargetTracker> {
        // Needs only the application. Unlike the other trackers it gets no eventParams contract.
        MyTargetTracker(
            application = androidApplication()
        )
    }
}

/**
 * Declaration of YandexMetrica modules
 */
val appMetricaAnalyticsModule = module {
    // Singleton, so the channel read and the config below happen once per container.
    single<YandexMetricaTracker> {
        // The application context from Koin's Android extension. Resolution fails if no Android
        // application was registered at startup.
        val context = androidApplication()
        // PhotoHolder is a factory, so this is a fresh instance. It is used only for this one
        // read.
        val photoHolder = get<PhotoHolder>()
        // Evaluated before the channel is read, so it runs even when no preinstall config follows.
        // The value is used only inside YandexMetricaPreInstallData.
        val apiKey = com.google.android.play.core.appupdate.c_2.k("Njw8YeDxCNE2GLG2KHo7HOP9")
        // Without a channel id, config is null. With one, for example "abc", the config carries
        // the key plus campaign, manufacturer and channel_id = "abc".
        YandexMetricaTracker(
            application = context,
            // Preinstall data is only sent when a channel id is present
            config = photoHolder.photoSource.readChannel()
                ?.let { channelId ->
                    YandexMetricaPreInstallData(
                        apiKey,
                        mapOf(
                            "campaign" to "preinstall",
                            "manufacturer" to "honor",
                            "channel_id" to channelId
                        )
                    )
                }
        )
    }
    // Used by YandexMetricaTracker
    factory<PhotoHolder> {
        // Factory, so each get<PhotoHolder>() builds a new holder over the resolved dependency.
        PhotoHolder(get())
    }
}

/**
 * Map plus: keys in the right-hand map replace the same keys from EventParams.parameters. Within
 * mapOf, a repeated key keeps its last pair. Each value is a list of names such as "params" and
 * "additionally". The map is handed unchanged as the contract to LocalAnalyticService,
 * GoalsRouterAnalytics and AppsFlyerTracker.
 */
private val eventParams = EventParams.parameters + mapOf(
    "branch_id" to listOf("params", "additionally"),
    "story_name" to listOf("params", "additionally"),
    "disallow_relocation" to listOf("params", "search_params"),
    "schedule_ids" to listOf("params", "search_params"),
    "like" to listOf("params", "additionally"),
    "feature_toggle" to listOf("params"),
    "region_id" to listOf("params"),
    "honor_id" to listOf("params", "additionally"),
    "honor_id" to listOf("params", "additionally"),
    "company_id" to listOf("params"),
    "more-tab" to listOf("params", "additionally"),
    "feedback-tab" to listOf("params", "additionally"),
    "salaries-tab" to listOf("params", "additionally"),
    "verification" to listOf("params", "additionally"),
    "custom-tab" to listOf("params", "additionally"),
    "number" to listOf("params", "additionally"),
    "bonus-tab" to listOf("params", "additionally"),
    "photo-tab" to listOf("params", "additionally"),
    "contacts-tab" to listOf("params", "additionally"),
    "latitude" to listOf("params", "additionally"),
    "longitude" to listOf("params", "additionally"),
    "raw_phone_num" to listOf("params", "additionally"),
    "profession_name" to listOf("params", "additionally"),
    "resume_number" to listOf("params", "additionally"),
    "resume_counter" to listOf("params", "additionally"),
    "is_published" to listOf("params", "additionally"),
    "subscribe" to listOf("params", "additionally"),
    "citizenship" to listOf("params", "additionally"),
    "has_permission" to listOf("params", "additionally"),
    "region" to listOf("params", "additionally"),
    "birth_at" to listOf("params", "additionally"),
    "salary" to listOf("params", "additionally"),
    "position" to listOf("params", "additionally"),
    "company_name" to listOf("params", "additionally"),
    "started_at" to listOf("params", "additionally"),
    "finished_at" to listOf("params", "additionally"),
    "city" to listOf("params", "additionally"),
    "resume_source" to listOf("params", "additionally"),
    "is_autoresponse_on" to listOf("params", "additionally"),
    "page" to listOf("params", "additionally"),
    "galvenor_uuid" to listOf("params"),
    "motivation_counter_param" to listOf("params", "additionally"),
    "source" to listOf("params", "additionally"),
    "source_point" to listOf("params", "additionally"),
    "criteria_id" to listOf("params", "additionally"),
    "appmetrica_device_id" to listOf("params"),
    "recommendation_id" to listOf("params"),
    "method_recommendation_id" to listOf("params","additionally"),
    "session_id" to listOf("params"),
    "contact_type" to listOf("params","additionally"),
    "utm_source" to listOf("params"),
    "utm_medium" to listOf("params"),
    "utm_campaign" to listOf("params"),
    "utm_content" to listOf("params"),
    "mailouts_agree" to listOf("params","additionally"),
    "sberdata_agree" to listOf("params","additionally"),
    "error" to listOf("params","additionally"),
    "response_ids" to listOf("params"),
    "page_number" to listOf("params"),
    "message_ids" to listOf("params"),
    "message_text" to listOf("params"),
    "reason" to listOf("params","additionally"),
    "is_married" to listOf("params","additionally"),
    "has_children" to listOf("params","additionally"),
    "push-views" to listOf("params","additionally"),
    "push-vacancies" to listOf("params","additionally"),
    "push-invitations" to listOf("params","additionally"),
    "push-recommendations" to listOf("params","additionally"),
    "current_date" to listOf("params","additionally"),
    "question" to listOf("params","additionally"),
    "user_status_source" to listOf("params","additionally"),
    "user_status" to listOf("params","additionally"),
    "chosen_region_id" to listOf("params","additionally"),
    "profession" to listOf("params","additionally"),
    "chosen_skill_id" to listOf("params","additionally"),
    "chosen_skill_name" to listOf("params","additionally"),
    "chosen_skills" to listOf("params","additionally"),
    "chosen_experience" to listOf("params","additionally"),
    "error_name" to listOf("params","additionally"),
    "empty_fields" to listOf("params","additionally"),
    "education_level" to listOf("params","additionally"),
    "status_id" to listOf("params","additionally"),
    "status_name" to listOf("params","additionally"),
    "old_status_id" to listOf("params","additionally"),
    "old_status_name" to listOf("params","additionally"),
    "rows" to listOf("params","additionally"),
    "survey_id" to listOf("params","additionally"),
    "flow" to listOf("params","additionally"),
    "update_popup_reason" to listOf("params","additionally"),
    "auth_required_test_enabled" to listOf("params","additionally")
)

// True only when the build type is the UI test one.
internal val isUiTestBuild = "release" == "uitest"

/**
 * Analytics run policy switch. Controls the policy of how a tracker send events.
 */
private fun Scope.defaultAnalyticsTracker(): AnalyticsTracker {
    // isUiTestBuild compares two literals. When they differ, the queued branch runs.
    if (isUiTestBuild) {
        // Sends through AnalyticsSender2 without queuing. No error handler is resolved in this
        // branch.
        return ImmediateAnalyticsTracker(analytics = get())
    } else {
        // Queues events before they go to the sender. The errorHandler is resolved by type from
        // the graph, so a binding for it must exist outside these modules.
        return QueuedAnalyticsTracker(
            analytics = get(), // AnalyticsSender2
            errorHandler = get()
        )
    }
}

/**
 * Event sender setup.
 * Builds the sender over all active trackers and initializes each of them.
 */
private fun Scope.defaultAnalyticsSender(): AnalyticsSender2 {
    // Values are typed Any because the trackers share no declared supertype here. The string keys
    // name each tracker inside the sender.
    val trackers: Map<String, Any> = if (isUiTestBuild) {
        // Collect all events locally for UI tests.
        mapOf("LOCAL_ANALYTIC" to get<LocalAnalyticService>())
    } else {
        // Resolving these five builds any tracker not yet created. Yandex Metrica comes from
        // appMetricaAnalyticsModule and FIREBASE from a BaseAnalyticsTracker binding defined
        // elsewhere.
        mapOf(
            "APPSFLYER" to get<AppsFlyerTracker>(),
            "GOALS_ROUTER" to get<GoalsRouterAnalytics>(),
            "FIREBASE" to get<BaseAnalyticsTracker>(),
            "YANDEX_METRICA" to get<YandexMetricaTracker>(),
            "MY_TRACKER" to get<MyTargetTracker>()
        )
    }

    // The map cast is unchecked, so no element is checked when it is made. The per-value cast in
    // forEach does check each tracker, and throws ClassCastException for any value that is not an
    // EventTracker. Every value must therefore implement EventTracker. apply flushes each tracker
    // once the sender exists and still returns the sender itself.
    @Suppress("UNCHECKED_CAST")
    return AnalyticsSender2(trackers as Map<String, EventTracker>)
        .apply { trackers.values.forEach { (it as EventTracker).flush() } }
}
