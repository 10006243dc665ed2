/*
 * Renders one selectable resume row in a Groupie list. bind fills in the position, an info line
 * built from the name and formatted salary, the radio-button state and a circular photo, and sends
 * row clicks to onSelected. createBinding resolves the four child views, and one shared
 * amountFormat formats salaries for every item.
 */
package resume.adapter

import com.xwray.groupie.Item
import ru.melrivel.app2.R
import views.setTextOrGone
import androidx.viewbinding.ViewBinding
import app.ui.bindable.BindableItem
import kotlin.Function0
import locale.LocaleProvider
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.melrivel.app2.components.models.resume.Resume
import bindings.ResumeItemBinding

/**
 * A null resume id becomes item id 0, so all resumes without ids share one id.
 */
class ResumeItem(
    private val resume: Resume,
    private val selected: Boolean,
    private val onSelected: Function0<Unit>
) : BindableItem(resume.id?.toLong() ?: 0L) {

    override val layoutId = R.layout.resume_item
    /**
     * Content equality includes selected, so toggling selection makes the differ rebind the row
     * even when the resume is unchanged.
     */
    override fun isSameContent(other: Item<*>): Boolean =
        other is ResumeItem && other.resume == resume && other.selected == selected

    /**
     * Identity rests on resume id alone, so an edited resume still counts as the same row.
     */
    override fun isSameItem(other: Item<*>): Boolean =
        other is ResumeItem && other.resume.id == resume.id

    override fun bind(binding: ViewBinding, position: Int) {
        with(binding as ResumeItemBinding) {
            tvPosition.setTextOrGone(resume.position)

            tvInfo.apply {
                val resources = resources
                // Example: a first name, a surname and salaryFrom 50000 give "First Surname,
                // <label_salary_full> 50,000", then a no-break space and currencySign; the
                // grouping character comes from the API locale, and blank or null names are
                // skipped.
                tvInfo.setTextOrGone(buildString {
                    resume.firstName?.let {
                        if (!it.isBlank()) {
                            append(it)
                        }
                    }
                    resume.surname?.let {
                        if (!it.isBlank()) {
                            // Separators are added only after existing text, so a missing name
                            // never leaves a leading space or comma.
                            if (isNotEmpty()) append(" ")
                            append(it)
                        }
                    }
                    // The salary part is dropped when salaryFrom is null or not above zero after
                    // conversion to Int.
                    resume.salaryFrom
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let(amountFormat::format)
                        ?.let {
                            if (isNotEmpty()) append(", ")
                            append(resources.getString(R.string.label_salary_full))
                            append(" ")
                            append(it)
                            append("\u00A0")
                            append(resume.currencySign)
                        }
                })
            }

            rbSelect.isChecked = selected
            root.setOnClickListener { onSelected() }

            // Prefers the small photo URL over the original, crops the image to a circle and shows
            // the default avatar as the placeholder.
            with(
                Glide
                    .with(ivPhoto)
                    .load(resume.photo?.urlSmall ?: resume.photo?.urlOriginal)
                    .circleCrop()
            ) {
                placeholder(R.drawable.ic_rec_av_default)
            }.into(ivPhoto)
        }
    }

    /**
     * Looks up the photo, radio button, info and position views in that order and returns the
     * binding only when all four exist; the root must be a ConstraintLayout.
     */
    override fun createBinding(view: View): ViewBinding {
        // The id of the first missing child view goes into the error message
        var id = R.id.id_7f0a032e
        val ivPhoto = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
        if (ivPhoto != null) {
            id = R.id.id_7f0a0465
            val rbSelect = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
            if (rbSelect != null) {
                id = R.id.id_7f0a0622
                val tvInfo = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                if (tvInfo != null) {
                    id = R.id.id_7f0a06a0
                    val tvPosition = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                    if (tvPosition != null) {
                        return ResumeItemBinding(view as ConstraintLayout, ivPhoto, rbSelect, tvInfo, tvPosition)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Built once with the API locale when the class is initialized, so a later locale change does
     * not alter it.
     */
    private companion object {
        @JvmStatic
        val amountFormat: DecimalFormat = DecimalFormat(
            "###,###.#",
            DecimalFormatSymbols(LocaleProvider.getApiLocale()).apply {
                decimalSeparator = '\u00A0'
            }
        )
    }
}
