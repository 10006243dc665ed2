/*
 * Exposes the app's global navigation actions for the suitable-results activity. Each function
 * forwards its arguments unchanged to the same-named function on MainFragmentGraphDirections and
 * returns the resulting NavDirections. The private constructor prevents instances, so callers use
 * the companion functions directly.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchResultSuitableActivityDirections private constructor() {

  companion object {

    /**
     * Actions that take no arguments simply return the shared graph's directions.
     */
    fun actionGlobalSearch(): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalSearch()


    fun actionGlobalProfile(): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalProfile()


    fun actionGlobalProfileUnauthorized(): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalProfileUnauthorized()


    fun actionGlobalNotifications(): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalNotifications()


    /**
     * When the caller omits page, it defaults to 0 and is still forwarded explicitly.
     */
    fun actionGlobalFavorite(
      page: Int = 0
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalFavorite(page)


    /**
     * The company id is an Int, while the subscription id below is a String.
     */
    fun actionGlobalCompanyActivity(
      companyId: Int
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)


    fun actionGlobalSubscribeVacancyActivity(
      subscribeId: String
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)


    /**
     * @param cvId = -1 Id резюме
     * @param vacancyId = -1 Id вакансии в поиске
     * @param isSendAbAnalytics = false отправлять аналитику по ab тесту или нет
     * @param isAfterRegistration = false флаг, показывающий что экран вызван после регистрации
     */

    fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalCvActivity(cvId,
            vacancyId,
            isSendAbAnalytics,
            isAfterRegistration)


    /**
     * When the caller omits forVacancy, it defaults to false.
     */
    fun actionGlobalLoginActivity(
      forVacancy: Boolean = false
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)


    /**
     * singleVacancyMode defaults to true, but the list and the target id are required. Because the
     * defaulted parameter comes first, a caller who skips it must pass the later arguments by
     * name.
     */
    fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray,
      targetVacancyId: String
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
            availableVacancies, targetVacancyId)


    fun actionGlobalVacancyRespondChatFragment(
      responseId: Int
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)


    /**
     * The params Bundle is forwarded together with the rating type.
     */
    fun actionGlobalRatingActivity(
      ratingType: RatingType,
      params: Bundle
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)


    /**
     * When the caller omits isFromQuickFilter, it defaults to false.
     */
    fun globalActionToRadius(
      isFromQuickFilter: Boolean = false
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)


    /**
     * As with the vacancy action, skipping the leading default fromQuickFilter means query must be
     * passed by name.
     */
    fun globalActionToRegionSuggest(
      fromQuickFilter: Boolean = false,
      query: String
    ): NavDirections =
        ru.melrivel.app2.MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter,
            query)


  }
}
