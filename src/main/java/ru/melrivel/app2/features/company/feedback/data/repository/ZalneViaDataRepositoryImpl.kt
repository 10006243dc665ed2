/*
 * Keeps the draft of one company feedback form in memory: company, position, interaction, three
 * texts and a rating map, each in its own MutableStateFlow that starts as null or an empty map.
 * Each getter hands out its flow typed as a plain Flow, so collectors get the current value at
 * once and then every later change. Each setter replaces one whole value, and the setters need no
 * order between them. The draft lives only in this instance, so screens see the same data only
 * when they use the same instance.
 */
package ru.melrivel.app2.features.company.feedback.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class ZalneViaDataRepositoryImpl : ZalneViaDataRepository {

    /**
     * StateFlow skips a value equal to the current one, so setting the same company twice does not
     * emit again to collectors.
     */
    private val company: MutableStateFlow<CompanyIdName?> = MutableStateFlow(null)
    override fun getCompany(): Flow<CompanyIdName?> = company

    private val position: MutableStateFlow<FeedbackPosition?> = MutableStateFlow(null)
    override fun getPosition(): Flow<FeedbackPosition?> = position

    private val interaction: MutableStateFlow<CompanyInteraction?> = MutableStateFlow(null)
    override fun getInteraction(): Flow<CompanyInteraction?> = interaction

    private val advantages: MutableStateFlow<String?> = MutableStateFlow(null)
    override fun getAdvantages(): Flow<String?> = advantages

    private val disadvantages: MutableStateFlow<String?> = MutableStateFlow(null)
    override fun getDisadvantages(): Flow<String?> = disadvantages

    private val comment: MutableStateFlow<String?> = MutableStateFlow(null)
    override fun getComment(): Flow<String?> = comment

    /**
     * Starts empty rather than null, so readers can treat a missing rating as an empty map.
     */
    private val rating: MutableStateFlow<Map<Int, Int>> = MutableStateFlow(emptyMap())
    override fun getRating(): Flow<Map<Int, Int>> = rating

    override fun setCompany(name: CompanyIdName?) {
        company.value = name
    }

    override fun setPosition(position: FeedbackPosition?) {
        this.position.value = position
    }

    /**
     * The map replaces the old one and is not merged into it, so a caller changing one entry must
     * pass the full map.
     */
    override fun setCompanyRating(rating: Map<Int, Int>) {
        this.rating.value = rating
    }

    override fun setInteraction(interaction: CompanyInteraction?) {
        this.interaction.value = interaction
    }

    override fun setAdvantages(advantages: String?) {
        this.advantages.value = advantages
    }

    override fun setDisadvantages(disadvantages: String?) {
        this.disadvantages.value = disadvantages
    }

    override fun setComment(comment: String?) {
        this.comment.value = comment
    }
}
