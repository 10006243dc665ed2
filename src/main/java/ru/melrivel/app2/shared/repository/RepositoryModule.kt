package ru.melrivel.app2.shared.repository

import ru.melrivel.app2.shared.repository.usertags.UserTagsRepository
import ru.melrivel.app2.shared.repository.usertags.UserTagsRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepository
import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepositoryImpl
import ru.melrivel.app2.shared.repository.images.DraneBexRepository
import ru.melrivel.app2.shared.repository.images.DraneBexRepositoryImpl
import app.favorites.data.FavoriteStateSource
import repository.UserRemoteDataSource
import siterepository.SiteRepository
import siterepository.SiteRepositoryImpl
import autoresponserepository.AutoresponseRepository
import autoresponserepository.AutoresponseRepositoryImpl
import ru.melrivel.app2.di.shared.repository.UserRepositoryImplDefinition
import ru.melrivel.app2.di.shared.repository.NotificationRepositoryDefinition
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import ru.melrivel.app2.shared.ratingui.data.repository.FeedbackRepositoryImpl
import ru.melrivel.app2.shared.repository.deeplink.HandlerDeepLinkRepository
import ru.melrivel.app2.shared.repository.deeplink.HandlerDeepLinkRepositoryImpl
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository
import user.UserRepository
import ru.melrivel.app2.di.shared.repository.FavoriteStateSourceDefinition
import ru.melrivel.app2.shared.repository.favorite.FavoriteRepository
import ru.melrivel.app2.shared.repository.favorite.FavoriteRepositoryImpl
import ru.melrivel.app2.shared.repository.rateus.RateUsRepository
import ru.melrivel.app2.shared.repository.rateus.RateUsRepositoryImpl
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import app.favorites.data.ActionEventSource
import ru.melrivel.app2.di.shared.repository.ActionEventSourceImplDefinition
import ru.melrivel.app2.di.shared.repository.OperatingScheduleRepositoryImplDefinition
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository
import repository.ResumeListRepository
import ru.melrivel.app2.shared.resumelist.data.repository.ResumeListRepositoryImpl
import resume.EducationLevelRepository
import ru.melrivel.app2.shared.resume.data.repository.EducationLevelsRepositoryImpl
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import ru.melrivel.app2.shared.repository.profile.ProfileRepositoryImpl
import ru.melrivel.app2.shared.repository.cv.CvRepository
import ru.melrivel.app2.shared.repository.cv.CvRepositoryImpl
import ru.melrivel.app2.shared.repository.stories.StoriesRepository
import ru.melrivel.app2.shared.repository.stories.StoriesRepositoryImpl
import ru.melrivel.app2.shared.repository.recommendations.VacancyRecommendationsRepository
import ru.melrivel.app2.shared.repository.recommendations.VacancyRecommendationsRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.FilterRegionStorageRepositoryImpl
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import ru.melrivel.app2.shared.repository.auth.AuthRepositoryImpl
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.repository.filter.FilterRepositoryImpl
import ru.melrivel.app2.shared.repository.geocoder.GeocoderRepository
import ru.melrivel.app2.shared.repository.geocoder.GeocoderRepositoryImpl
import org.koin.android.ext.koin.androidContext
import com.google.firebase.iid.FirebaseInstanceId
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepositoryImpl
import repository.LimitsRepository
import ru.melrivel.app2.shared.repository.application.ApplicationDataRepository
import ru.melrivel.app2.shared.repository.application.ApplicationDataRepositoryImpl
import ru.melrivel.app2.shared.repository.honor.HonorChannelRepository
import ru.melrivel.app2.shared.repository.honor.HonorRepositoryImpl
import ru.melrivel.app2.shared.repository.limits.LimitsRepositoryImpl
import galdazo.VacancyRepository as MainBlocksRepository
import ru.melrivel.app2.di.shared.repository.VacancyRepositoryDefinition
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import galdazo.VacancyRepositoryImpl
import ru.melrivel.app2.shared.repository.mailru.MailRuDataRepository
import ru.melrivel.app2.shared.repository.mailru.MailRuRepository
import ru.melrivel.app2.shared.repository.region.RegionRepository
import ru.melrivel.app2.shared.repository.region.RegionRepositoryImpl
import ru.melrivel.app2.shared.repository.responds.RespondsRepository
import ru.melrivel.app2.shared.repository.responds.RespondsRepositoryImpl
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepositoryImpl
import ru.melrivel.app2.shared.repository.statistics.StatisticsNetRepository
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository
import ru.melrivel.app2.shared.repository.search.UpdateMainScreenSearchRepository
import ru.melrivel.app2.shared.repository.search.UpdateMainScreenSearchRepositoryImpl
import ru.melrivel.app2.di.shared.repository.ResponseResumeRepositoryImplDefinition
import ru.melrivel.app2.shared.repository.response.ResponseResumeRepository

