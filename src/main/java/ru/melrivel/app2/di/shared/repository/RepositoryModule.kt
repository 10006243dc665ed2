/*
 * Registers the app's repositories, API wrappers and small services in one Koin module, where each
 * definition pairs a requested type with the code that builds it. Most entries are singles: the
 * first lookup of a type builds one instance, and every later lookup gets that same instance. The
 * two factory entries build a new instance on each lookup. Every constructor argument comes from
 * get(), which Koin resolves by the parameter's declared type from the definitions loaded in the
 * container. Wiring therefore happens at lookup time, and the order of entries in this block does
 * not matter.
 */
package ru.melrivel.app2.di.shared.repository

import adapters.CvDataSource
import ru.melrivel.app2.shared.repository.cv.CvRepository
import ru.melrivel.app2.shared.repository.location.LocationRepository
import app.api.SingleApiProvider
import app.api3.ApiV4Service
import app.api3.DispatcherType
import app.platform.CacheDependency
import app.chat.ChatRepository
import app.city.CityRepository
import app.dialog.DialogRepository
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository
import evleren.ConvertEvleRenRepository
import app.draft.DraftRepository
import app.events.EventSource
import app.experience.ExperienceProvider
import app.favorites.data.ActionEventSource
import app.favorites.data.FavoriteActionApi
import app.favorites.data.FavoriteStateSource
import app.file.load.SingleFactory
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.repository.phrases.PhrasesRepository
import app.geo.GeocoderApi
import app.marker.MarkerContract
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import app.profession.ProfessionApi
import app.region.RegionApi
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.repository.responds.RespondsPaginationRepository
import ru.melrivel.app2.shared.repository.responds.RespondsRepository
import app.search.SearchRepositoryDependency
import app.security.hash.Hasher
import app.settings.data.SettingsAppRepository
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import app.system.DataDependency
import app.text3.TextProvider
import app.user.UserInfoRepository
import user.UserRepository
import userstatuses.UserStatusesRepository
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import authdata.AuthDataStore
import confirmation.ConfirmationApi
import rx.adapters.CountriesRepository
import flags.FlagSource
import network.auth.AuthRepository
import org.koin.dsl.module
import pagination.PaginationRepository
import response.ResponseApi
import ru.melrivel.app2.shared.repository.responds.RespondsNetworkDataSource
import search4.SearchDependency
import status.store.DataLoadStatusStore
import app.time2.Clock

/**
 * Internal, so only code in the same compilation module can reference it. Its definitions take
 * effect only once the module is loaded into a Koin container. If get() asks for a type that no
 * loaded module defines, it throws at the moment of that lookup, not when the container starts.
 */
