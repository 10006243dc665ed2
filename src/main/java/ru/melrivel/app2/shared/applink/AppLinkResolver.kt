/*
 * Turns an incoming app link into navigation data and applies it when the link is subscribed to as
 * an Rx Completable. subscribe reads the first two path segments and picks a Single of link data
 * for that path, falling back to unknown-link data. It also derives a region-filter update from
 * the host. The two are chained, switched to the main scheduler and handed as a pair to
 * scenario.applyLinkData before the Completable completes. Errors from either Single reach the
 * emitter, and disposing the Completable disposes the inner subscription.
 */
package ru.melrivel.app2.shared.applink

import android.net.Uri
import android.util.Patterns
import com.google.android.play.core.appupdate.c_2
import deeplink.AutoresponseLinkData
import app.navigation.deeplink.CompanyLinkData
import app.navigation.deeplink.DataFilterUpdate
import ru.melrivel.app2.shared.applink.DispatchAppLinkScenario
import ru.melrivel.app2.shared.applink.FavoriteLinkData
import ru.melrivel.app2.shared.applink.FeedLinkData
import ru.melrivel.app2.shared.applink.MainLinkData
import ru.melrivel.app2.shared.applink.MessagesLinkData
import ru.melrivel.app2.shared.applink.ProfileLinkData
import app.navigation.deeplink.RecommendedVacanciesLinkData
import app.navigation.deeplink.ResponsesLinkData
import deeplink.ResumeCreatingLinkData
import ru.melrivel.app2.shared.applink.ResumeLinkData
import deeplink.ResumeOfferBranchLinkData
import app.navigation.deeplink.ResumeSpecializationLinkData
import deeplink.SearchResultListLinkData
import deeplink.SubscriptionLinkData
import deeplink.SubscriptionListLinkData
import app.navigation.deeplink.ThankYouPageLinkData
import deeplink.UnknownLinkData
import ru.melrivel.app2.shared.applink.VacancyLinkData
import ru.melrivel.app2.shared.applink.ViewsLinkData
import app.navigation.deeplink.WebViewLinkData
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlin.text.b_2
import kotlinx.coroutines.rx2.rxSingle
import schedulers.AppSchedulers

/**
 * Обертка над алгоритмами перенаправления по ссылке.
 */
