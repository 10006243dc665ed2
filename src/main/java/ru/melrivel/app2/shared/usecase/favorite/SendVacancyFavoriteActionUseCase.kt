/*
 * Sends one favorite action for a single vacancy to the repository, wrapping the id in a
 * one-element list together with the action's type. On success, the response first passes through
 * an analytics consumer and is then mapped to the Boolean the caller receives. Both helpers
 * receive this use case as a reference.
 */
package ru.melrivel.app2.shared.usecase.favorite

import favoriteanalytics.FavoriteActionSuccessConsumer
import app.apierror.FavoriteActionMapper
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.ApiV4FavoriteActionRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.features.rating.expirement.popup.favorite.AddFavoriteExperiment
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.repository.favorite.FavoriteRepository

class SendVacancyFavoriteActionUseCase(
    private val repository: FavoriteRepository,
    private val analyticWrapper: AnalyticWrapper,
    private val addFavoriteExperiment: AddFavoriteExperiment
) {

    private val tag = SendVacancyFavoriteActionUseCase::class.java.simpleName

    operator fun invoke(
        vacancyId: Int,
        action: ApiV4FavoriteActionType,
        analyticsSource: String? = "VACANCY-PREVIEW_CLICK_FAVORITE",
        analyticsDetail: String? = null
    ): Single<Boolean> {
        // doOnSuccess runs before map, so analytics sees the raw response. A repository error
        // skips both steps and goes straight to the subscriber.
        return repository
            .sendVacancyFavoriteAction(
                ApiV4FavoriteActionRequest(
                    action.actionType,
                    listOf(vacancyId)
                )
            )
            .doOnSuccess(
                FavoriteActionSuccessConsumer(
                    analyticsSource,
                    action,
                    vacancyId,
                    analyticsDetail,
                    this
                )
            )
            .map(FavoriteActionMapper(action, this, vacancyId))
    }
}
