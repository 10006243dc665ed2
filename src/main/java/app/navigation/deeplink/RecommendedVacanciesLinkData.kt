package app.navigation.deeplink

/**
 * @param vacancyId идентификатор вакансии, данные по которой нужно запросить
 * @param resumeId идентификатор резюме, по которому необходимо отфильтровать выдачу похожих вакансий
 * @param recommendationType тип рекомендации, по которому необходимо отфильтровать похожие вакансии
 */
data class RecommendedVacanciesLinkData(
    val recommendationType: String? = null,
    val resumeId: String? = null,
    val vacancyId: String? = null,
) : LinkData()
