package app.navigation.deeplink

/**
 * @param resumeId идентификатор резюме, полученный из диплинка
 * @param personId идентификатор соискателя, полученный из диплинка
 * @param vacancyId идентификатор вакансии, полученный из диплинка
 * @param button идентификатор места откуда пришел пользователь при переходе на страницу
 */
data class ThankYouPageLinkData(
    val personId: String? = null,
    val resumeId: String? = null,
    val vacancyId: String? = null,
    val button: String? = null
) : LinkData()
