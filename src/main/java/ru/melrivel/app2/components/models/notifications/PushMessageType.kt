/*
 * Lists the push categories a notification can name. Each pairs the string matched against a
 * push's "type" with a notification id and a deep-link base uri. PushMessageData uses the base uri
 * as the root when building a push's uri.
 */
package ru.melrivel.app2.components.models.notifications

import android.net.Uri
import androidx.annotation.Keep

@Keep
enum class PushMessageType(
    val typeValue: String,
    val notificationId: Int
) {
    PROFILE("profile", 0),
    RESPONSES("responses", 1),
    VACANCY("vacancy", 2),
    MESSAGES("messages", 3),
    RESUME("resume", 4),
    VIEWS("views", 5),
    SUBSCRIPTION("subscription", 6),
    FAVORITE("favorite", 7),
    FEED("feed", 8),
    MAIN("main", 9),
    RECOMMEND_VACANCY("recommend_vacancy", 10),
    WEB_VIEW("web_view", 11),
    SEARCH_RESULT_LIST("search_result_list", 12),
    SEARCH_PARAMS("search_params", 13),
    AUTORESPONSE("autoresponse", 14),
    RESUME_EMPTY_FIELDS_MOTIVATION("resume_empty_fields", 15),
    ML_RECOMMENDATION("ml_recommendation", 16),
    COMPANY_VACANCIES("company_vacancies", 17),
    RESUME_SPECIALIZATION("resume_specialization", 18),
    RESUME_OFFER_BRANCHES("resume_offer_branch", 19)
    ;

    val uri: Uri = Uri.parse("rabotaru://melrivel.ru/$typeValue")

    companion object
}