internal val repositoryModule = module {
    // The type argument is the key this binding is stored under, so callers must request
    // AuthRepository; asking for AuthRepositoryImpl finds nothing here. Every single<T> in this
    // block follows the same rule.
    single<AuthRepository> {
        AuthRepositoryImpl(
            cookieDataSource = get(),
            tokenDataSource = get(),
            userInfoDataSourceV2 = get()
        )
    }

    single<FavoriteActionApi> {
        FavoriteActionApiImpl(
            networkApiBundle = get()
        )
    }

    single<UserRepository> {
        UserRepositoryImpl(
            api = get(),
            apiNotifications = get(),
            apiProvider = get(),
            authRepository = get(),
            userPhotoManager = get(),
            db = get(),
        )
    }

    single<CvRepository> {
        CvRepositoryImpl(
            cvApi = get()
        )
    }

    single<UserInfoRepository> {
        UserInfoRepositoryImpl(
            userInfoApi = get()
        )
    }

    single<ApiV4Service> {
        ApiV4ServiceImpl(
            service = get(),
            campaignHeadersMapper = get()
        )
    }

    single<CountriesRepository> {
        CountriesRepositoryImpl(
            api = get(),
            countriesDao = get()
        )
    }

    single<VacancyRepository> {
        VacancyRepositoryImpl(
            vacancyApi = get(),
            mapper = get(),
            paginationRepository = get(),
            vacanciesDatabaseApiHolder = get()
        )
    }

    single<RespondsRepository> {
        RespondsRepositoryImpl(
            respondsDataLoader = get(),
            respondsDao = get(),
            vacanciesDatabaseApiHolder = get()
        )
    }

    // With no type argument, the definition is keyed by its concrete class, so consumers must ask
    // for RespondsNetworkDataSource itself.
    single {
        RespondsNetworkDataSource(api = get())
    }

    // The group key is a fixed literal and the definition is a single, so every consumer shares
    // one instance carrying exactly this key.
    single {
        RespondsPaginationRepository(
            groupKey = "lastScheduledRespondsDate",
            responseFactory = get()
        )
    }

    single<NotificationRepository> {
        NotificationRepositoryImpl(
            notificationsApi = get(),
            settings = get(),
            userDao = get(),
            deleteAllCallbackProvider = get()
        )
    }

    single<LocationRepository> {
        LocationRepositoryImpl(
            installationDataStore = get(),
            installationProvider = get()
        )
    }

    // HasherImpl needs nothing from the container, so it is a leaf of the dependency graph; it is
    // built once, on first lookup.
    single<Hasher> {
        HasherImpl()
    }

    // Each of the seven arguments is resolved separately. If any one of them has no definition,
    // the whole SettingsAppRepository lookup fails, and because singles are built lazily, that
    // failure appears only when this repository is first requested.
    single<SettingsAppRepository> {
        SettingsAppRepositoryImpl(
            preferences = get(),
            hasher = get(),
            settingsAppDao = get(),
            cookieApiV2 = get(),
            clearApplicationManager = get(),
            alarmManager = get(),
            clear = get()
        )
    }

    single<TextProvider> {
        TextProviderImpl(
            context = get(),
        )
    }

    single<GeocoderApi> {
        GeocoderApiImpl(
            requestInterface = get(),
            context = get(),
            cache = get()
        )
    }

    single<StatisticsRepository> {
        StatisticsRepositoryImpl(
            applicabilityDataLoader = get(),
            clock = get(),
            statMap = get(),
            respondVacancyExistenceDataLoader = get(),
            userSharedPreferenceRepository = get()
        )
    }

    single<MarkerContract> {
        MarkerContractImpl(
            observableManager = get(),
            integration = get(),
            orderDataStore = get()
        )
    }

    single<FilterRepository> {
        FilterRepositoryImpl(
            vacsThisDao = get()
        )
    }

    single<FlagSource> {
        FlagSourceImpl(
            apiHolder = get()
        )
    }

    // Built with no arguments, once, and then shared by everything that resolves DispatcherType.
    single<DispatcherType> {
        DispatcherTypeImpl()
    }

    single<ResumeRepository> {
        ResumeRepositoryImpl(
            apiHolder = get(),
            userResumesDao = get(),
            getDefaultId = get()
        )
    }

    single<DictionaryRepository> {
        DictionaryRepositoryImpl(
            apiHolder = get(),
            dictionariesDao = get(),
        )
    }

    single<RegionApi> {
        RegionApiImpl(
            requestInterface = get(),
        )
    }

    single<CityRepository> {
        CityRepositoryImpl(
            apiHolder = get(),
            dao = get()
        )
    }

    // This entry comes after the FavoriteActionApi binding, but position is irrelevant, because
    // each argument is looked up only when this single is first built.
    single<FavoriteStateSource> {
        FavoriteStateSourceImpl(
            favoriteActionApi = get(),
            provider = get(),
        )
    }

    // A no-argument single, so every consumer holds the same ActionEventSourceImpl, and any state
    // it keeps is seen by all of them.
    single<ActionEventSource> {
        ActionEventSourceImpl()
    }

    single<PhrasesRepository> {
        PhrasesRepositoryImpl(
            apiHolder = get(),
            dao = get(),
        )
    }

    // As with ActionEventSource, one shared EventSourceImpl instance serves every consumer.
    single<EventSource> {
        EventSourceImpl()
    }

    single<SubscriptionRepository> {
        SubscriptionRepositoryImpl(
            apiHolder = get(),
            dao = get(),
            cacheResetListenerSharedPreferencesRepo = get()
        )
    }

    single<PaginationRepository> {
        PaginationRepositoryImpl(
            connectivityMonitor = get(),
            dispatcherProvider = get()
        )
    }

    single<ResponseApi> {
        ResponseApiImpl(
            paginationFactoryProvider = get(),
            clock = get(),
            apiHolder = get(),
            notificationManager = get(),
            distributionDao = get(),
            statsDao = get(),
            paginationDao = get()
        )
    }

    single<DataDependency> {
        DataDependencyImpl(
            context = get(),
            stopResponse = get(),
            vacancyRepository = get(),
            responseImmediate = get(),
            coroutineScopeHolder = get(),
            subscriptionDatabaseApiHolder = get(),
            paginationRepository = get(),
            userDatabaseApiHolder = get(),
            responseRepositoryContainer = get(),
            cache = get()
        )
    }

    single<CacheDependency> {
        CacheDependencyImpl(
            dictionariesDatabaseApiHolder = get(),
            countriesDatabaseApiHolder = get(),
        )
    }

    single<ProfessionApi> {
        ProfessionApiImpl(
            apiV4 = get(),
            coordinatesManager = get()
        )
    }

    // ClockImpl takes no container dependencies; its one instance is shared by every lookup of
    // Clock.
    single<Clock> {
        ClockImpl()
    }

    // AuthDataStore is both the requested type and the constructed class, so the type argument
    // only restates the key.
    single<AuthDataStore> {
        AuthDataStore(
            database = get(),
            lockerDispatcher = get(),
            preferenceStorage = get()
        )
    }

    // The lambda returns the existing CpaDependencyObject by its bare name rather than
    // constructing anything, so every SearchDependency lookup yields that same value.
    single<SearchDependency> {
        CpaDependencyObject
    }

    // Same pattern: SearchRepositoryDependencyObject is returned as it is, and nothing new is
    // built.
    single<SearchRepositoryDependency> {
        SearchRepositoryDependencyObject
    }

    // Experience is likewise returned by name, so ExperienceProvider lookups all receive that
    // existing value.
    single<ExperienceProvider> {
        Experience
    }

    // factory builds a new SingleFactory on every lookup. Its single argument is resolved again
    // each time, so if that argument is itself single-scoped, every SingleFactory shares it.
    factory { SingleFactory(get()) }
    // A new ConvertEvleRenRepository is built on every lookup and takes no container dependencies,
    // so the container carries no state between its consumers.
    factory { ConvertEvleRenRepository() }

    // Unlike the two factories above, this is a single, so one DataLoadStatusStoreImpl is shared
    // by all consumers.
    single<DataLoadStatusStore> { DataLoadStatusStoreImpl() }

    single<CvDataSource> {
        CvDataSourceImpl(
            cvApi = get(),
            cvStorage = get(),
            cvStatisticApi = get()
        )
    }

    // Callers request ConfirmationApi; ConfirmationApiHolder is built once from four arguments,
    // each resolved by its parameter type.
    single<ConfirmationApi> {
        ConfirmationApiHolder(
            require = get(),
            app2Api = get(),
            expBackoffStrategy = get(),
            hasher = get()
        )
    }

    single<SingleApiProvider> {
        SingleApiProviderImpl(
            holder = get()
        )
    }

    // This one-line form registers and resolves exactly like the multi-line entries.
    single<UserStatusesRepository> { UserStatusesRepositoryImpl(mapper = get()) }

    single<ChatRepository> {
        ChatRepositoryImpl(
            apiHolder = get(),
            chatDao = get(),
            paginationRepository = get()
        )
    }

    single<DialogRepository> {
        DialogRepositoryImpl(
            apiHolder = get(),
            dialogDao = get(),
            paginationRepository = get()
        )
    }

    // All four arguments are written on one line, but each is resolved by its parameter type when
    // DraftRepository is first requested, and the instance is shared afterwards.
    single<DraftRepository> {
        DraftRepositoryImpl(scope = get(), api = get(), dao = get(), coordinatesManager = get())
    }
}
