/*
 * Binds a resume to a list row: the job title or a fallback string, an info line that joins first
 * name, surname and a positive salary, a round photo, and a radio button. A Boolean payload
 * updates only the stored checked flag and the radio button; any other payload causes a full bind.
 * Taps on the click area call onEdit, and taps on the row root call onSelect. All items share one
 * salary formatter built once in the companion object.
 */
package adapters2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.viewbinding.BindableItem
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import itembindings.ResumeItemBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import locale.LocaleProvider
import ru.melrivel.app2.components.models.resume.Resume

/**
 * Resume list item: a radio button, a photo, a title and an info line
 * with name and salary.
 */
class ResumeItem(
    val resume: Resume,
    private var checked: Boolean,
    private val onEdit: () -> Unit,
    private val onSelect: () -> Unit
) : BindableItem<ViewBinding>(resume.id?.toLong() ?: 0L) {

    val resumeId: Int? = resume.id

    override fun getLayout(): Int = 2131558717

    override fun isSameAs(other: Item<*>): Boolean {
        // Matches on equality of the whole resume, not just its id.
        return other is ResumeItem && other.resume == resume
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as ResumeItemBinding

        val jobTitle: String? = resume.position
        // Only a null position shows the fallback string; an empty one is shown as it is.
        viewBinding.title.text = jobTitle ?: viewBinding.title.context.getString(2132018570)

        // With both names and a salaryFrom of 150000, the text is the first name, a space, the
        // surname, a comma, the salary label, a space, 150000 grouped by thousands, a non-breaking
        // space and the currency sign. Blank names leave out both their text and their separator.
        val infoText: String = buildString {
            val firstName = resume.firstName
            if (firstName != null && firstName.isNotBlank()) {
                append(firstName)
            }
            val surname = resume.surname
            if (surname != null && surname.isNotBlank()) {
                if (isNotEmpty()) append(" ")
                append(surname)
            }

            // toInt truncates any fraction, and a zero or negative value drops the whole salary
            // part.
            val salary = resume.salaryFrom
                ?.toInt()
                ?.takeIf { it > 0 }
                ?.let { numberFormat.format(it) }
            if (salary != null) {
                if (isNotEmpty()) append(", ")
                append(viewBinding.info.resources.getString(2132018594))
                append(" ")
                append(salary)
                // The non-breaking space keeps the amount and the currency sign on the same line.
                append("\u00A0")
                append(resume.currencySign)
            }
        }
        viewBinding.info.text = infoText
        // Hidden when there is neither a non-blank name nor a positive salary.
        viewBinding.info.visibility = if (infoText.isNotBlank()) View.VISIBLE else View.GONE

        Glide.with(viewBinding.photo)
            .load(resume.photo?.urlSmall ?: resume.photo?.urlOriginal)
            .circleCrop()
            .placeholder(2131231380)
            .into(viewBinding.photo)

        // checked holds either the constructor value or the last Boolean payload, so full rebinds
        // keep a selection made through a payload.
        viewBinding.radioButton.isChecked = checked

        viewBinding.clickArea.setOnClickListener { onEdit() }
        viewBinding.root.setOnClickListener { onSelect() }
    }

    override fun bind(viewBinding: ViewBinding, position: Int, payloads: List<Any>) {
        viewBinding as ResumeItemBinding
        // Only the first payload is checked. An empty list gives null, which leads to a full bind.
        val payload = payloads.firstOrNull()
        if (payload is Boolean) {
            checked = payload
            viewBinding.radioButton.isChecked = payload
        } else {
            bind(viewBinding, position)
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        // id tracks the view being looked up, so the exception names the first missing child. The
        // root must be a ConstraintLayout.
        var id = 2131362131
        val radioButton = ViewBindings.findChildViewById(view, 2131362131) as AppCompatRadioButton?
        if (radioButton != null) {
            id = 2131362599
            val photo = ViewBindings.findChildViewById(view, 2131362599) as AppCompatImageView?
            if (photo != null) {
                id = 2131363363
                val info = ViewBindings.findChildViewById(view, 2131363363) as AppCompatTextView?
                if (info != null) {
                    id = 2131363418
                    val clickArea = ViewBindings.findChildViewById(view, 2131363418) as AppCompatTextView?
                    if (clickArea != null) {
                        id = 2131363488
                        val title = ViewBindings.findChildViewById(view, 2131363488) as AppCompatTextView?
                        if (title != null) {
                            return ResumeItemBinding(view as ConstraintLayout, radioButton, photo, info, clickArea, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Built once when the class initializes, using the locale current at that moment. Later
         * locale changes do not reach it.
         */
        private val numberFormat: DecimalFormat

        init {
            val symbols = DecimalFormatSymbols(LocaleProvider.current()).apply {
                decimalSeparator = '\u00A0'
            }
            // The pattern groups the integer part in threes with the locale's grouping separator
            // and allows at most one fraction digit.
            numberFormat = DecimalFormat("###,###.#", symbols)
        }
    }
}
