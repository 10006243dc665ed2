/*
 * Gives the feedback screen the app's global navigation actions: every companion function forwards
 * its arguments unchanged to the matching MainFragmentGraphDirections function and returns the
 * NavDirections it builds. No state is kept, and the parameter defaults here apply only to calls
 * made through this class.
 */
package ru.melrivel.app2.ui.screen.app_feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor blocks instances, so callers use the companion functions only.
 */
class FeedbackFragmentDirections private constructor() {
    companion object {
        /**
         * Because query has no default and follows a defaulted parameter, a call that omits
         * fromQuickFilter must name query, e.g. globalActionToRegionSuggest(query = "x").
         */
        fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String): NavDirections {
            return MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)
        }

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections {
            return MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)
        }

        /**
         * With no argument the action is built with page 0.
         */
        fun actionGlobalFavorite(page: Int = 0): NavDirections {
            return MainFragmentGraphDirections.actionGlobalFavorite(page)
        }

        fun actionGlobalNotifications(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalNotifications()
        }

        fun actionGlobalSearch(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalSearch()
        }

        fun actionGlobalProfile(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalProfile()
        }

        fun actionGlobalProfileUnauthorized(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalProfileUnauthorized()
        }

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections {
            return MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)
        }

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections {
            return MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)
        }

        /**
         * Each id defaults to -1 and both flags to false, so actionGlobalCvActivity() passes (-1,
         * -1, false, false).
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections {
            return MainFragmentGraphDirections.actionGlobalCvActivity(
                cvId,
                vacancyId,
                isSendAbAnalytics,
                isAfterRegistration
            )
        }

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections {
            return MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)
        }

        /**
         * singleVacancyMode defaults to true but comes before two required parameters, so leaving
         * it out needs named arguments; availableVacancies may be null and is passed on as is.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections {
            return MainFragmentGraphDirections.actionGlobalVacancyActivity(
                singleVacancyMode,
                availableVacancies,
                targetVacancyId
            )
        }

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections {
            return MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)
        }

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections {
            return MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
        }
    }
}
