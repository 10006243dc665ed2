/*
 * Models recommendation sections as a closed hierarchy where every variant carries a title, an
 * optional subtitle and an optional recommendation id, and some add a key such as a vacancy id,
 * resume id or query. Each variant fixes the base sourceName itself, so callers never pass it;
 * ByFilter alone sets it to null.
 */
package app.galdazo

/**
 * sourceName is a plain val filled only by subclass constructors, while the other three are open
 * so data subclasses can override them and include them in equals, hashCode and copy.
 */
internal sealed class RecommendationSection(
    open val title: String,
    open val subtitle: String?,
    open val recommendationId: String?,
    val sourceName: String?,
) {
    data class ForMe(
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "recs_for_you_als")

    data class ByLastResponse(
        val vacancyId: Int,
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "recs_for_last_response")

    data class ByResponses(
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "recs_for_responses")

    /**
     * A null sourceName here means code that reads it must handle a missing source for filter
     * sections.
     */
    data class ByFilter(
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, null)

    data class Personal(
        val resumeId: Int,
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "recs_vacancy_personal")

    // Properties are ordered title, subtitle, resumeId, recommendationId; callers pass resumeId first.
    data class ByResume private constructor(
        override val title: String,
        override val subtitle: String?,
        val resumeId: Int,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "recs_for_resume") {
        // Reorders the arguments into the private primary constructor, so componentN and toString
        // keep the primary order; for example, component3() returns resumeId.
        constructor(
            resumeId: Int,
            title: String,
            subtitle: String?,
            recommendationId: String?,
        ) : this(title, subtitle, resumeId, recommendationId)
    }

    data class VacancyByView(
        override val title: String,
        override val subtitle: String?,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "vacancy_by_views")

    /**
     * query takes part in equality, so two groups with the same title but different queries are
     * unequal.
     */
    data class ByQueryGroup(
        override val title: String,
        override val subtitle: String?,
        val query: String,
        override val recommendationId: String?,
    ) : RecommendationSection(title, subtitle, recommendationId, "custom_query_group")
}
