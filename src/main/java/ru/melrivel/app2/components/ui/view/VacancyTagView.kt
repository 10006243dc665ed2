/*
 * Displays a vacancy tag as a card holding a label and an optional icon, coloured by the tag's
 * kind. The enum setter maps each VacancyTagType to a TagAppearance and writes its text, icon and
 * colours into the inflated layout. The Int setter either shows the premium look or hides the
 * whole card. setUnknownTag shows a caller-given label in the primary colours and hides the icon.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.melrivel.app2.components.ui.databinding.LayoutVacancyTagBinding
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.view.VacancyTagType.*

class VacancyTagView : CardView {

    // The layout is inflated and attached to this card on first access. The child views therefore
    // exist only after one of the setters, or the edit-mode preview, has run.
    private val binding: LayoutVacancyTagBinding by lazy {
        LayoutVacancyTagBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        elevation = resources.getDimensionPixelSize(R.dimen.view_vacancy_tag_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.view_vacancy_tag_radius).toFloat()
        if (isInEditMode) {
            setTagType(VacancyTagType.TAG_TYPE_PREMIUM)
        }
    }

    fun setTagType(type: VacancyTagType) {
        // The when is an exhaustive expression over the enum, so each type yields exactly one
        // appearance. Premium and urgent pass their own colour pairs, and the other types keep the
        // primary defaults.
        when (type) {
            TAG_TYPE_HOT -> TagAppearance(2132018877, R.drawable.ic_hot_tag)
            TAG_TYPE_MORE_TWO_JOBS -> TagAppearance(2132018876, R.drawable.ic_more_two_jobs_tag)
            TAG_TYPE_NEW_JOB -> TagAppearance(2132018873, R.drawable.ic_new_job_tag)
            TAG_TYPE_OVERSHARP_TAG -> TagAppearance(2132018875, R.drawable.ic_oversharp)
            TAG_TYPE_PREMIUM -> TagAppearance(2132018874, R.drawable.ic_premium, R.color.content_information, R.color.bg_content_information)
            TAG_TYPE_URGENT -> TagAppearance(2132018848, R.drawable.ic_urgent_tag, R.color.content_critical, R.color.bg_content_critical)
        }.also {
            // The content colour tints both the label and the icon, while the background colour
            // tints only the card.
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it.backgroundColor))
            with(binding.tvTagName) {
                text = context.getString(it.text)
                setTextColor(ContextCompat.getColor(context, it.contentColor))
            }

            with(binding.ivTagImage) {
                // The icon is shown again here because setUnknownTag hides it. Unlike the other
                // two setters, this one leaves the card's own visibility unchanged.
                isVisible = true
                setImageResource(it.icon)
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it.contentColor))
            }
        }
    }

    /**
     * The tag of a snippet by its id: 0 is the promoted vacancy's tag (drawn as premium). The ids
     * of the other tags are not known to this build, so their view is hidden.
     */
    fun setTagType(type: Int) {
        if (type == 0) {
            isVisible = true
            setTagType(TAG_TYPE_PREMIUM)
        } else {
            isGone = true
        }
    }

    fun setUnknownTag(name: String) {
        isVisible = true
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_content_primary))
        with(binding.tvTagName) {
            text = name
            setTextColor(ContextCompat.getColor(context, R.color.content_primary))
        }

        with(binding.ivTagImage) { isGone = true }
    }

    // Holds the string, icon and colour resources for one tag kind. The content and background
    // colours default to the primary pair.
    private data class TagAppearance(
        @StringRes val text: Int,
        @DrawableRes val icon: Int,
        @ColorRes val contentColor: Int = R.color.content_primary,
        @ColorRes val backgroundColor: Int = R.color.bg_content_primary
    )
}
