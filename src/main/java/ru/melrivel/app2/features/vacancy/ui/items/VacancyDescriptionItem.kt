/*
 * Renders a vacancy's details as one list row: HTML description text, chips of skill names, a list
 * of question cards and a formatted date. bind fills each view from the constructor values. The
 * HTML spanner is built on the first bind and kept in the item, while both nested adapters are
 * rebuilt on every bind. Question clicks go to onQuestionClick, and onError is handed to the
 * spanner.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.util.TypedValue
import android.view.View
import app.ui.items3.TitleCardItem
import app.util.buildWithItems
import app.vacancy.viewmodel.VacancyQuestion
import com.google.android.flexbox.FlexboxLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.databinding.ItemVacancyDescriptionBinding
import dates.formatTimestamp
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.ui.lists.items.ChipsItem
import ru.melrivel.app2.components.utils.span.HtmlSpannerFactory
import ru.melrivel.app2.features.vacancy.R
import ui.decoration.IncludingOffsetDecoration
import views.setTextOrGone

/**
 * Only showButton decides whether the questions block is visible, whether or not questions is
 * empty.
 */
class VacancyDescriptionItem(
    val text: String?,
    val skills: List<ProfessionalSkill>,
    val questions: List<VacancyQuestion>,
    val showButton: Boolean,
    val timestamp: Long?,
    val onQuestionClick: (VacancyQuestion) -> Unit,
    val onError: (Throwable, String) -> Unit
) : BindableItem<ItemVacancyDescriptionBinding>() {

    // The item is hidden when there is no description text
    override fun getItemCount(): Int = if (text.isNullOrBlank()) 0 else 1

    override fun getLayout(): Int = R.layout.item_vacancy_description

    override fun initializeViewBinding(view: View): ItemVacancyDescriptionBinding = ItemVacancyDescriptionBinding.bind(view)

    /**
     * Created lazily in bind from the first view context seen, then reused for later binds of this
     * item.
     */
    lateinit var spanner: Ee.a_2

    override fun bind(viewBinding: ItemVacancyDescriptionBinding, position: Int) {
        viewBinding.descriptionText.apply {
            // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the dimension is not
            // converted a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.textSizeVacancyDetails).toFloat()
            )
            setLineHeight(context.resources.getDimensionPixelSize(R.dimen.lineHeightVacancyDetails))
        }

        val ctx = viewBinding.descriptionText.context
        // The isInitialized check keeps one spanner per item across rebinds, and onError is
        // captured when it is created.
        if (!::spanner.isInitialized) spanner = HtmlSpannerFactory.createHtmlSpanner(ctx, onError)

        // A null text leaves the view with no text. Otherwise the parsed result is trimmed of
        // leading and trailing whitespace.
        viewBinding.descriptionText.text = text?.let { spanner.a(it).trim() }

        // The title and the list are hidden together. For example, an empty skills list gives GONE
        // for both.
        viewBinding.skillsTitle.setVisibility(if (skills.isEmpty()) View.GONE else View.VISIBLE)

        viewBinding.skillsList.apply {
            setVisibility(if (skills.isEmpty()) View.GONE else View.VISIBLE)
            // A new adapter is set on each bind and replaces any previous one, so the rows always
            // match the current skills.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                update(
                    buildWithItems(
                        items = skills.map { skill ->
                            ChipsItem(skill.name.hashCode(), skill.name, false, true, null)
                        }
                    )
                )
            }
            layoutManager = FlexboxLayoutManager(context)
            val offset = context.resources.getDimensionPixelSize(R.dimen.offsetNormal)
            // The decoration is added on the view's first bind only, so a rebind keeps one.
            if (itemDecorationCount == 0) addItemDecoration(
                IncludingOffsetDecoration(0, offset, offset, 0, listOf(2131558640))
            )
        }

        viewBinding.questionsLayout.apply {
            setVisibility(if (showButton) View.VISIBLE else View.GONE)
        }

        // Questions are bound even when questionsLayout is hidden, so an empty list just gives an
        // empty adapter.
        viewBinding.questionsList.apply {
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                update(
                    buildWithItems(
                        items = questions.map { question ->
                            TitleCardItem(
                                id = question.hashCode().toLong(),
                                title = question.title,
                                onClick = { onQuestionClick(question) }
                            )
                        }
                    )
                )
            }
            // As with the skills list, the offset decoration is added only when none is present,
            // so rebinding does not stack spacing.
            if (itemDecorationCount == 0) addItemDecoration(
                IncludingOffsetDecoration(
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.previousOffsetNormal),
                    0,
                    0,
                    listOf(2131558709)
                )
            )
        }

        // A null timestamp passes null instead of a formatted string. The pattern comes from the
        // format_timestamp resource.
        viewBinding.dateText.setTextOrGone(
            timestamp?.let {
                formatTimestamp(
                    timestamp = it,
                    format = viewBinding.dateText.resources.getString(R.string.format_timestamp)
                )
            }
        )
    }
}