class AppLinkResolver(
    private val scenario: DispatchAppLinkScenario,
    private val link: Uri
) : CompletableOnSubscribe {

    /**
     * Nothing runs until subscription, and each subscription resolves the same link again from
     * scratch.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        // Определяем тип ссылки для дальнейшей навигации
        val single = if (link != Uri.EMPTY) {
            // Path segments are the parts after the host. For example, in /vacancy/123
            // deepLinkPath is "vacancy" and deepLinkOption is "123".
            with(link.pathSegments) {
                val deepLinkPath: String? = getOrNull(0)
                val deepLinkOption: String? = getOrNull(1)
                // With no path, only a token confirmation query is recognised; every other
                // pathless link opens the main screen.
                if (deepLinkPath == null) {
                    // Подтверждение почты
                    val token = link.getQueryParameter("token")
                    val landing = link.getQueryParameter("landing")
                    // Confirmation needs a non-empty token and landing exactly "confirmation". For
                    // example, ?token=abc&landing=confirmation confirms, while
                    // ?token=&landing=confirmation falls through to MainLinkData.
                    val response = if (token != null && landing == "confirmation" && token.isNotEmpty()) {
                        // After confirm completes, the result of the user's autoresponseRequest
                        // goes to confirmData. An error anywhere in this chain is replaced by the
                        // Single from confirmEmailError, so it does not reach the emitter
                        // directly.
                        scenario.confirmationRepository.confirm(token)
                            .andThen(
                                scenario.userHolder.user.autoresponseRequest()
                                    .map { user -> user }
                            )
                            .flatMap {
                                scenario.confirmData(it)
                            }.onErrorResumeNext { error ->
                                scenario.confirmEmailError(error)
                            }
                    } else {
                        null
                    }
                    response ?: DispatchAppLinkScenario.toSingle(MainLinkData)
                } else {
                    // Several branches below yield null when their option is missing or
                    // non-numeric or a required query parameter is absent; null becomes
                    // unknown-link data further down.
                    when (deepLinkPath) {
                        "responses" -> {
                            // Only a numeric option is accepted. For example, /responses/7 gives
                            // ResponsesLinkData(7), and /responses/abc yields null.
                            deepLinkOption?.toIntOrNull()?.let { response ->
                                DispatchAppLinkScenario.toSingle(ResponsesLinkData(response))
                            }
                        }
                        "search_result_list" -> {
                            // Переход на список вакансий
                            DispatchAppLinkScenario.toSingle(SearchResultListLinkData)
                        }
                        "ml_recommendation" -> {
                            // Absent query parameters stay null and are passed on unparsed.
                            val recommendationType = link.getQueryParameter("recommendation_type")
                            val baseResumeId = link.getQueryParameter("resume_id")
                            val baseVacancyId = link.getQueryParameter("vacancy_id")
                            DispatchAppLinkScenario.toSingle(
                                RecommendedVacanciesLinkData(
                                    recommendationType,
                                    baseResumeId,
                                    baseVacancyId
                                )
                            )
                        }
                        "company_vacancies" -> {
                            // Компания (c региона и без)
                            val id: Int = deepLinkOption?.toIntOrNull() ?: 0
                            val region: Int? =
                                link.getQueryParameter("region_id")?.toIntOrNull()
                            // A missing or non-numeric company id becomes 0 rather than failing,
                            // and an absent or non-numeric region becomes null. For example,
                            // /company_vacancies/x?region_id=5 gives CompanyLinkData(0, 5).
                            DispatchAppLinkScenario.toSingle(CompanyLinkData(id, region))
                        }
                        "recommend_vacancy" -> {
                            DispatchAppLinkScenario.toSingle(RecommendedVacanciesLinkData(null, null, null))
                        }
                        "resume" -> {
                            deepLinkOption?.toIntOrNull()?.let {
                                DispatchAppLinkScenario.toSingle(ResumeLinkData(it))
                            }
                        }
                        "web_view" -> {
                            // Without a url query parameter this branch yields null, so the link
                            // is treated as unknown.
                            link.getQueryParameter("url")?.let {
                                DispatchAppLinkScenario.toSingle(WebViewLinkData(it))
                            }
                        }
                        "autoresponse" -> {
                            DispatchAppLinkScenario.toSingle(AutoresponseLinkData)
                        }
                        "messages" -> {
                            // A numeric option gives MessagesLinkData with that number; otherwise
                            // the link falls back to ResponsesLinkData(null) instead of unknown
                            // data.
                            val response =
                                deepLinkOption?.toIntOrNull()?.let { messages ->
                                    DispatchAppLinkScenario.toSingle(MessagesLinkData(messages))
                                }
                            response ?: DispatchAppLinkScenario.toSingle(ResponsesLinkData(null))
                        }
                        "profile", "my-resume" -> {
                            // Both "profile" and "my-resume" resolve to the same ProfileLinkData.
                            DispatchAppLinkScenario.toSingle(ProfileLinkData)
                        }
                        "feed" -> {
                            DispatchAppLinkScenario.toSingle(FeedLinkData)
                        }
                        "main" -> DispatchAppLinkScenario.toSingle(MainLinkData)
                        "resume_creating" -> {
                            DispatchAppLinkScenario.toSingle(ResumeCreatingLinkData)
                        }
                        "views" -> {
                            val response =
                                deepLinkOption?.toIntOrNull()?.let { views ->
                                    DispatchAppLinkScenario.toSingle(ViewsLinkData(views))
                                }
                            // Unlike most branches, a missing or non-numeric views option falls
                            // back to MainLinkData rather than to unknown-link data.
                            response ?: DispatchAppLinkScenario.toSingle(MainLinkData)
                        }
                        "vacancy" -> {
                            val vacancyLink = { link }
                            val id = deepLinkOption?.let { b_2.Y(it, "-", it) }?.toIntOrNull()
                            // The cases are checked in order. A parsable id opens that vacancy;
                            // any other option text is used as a search query; with no option,
                            // filter parameters are built from the whole link.
                            when {
                                id != null -> {
                                    DispatchAppLinkScenario.toSingle(VacancyLinkData(id))
                                }
                                deepLinkOption != null -> {
                                    // Если в ссылке не id вакансии, переходим через поиск
                                    scenario.withFilterUpdate(
                                        DispatchAppLinkScenario.toSingle(SearchResultListLinkData)
                                    ) {
                                        scenario.updateFilterByQuery(deepLinkOption)
                                    }
                                }
                                else -> {
                                    val searchResult = DispatchAppLinkScenario.toSingle(SearchResultListLinkData)
                                    // c_2.t receives the current link here, whereas the
                                    // search_params branch gives it a link parsed from its url
                                    // parameter.
                                    val params = c_2.t(link)
                                    scenario.withFilterUpdate(searchResult) {
                                        scenario.updateFilterByParams(params)
                                    }
                                }
                            }
                        }
                        "resume_specialization" -> {
                            deepLinkOption?.toIntOrNull()?.let { resumeSpecialization ->
                                DispatchAppLinkScenario.toSingle(
                                    ResumeSpecializationLinkData(resumeSpecialization)
                                )
                            }
                        }
                        "subscription" -> {
                            // Подписки: единичная (с ID) или лист
                            val response =
                                deepLinkOption?.toIntOrNull()?.let { view ->
                                    DispatchAppLinkScenario.toSingle(SubscriptionLinkData(view))
                                }
                            // For example, /subscription/4 gives SubscriptionLinkData(4), while
                            // /subscription or /subscription/all gives SubscriptionListLinkData.
                            response ?: DispatchAppLinkScenario.toSingle(SubscriptionListLinkData)
                        }
                        "favorite" -> {
                            DispatchAppLinkScenario.toSingle(FavoriteLinkData)
                        }
                        "resume_empty_fields" -> {
                            // rxSingle wraps the suspending getLanvoRo call so it fits the Rx
                            // chain, and its result is turned into link data by lanvoRoLinkData.
                            rxSingle {
                                scenario.getLanvoRo()
                            }.flatMap {
                                scenario.lanvoRoLinkData(it)
                            }
                        }
                        "search_params" -> {
                            // Without a url parameter this branch yields null. Otherwise the url
                            // value is parsed as a separate Uri, so its parameters, not the outer
                            // link's, feed the filter update.
                            link.getQueryParameter("url")?.let { url ->
                                val searchParamsLink = Uri.parse(url)
                                val searchResult = DispatchAppLinkScenario.toSingle(SearchResultListLinkData)
                                val params = c_2.t(searchParamsLink)
                                scenario.withFilterUpdate(searchResult) {
                                    scenario.updateFilterByParams(params)
                                }
                            }
                        }
                        "resume_offer_branch" -> {
                            deepLinkOption?.toIntOrNull()?.let {
                                DispatchAppLinkScenario.toSingle(ResumeOfferBranchLinkData(it))
                            }
                        }
                        "thankyoupage" -> {
                            // All four values are optional and passed on as raw strings, so
                            // missing ones stay null.
                            val personId = link.getQueryParameter("person_id")
                            val resumeId = link.getQueryParameter("resume_id")
                            val vacancyId = link.getQueryParameter("vacancy_id")
                            val button = link.getQueryParameter("button")
                            DispatchAppLinkScenario.toSingle(
                                ThankYouPageLinkData(personId, resumeId, vacancyId, button)
                            )
                        }
                        else -> {
                            // После всех проверок если остались ссылки, которые начинаются с http,
                            // то значит это ссылка которую надо показать в вебвью
                            // если нет, то показываем уведомление о неизвестной ссылке
                            val uri = link.toString()
                            // The whole link string, including scheme and query, must match
                            // Patterns.WEB_URL, and that same string is what the web view
                            // receives.
                            if (Patterns.WEB_URL.matcher(uri).matches()) {
                                DispatchAppLinkScenario.toSingle(WebViewLinkData(uri))
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        } else {
            // Uri.EMPTY skips path parsing entirely and ends up as unknown-link data below.
            null
        }
        // Every null result from the branches above lands here, paired with false like the other
        // link data sent to applyLinkData.
        val link1 = single ?: Single.just(Pair(UnknownLinkData, false))
        // The region update depends only on the host, whichever path branch was chosen.
        val host: String? = link.host
        val dataUpdate =
            if (host != null && host.endsWith("jobsite.example")) {
                // The region code is the host with the domain literal removed and the trailing dot
                // stripped. For example, "spb." plus the domain gives "spb", and the bare domain
                // gives an empty string.
                val regionCode =
                    host.replace(
                        "jobsite.example",
                        "",
                        ignoreCase = false
                    ).removeSuffix(".")
                // An empty or "www" code means there is no regional subdomain, so no region lookup
                // is made.
                if (regionCode.isEmpty() || regionCode == "www") {
                    Single.just(DataFilterUpdate(false, null))
                } else {
                    // The region found for the code goes to updateRegion, whose Boolean becomes
                    // the DataFilterUpdate flag; a failed lookup or update errors the whole
                    // Completable.
                    scenario.regionRepository.getRegion(regionCode).flatMap { region ->
                        scenario.updateRegion(region, regionCode, link)
                    }.map {
                        DataFilterUpdate(it, null)
                    }
                }
            } else {
                // Hosts outside the domain, and links with no host at all, get the same no-change
                // update as "www".
                Single.just(DataFilterUpdate(false, null))
            }
        // The region Single is subscribed only after the link-data Single succeeds, so the two run
        // one after the other. applyLinkData then runs on the main scheduler, and an error from
        // either Single skips it.
        val res = link1
            .flatMap { result ->
                dataUpdate.map { update -> Pair(result, update) }
            }.observeOn(AppSchedulers.main())
            .subscribeBy(
                onError = emitter::onError,
                onSuccess = { data ->
                    scenario.applyLinkData(data)
                    emitter.onComplete()
                }
            )
        // Registering the subscription lets disposal of the Completable cancel pending work and
        // keep applyLinkData from running.
        emitter.setDisposable(res)
    }
}
