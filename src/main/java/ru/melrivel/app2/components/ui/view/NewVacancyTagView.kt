/*
 * A card-shaped tag that shows a label, an icon and colours for one vacancy tag type. The
 * constructor sets elevation and corner radius from dimension resources. setTagType then picks the
 * text, foreground colour, background colour and icon for the given code and applies them through
 * the inflated binding; the foreground colour tints both the text and the icon.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import qn.VacancyTagBinding
import ru.melrivel.app2.R

class NewVacancyTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {

    /**
     * Inflated on first access with this card passed as the parent, so the first setTagType call,
     * or the preview branch, creates it.
     */
    private val binding by lazy {
        VacancyTagBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Elevation
        val elevation = resources.getDimensionPixelSize(R.dimen.vacancy_tag_elevation).toFloat()
        setElevation(elevation)

        // Radius
        setRadius(resources.getDimensionPixelSize(R.dimen.vacancy_tag_corners_radius).toFloat())

        // Only the layout editor takes this branch, and it shows code 0 so the preview has
        // content.
        if (isInEditMode) {
            // render premium tag in preview
            setTagType(0)
        }
    }

    /**
     * Codes 0, 5, 6 and 8 are accepted. For example, 6 gives the student label with black text and
     * icon on white_gray. Any other code throws IllegalArgumentException before the view is
     * changed.
     */
    fun setTagType(tagType: Int) {
        val tagText: String
        val tagFg: Int
        val tagBg: Int
        val tagIcon: Int

        // Each branch must assign all four vals before they are read below. Only code 0 uses the
        // premium colours; the other three share black on white_gray.
        when (tagType) {
            0 -> {
                tagText = context.getString(R.string.vacancy_new_snippet_tag_premium)

                tagFg = ContextCompat.getColor(
                    context,
                    R.color.vacancy_tag_foreground_premium
                )
                tagBg = ContextCompat.getColor(
                    context,
                    R.color.vacancy_tag_background_premium
                )
                tagIcon = R.drawable.ic_new_vacancy_tag_premium
            }
            8 -> {
                tagText = context.getString(R.string.vacancy_tag_disabled)

                tagFg = ContextCompat.getColor(
                    context,
                    R.color.black
                )
                tagBg = ContextCompat.getColor(
                    context,
                    R.color.white_gray
                )
                tagIcon = R.drawable.ic_vacancy_tag_handicapped
            }
            6 -> {
                tagText = context.getString(R.string.vacancy_tag_student)

                tagFg = ContextCompat.getColor(
                    context,
                    R.color.black
                )
                tagBg = ContextCompat.getColor(
                    context,
                    R.color.white_gray
                )
                tagIcon = R.drawable.ic_vacancy_tag_students
            }
            5 -> {
                tagText = context.getString(R.string.vacancy_tag_retiree)

                tagFg = ContextCompat.getColor(
                    context,
                    R.color.black
                )
                tagBg = ContextCompat.getColor(
                    context,
                    R.color.white_gray
                )
                tagIcon = R.drawable.ic_vacancy_tag_retiree
            }
            else -> throw IllegalArgumentException("Unsupported tag type: $tagType")
        }

        binding.run {
            // The background tint goes on the card itself, not on a view in the binding, so the
            // outer this is named here.
            this@NewVacancyTagView.setBackgroundTintList(ColorStateList.valueOf(tagBg))

            textView.text = tagText
            textView.setTextColor(tagFg)

            iconView.setImageResource(tagIcon)
            iconView.setImageTintList(ColorStateList.valueOf(tagFg))
        }
    }
}
