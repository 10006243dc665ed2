/*
 * Registers the app's object graph as one Koin module, mapping each concrete class to how long its
 * instance lives and which other types it can be requested as. Classes declared with singleOf are
 * built once per Koin container, those with factoryOf are built anew for every injection, and
 * those with viewModelOf or viewModel are built through Koin's Android ViewModel support. Every
 * constructor reference has its parameters filled by asking the same container for each parameter
 * type. Because lookups happen when an instance is first requested, the order of declarations here
 * does not matter, and a missing dependency only fails at that moment.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.analytics.ScopeHolder
import app.billing.BillingClient
import app.cache.CacheDependency
import zaltafen.sdk.config.ConfigLoader
import app.cfg.contract.ConfigProvider
import app.config.ConfigSaver
import app.config.ConfiguredGate
import app.config2.ConfigSource
import app.config.ConfigGate
import app.coordinator.SyncCoordinator
import app.core.EventSource
import app.dashboard.DashboardViewModel
import app.data.AuthManager
import app.data.CrashReporter
import app.data.EventBus
import app.data.ImageCache
import app.data.ItemRepository
import app.data.NetworkMediaLoader
import app.data.OrderService
import app.data.RemoteStore
import app.data.ReportBuilder
import app.data.RetryBuilder
import app.data.SqliteLocalStore
import app.data.UserService
import profile2.SessionProfile
import app.featuregate.FeatureGate
import app.feed.CacheController
import app.feed.FeedPresenter
import app.feed.FeedRepository
import app.viewmodel3.FlowViewModel
import fonts.LocaleProvider
import holders.DependencyHolder
import holders.UserSession
import app.http.ApiKeyProvider
import app.http.NetworkClient2
import app.http.NetworkConfig
import app.http.contract.ApiV4UserZalneVia
import app.log.AuthStore
import app.log.LogEmitter
import app.net.ConnectivityProbe
import app.net.contract.ConnectivityStatus
import app.network.AppRouter
import app.network.AuthSource
import app.network.ClientPair
import app.network.DualServiceFactory
import app.network.RetryPolicy
import app.network.ServiceHolder
import app.network.TlsClientConfigurator
import app.notify.NotificationChannel
import app.profile.ProfileViewModel
import app.push.PushService
import app.push.PushSource
import app.push.contract.PushApi
import app.push.contract.PushCallback
import app.reminder.ReminderFactory
import app.reminder.SyncPolicy
import app.repo.ErrorHandler
import app.repo.RepositoryDependency
import app.scheduler.ReminderScheduler
import app.search.SearchIndex
import app.secure.EventFlowHolder
import app.secure.LegacyStorage
import app.secure.SecurePrefsDependentProvider
import app.secure.SecurePrefsProvider
import app.service.AggregateService
import app.service.CompositeService
import app.service.DelegateService
import app.service.ExtensionService
import app.service.ItemService
import app.service.ProviderService
import app.service.SimpleService
import app.session.HttpConfig
import app.session.SessionConfig
import session.update.SessionUpdateRepository
import session.update.SessionUpdateSource
import app.settings.SettingsPresenter
import app.splash.SplashController
import app.startup.OnboardingFlow
import app.startup.StartupTask
import app.settings2.ConfigHolder
import app.state.StateHolder
import app.settings2.ConfigStore
import app.state.contract.StateSource
import app.state3.StateCollector
import app.storage.StorageManager
import app.storage.StorageService
import app.storage2.SecurePreferences
import app.sync.NetworkMonitor
import app.sync.SyncScheduler
import app.sync.SyncSource
import app.sync.SyncWorker
import app.theme.ThemeStore
import util.uuid.UniqueId
import app.viewstate.ViewStateStore
import wrappers.SourceWrapper
import app.wrappers.contract.WrapperDependency
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val appModule = module {
    // bind adds RetryPolicy as a second lookup key, so a request for RetryPolicy returns this same
    // TlsClientConfigurator singleton rather than a separate object.
    singleOf(::TlsClientConfigurator) bind RetryPolicy::class

    singleOf(::SecurePrefsProvider) bind EventFlowHolder::class

    singleOf(::LegacyStorage) bind EventSource::class

    // binds registers one instance under both listed types. EventSource is also bound by
    // LegacyStorage, StateHolder, SecurePreferences and ReminderScheduler, so getAll of
    // EventSource can collect all five, while a single get by that type yields only one of them.
    singleOf(::SecurePrefsDependentProvider) binds arrayOf(EventSource::class, CacheDependency::class)

    singleOf(::ErrorHandler) bind RepositoryDependency::class

    // With no bind, these two singletons can only be injected by their concrete class types.
    singleOf(::StorageService)
    singleOf(::StorageManager)

    // The same StateHolder object answers both EventSource and StateSource requests, so state seen
    // through either type is shared.
    singleOf(::StateHolder) binds arrayOf(EventSource::class, StateSource::class)

    singleOf(::ConfigHolder) bind ConfigStore::class

    singleOf(::StateCollector)
    singleOf(::ConfigSaver)

    singleOf(::SecurePreferences) binds arrayOf(EventSource::class, SearchIndex::class)

    singleOf(::ConfigGate) bind NetworkMonitor::class

    singleOf(::CacheController)
    singleOf(::FeedRepository)
    singleOf(::FeedPresenter)
    singleOf(::AuthManager)
    singleOf(::RemoteStore)
    singleOf(::EventBus)
    singleOf(::UserService)
    singleOf(::ReportBuilder)
    singleOf(::CrashReporter)
    singleOf(::SyncScheduler)

    // Consumers asking for SyncSource receive this SyncWorker singleton, not a fresh worker.
    singleOf(::SyncWorker) bind SyncSource::class

    singleOf(::ApiKeyProvider)

    singleOf(::NetworkConfig) bind ApiV4UserZalneVia::class

    singleOf(::NetworkClient2)

    singleOf(::PushService) bind PushApi::class

    singleOf(::PushSource) bind PushCallback::class

    singleOf(::AnalyticsDependency) bind ScopeHolder::class

    singleOf(::SessionProfile)

    singleOf(::DependencyHolder) bind UserSession::class

    singleOf(::UniqueId)

    singleOf(::ClientPair) bind AppRouter::class

    singleOf(::DualServiceFactory) bind AuthSource::class

    singleOf(::ServiceHolder)
    singleOf(::FeatureGate)

    singleOf(::HttpConfig) bind SessionConfig::class

    singleOf(::SessionUpdateRepository) bind SessionUpdateSource::class

    singleOf(::ReminderScheduler) binds arrayOf(EventSource::class, ThemeStore::class)

    singleOf(::ViewStateStore) bind LocaleProvider::class
    singleOf(::SyncCoordinator)

    singleOf(::AuthStore) bind LogEmitter::class

    // factoryOf creates a new StartupTask on each request for either StartupTask or
    // OnboardingFlow, so nothing held in one instance carries over to the next injection.
    factoryOf(::StartupTask) bind OnboardingFlow::class

    factoryOf(::SourceWrapper) bind WrapperDependency::class

    // Each of these services is rebuilt per injection, while their singleton dependencies above
    // are shared across all of those copies.
    factoryOf(::BillingClient)
    factoryOf(::AggregateService)
    factoryOf(::DelegateService)
    factoryOf(::ProviderService)
    factoryOf(::SimpleService)
    factoryOf(::ItemService)
    factoryOf(::ExtensionService)
    factoryOf(::CompositeService)

    // ConfigLoader comes from the imported zaltafen.sdk package yet is built by constructor
    // injection here, so every parameter it declares must also be resolvable from this module.
    factoryOf(::ConfigLoader) bind ConfigProvider::class

    factoryOf(::ConfiguredGate)

    factoryOf(::ConfigSource) bind NotificationChannel::class

    factoryOf(::SqliteLocalStore)
    factoryOf(::ImageCache)
    factoryOf(::NetworkMediaLoader)
    factoryOf(::OrderService)
    factoryOf(::ItemRepository)
    factoryOf(::RetryBuilder)

    // Every request for ConnectivityStatus builds a new ConnectivityProbe.
    factoryOf(::ConnectivityProbe) bind ConnectivityStatus::class

    factoryOf(::SyncPolicy)
    factoryOf(::ReminderFactory)

    // viewModelOf wires constructor parameters from the container and ties each instance to the
    // requesting owner's ViewModel lifecycle.
    viewModelOf(::SettingsPresenter)
    viewModelOf(::DashboardViewModel)
    viewModelOf(::SplashController)
    viewModelOf(::ProfileViewModel)
    // Each argument is looked up by its expected type among the parameters passed at injection
    // time, and becomes null when none of them matches. If two expected types are the same, both
    // arguments receive the same parameter value.
    viewModel { params ->
        FlowViewModel(
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull()
        )
    }
}