/**
 * Koin module binding each repository interface to a single shared instance. Each binding resolves
 * its dependencies by qualifier name, so a qualifier missing from the loaded modules fails only
 * when that repository is first requested.
 */
val repositoryModule: Module = module {

    single<AuthRepository> { AuthRepositoryImpl(get(named("API_V4"))) }

    // The password hints of the sign-in screens (GetPasswordHintUseCase)
    single<ru.melrivel.app2.shared.repository.phrases.PhrasesRepository>(definition = ru.melrivel.app2.di.shared.repository.PhrasesRepositoryImplDefinition)
    // The last sign-in's result, kept in memory (SetAuthResultUseCase of the code screens)
    single<ru.melrivel.app2.shared.authresult.domain.repository.AuthResultRepository> { ru.melrivel.app2.shared.authresult.data.repository.AuthResultRepositoryImpl() }

    single<RespondsRepository> {
        RespondsRepositoryImpl(get(named("API_V3")))
    }
    single<MailRuRepository> { MailRuDataRepository(get(named("API_MAIL"))) }
    single<SettingsAppRepository> {
        SettingsAppRepositoryImpl(
            get(named("API_V4")),
            get(named("hardware_id"))
        )
    }
    single<StatisticsRepository> {
        StatisticsNetRepository(get(named("API_V4")))
    }
    single<RegionRepository> { RegionRepositoryImpl(get(named("API_V4"))) }

    // The search filter being edited and the applied one: one for the whole app.
    single<FilterRepository> { FilterRepositoryImpl() }

    single<UserTagsRepository> { UserTagsRepositoryImpl(get()) }
    // The Firebase instance id and push token that the A/B test analytics events carry
    single<FirebaseRepository> { FirebaseRepositoryImpl(FirebaseInstanceId.getInstance()) }

    // The main page's blocks, which the splash screen loads at start.
    single<MainBlocksRepository> { VacancyRepositoryImpl(get(), get()) }

    // The geocoder (v4) that the deep-link scenario and the location screens search through.
    single<GeocoderRepository> { GeocoderRepositoryImpl(get(named("API_V4"))) }

    // What the start's data load reads: the package name and the Honor preinstall channel, the
    // limits (restored, then updated).
    single<ApplicationDataRepository> { ApplicationDataRepositoryImpl(androidContext()) }
    single<HonorChannelRepository> { HonorRepositoryImpl() }
    single<LimitsRepository> { LimitsRepositoryImpl(get(named("API_V4")), get(named("cache_limits")), get(named("LimitsPreferences"))) }

    // The filter's region as stored on the device
    factory<FilterRegionStorageRepository> { FilterRegionStorageRepositoryImpl(get()) }
    // The favourite changes that the favourite lists observe: one holder for the whole app
    single<FavoriteStateSource> { FavoriteStateSourceDefinition(this, it) }
    // The latest favourite change of a vacancy (the star buttons): one holder for the whole app
    single<ru.melrivel.app2.shared.repository.favorite.VacanciesFavoriteChangeRepository> { ru.melrivel.app2.shared.repository.favorite.VacanciesFavoriteChangeRepositoryImpl() }
    // The legacy search filter's search history (SearchHistoryUseCase), kept in the app's "OtherStorage" preferences
    single<ru.melrivel.app2.shared.repository.searchhistory.SearchHistoryRepository> {
        ru.melrivel.app2.shared.repository.searchhistory.SearchHistoryRepositoryImpl(get(named(ru.melrivel.app2.components.storage.SP_NAME_OTHER)))
    }
    // Image preloading through the app's Glide request manager
    single<DraneBexRepository> { DraneBexRepositoryImpl(get()) }
    // The per-vacancy response counts (app database)
    single<ResponseCountRepository> { ResponseCountRepositoryImpl(get()) }
    // The signed-in user: the "me" endpoint and the cached user with its profile parts
    single { UserRemoteDataSource(get()) }
    single<UserRepository> { UserRepositoryImplDefinition(this, it) }
    // The site's host (GetSiteUrlUseCase)
    single<SiteRepository> { SiteRepositoryImpl(get()) }
    // The main search screen's reload signal: one relay, so the quick filters reach the screen
    single<UpdateMainScreenSearchRepository> { UpdateMainScreenSearchRepositoryImpl() }
    // The event relay, the dictionaries, the resume list, the profile and the resume
    // endpoints that the screens and managers inject (di/shared/repository/RepositoryModule.kt,
    // which binds some of them too, is not built)
    single<ActionEventSource> { ActionEventSourceImplDefinition(this, it) }
    single<OperatingScheduleRepository> { OperatingScheduleRepositoryImplDefinition(this, it) }
    single<ResumeListRepository> { ResumeListRepositoryImpl(get(named("API_V4_ME_RESUMES"))) }
    single<EducationLevelRepository> { EducationLevelsRepositoryImpl(get(named("API_V4"))) }
    single<ProfileRepository> { ProfileRepositoryImpl(get(named("API_V3")), get(named("API_V4"))) }
    single<CvRepository> { CvRepositoryImpl(get(named("API_V3")), get(named("API_V4")), get()) }
    // The search screen's stories and the count of vacancies recommended to the user
    single<StoriesRepository> { StoriesRepositoryImpl(get(named("API_V4"))) }
    single<VacancyRecommendationsRepository> { VacancyRecommendationsRepositoryImpl(get(named("API_V4"))) }
    // Autoresponse creation (autocreate.json)
    single<AutoresponseRepository> { AutoresponseRepositoryImpl(get(named("API_V4_AUTORESPONSE"))) }
    // Notification settings (the mailing groups), push settings and the feed
    single<NotificationRepository> { NotificationRepositoryDefinition(this, it) }
    // The vacancy use case's search, vacancies, responses and chats
    single<VacancyRepository> { VacancyRepositoryDefinition(this, it) }
    // Responding to a vacancy with a resume (me/response/create.json)
    single<ResponseResumeRepository> { ResponseResumeRepositoryImplDefinition(this, it) }
    // Favourite actions and the favourites list (FavoriteUseCase)
    single<FavoriteRepository> { FavoriteRepositoryImpl(get(named("API_V4"))) }
    // The user's vacancy subscriptions (v5) and the app rating (v3) that the search results use
    single { SubscriptionRepositoryDefinition(this, it) as SubscriptionRepository }
    single<RateUsRepository> { RateUsRepositoryImpl(get(named("API_V3"))) }
    // The dictionaries (stored copy, bundled raw copy, server versions) and the regions by id
    single<ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository> {
        ru.melrivel.app2.shared.repository.dictionary.DictionaryRepositoryImpl(get(named(ru.melrivel.app2.components.storage.SP_NAME_DICTIONARY)), get(named("API_V3")), get(named("API_V4")), androidContext())
    }
    single<ru.melrivel.app2.shared.repository.location.LocationRepository> { ru.melrivel.app2.shared.repository.location.RegionLocationRepository(get(named("API_V3"))) }
    // The rating feedback's close and send results, shared by the feedback screen and the main screen
    single<FeedbackRepository> { FeedbackRepositoryImpl(get(named("API_V3"))) }
    // The deep link waiting for the search results screen (one holder for who sets and who reads it)
    single<HandlerDeepLinkRepository> { HandlerDeepLinkRepositoryImpl() }
    // The company suggest (v4 companies/suggest.json) of the company suggesters
    single<ru.melrivel.app2.shared.repository.company.CompanySuggesterRepository> { ru.melrivel.app2.shared.repository.company.CompanySuggesterRepositoryImpl(get(named("API_V4"))) }
    // The employment-centre banner and its form (v4 employment_center/*.json)
    single<ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepository> {
        ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepositoryImpl(get(named(ru.melrivel.app2.components.network.API_V4_EMPLOYMENT_CENTER)))
    }

}
