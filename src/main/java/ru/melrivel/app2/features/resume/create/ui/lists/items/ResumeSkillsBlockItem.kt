/*
 * Shows a tappable resume block that lists the user's skills, bound as a Groupie list item. On
 * bind it wires the click callback, then observes the view model's skills and writes them into
 * tvSkills as one comma-separated line. It also gives its base class a view binder and a map that
 * ties the SKILLS autoresponse field to tvSkills.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeSkillsBlockBinding as ResumeSkillsBlockBinding
import kotlin.jvm.optionals.getOrNull
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeSkillsBlockItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeSkillsBlockItemViewModel

class ResumeSkillsBlockItem(
    private val onClick: () -> Unit
) : ItemWithAutoresponseRequiredFields<ResumeSkillsBlockBinding, ResumeSkillsBlockItemViewModelImpl>() {

    private val itemViewModel: ResumeSkillsBlockItemViewModelImpl by viewModel<ResumeSkillsBlockItemViewModelImpl>()

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        ResumeSkillsBlockBinding.bind(holder.itemView).apply {
            root.setOnClickListener { onClick.invoke() }

            // The observed value is optional, and both an absent list and an empty list set the
            // text to null; for example, ["Kotlin", "SQL"] becomes "Kotlin, SQL".
            itemViewModel.getSkills().observe(
                getLifecycleOwner(holder),
                { skills ->
                    tvSkills.text = skills.getOrNull()?.convertSkillsToTextForItemInList()
                }
            )
        }
    }

    // Навыки через запятую или null, если список пуст
    private fun List<String>.convertSkillsToTextForItemInList(): String? =
        ifEmpty { null }?.joinToString(", ")

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_resume_skills_block

    override fun getViewModel() = itemViewModel

    override fun getViewBinder(): (View) -> ResumeSkillsBlockBinding = { ResumeSkillsBlockBinding.bind(it) }

    /**
     * Only one entry is mapped, so SKILLS is the only autoresponse field this item ties to a view.
     */
    override fun getFieldViews(): (ResumeSkillsBlockBinding) -> Map<AutoresponseFieldInResume, TextView> =
        { mapOf(AutoresponseFieldInResume.SKILLS to it.tvSkills) }

}
