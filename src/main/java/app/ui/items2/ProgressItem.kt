/*
 * A list row showing profile-fill progress: a count label, a circular progress view with a
 * two-colour "progress/max" caption, and two status lines chosen by comparing progress with
 * maxProgress. The constructor hands progress + maxProgress to the base class. The j override
 * matches another item only when all three fields are equal. Binding in r rewrites every view each
 * time the row is bound, so nothing carries over from a previous binding.
 */
package app.ui.items2

import C9.i_2
import E9.a_2
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.ProgressBinding
import ru.melrivel.app2.components.circularprogressview.CustomTypefaceSpan

class ProgressItem(
    val progress: Int,
    val maxProgress: Int,
    val countLabel: String,
) : a_2<ProgressBinding>(progress + maxProgress) {
    override fun g(): Int = R.layout.item_profile_progress

    override fun j(other: i_2<*>): Boolean {
        return other is ProgressItem
                && other.progress == progress
                && other.maxProgress == maxProgress
                && other.countLabel == countLabel
    }

    @SuppressLint("SetTextI18n")
    override fun r(viewBinding: ProgressBinding, position: Int) {
        viewBinding.labelView.text = countLabel
        viewBinding.progressView.setProgress(progress)
        viewBinding.progressView.setMaxProgress(maxProgress)

        // The caption reads the maximum back from the view after setting it, so progress 3 with
        // max 10 gives "3/10".
        val description = SpannableString("$progress/${viewBinding.progressView.getMaxProgress()}")
        // Only the first character is black and the rest is gray; for "3/10" the "3" is black and
        // "/10" is gray.
        description.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val grayColor =
            viewBinding.progressView.context.getColor(R.color.colorGray)
        description.setSpan(
            ForegroundColorSpan(grayColor),
            1,
            description.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val font = viewBinding.progressView.context.getString(R.string.common_font_family)
        val typeface = Typeface.create(font, Typeface.NORMAL)
        // The common font family spans the whole caption, on top of the two colour spans.
        description.setSpan(
            CustomTypefaceSpan(font, typeface),
            0,
            description.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.progressView.text = description

        val context = viewBinding.root.context

        val firstStr: String
        val secondStr: String
        val isValid: Boolean
        // A zero maximum and progress above the maximum both fall to the invalid texts, which hide
        // the caption view.
        when {
            maxProgress == 0 -> {
                firstStr = context.getString(R.string.profile_progress_invalid)
                secondStr = context.getString(R.string.profile_progress_click_to_filling)
                isValid = false
            }
            progress < maxProgress -> {
                // For example, 7 of 10 gives 3 missed points, pluralised through points_missed,
                // and the second line names the full 10.
                val missedPoints = maxProgress - progress
                firstStr = context.getString(
                    R.string.profile_progress_missed_points,
                    context.resources.getQuantityString(
                        R.plurals.points_missed,
                        missedPoints,
                        missedPoints
                    )
                )
                secondStr = context.getString(R.string.profile_progress_fill_for_points, maxProgress)
                isValid = true
            }
            // Completion pluralises maxProgress itself, so 10 of 10 yields the complete message
            // with 10 points.
            progress == maxProgress -> {
                firstStr = context.getString(R.string.profile_progress_complete,
                    context.resources.getQuantityString(
                        R.plurals.points,
                        maxProgress,
                        maxProgress
                    )
                )
                secondStr = context.getString(R.string.profile_progress_invite_and_receive)
                isValid = true
            }
            else -> {
                firstStr = context.getString(R.string.profile_progress_invalid)
                secondStr = context.getString(R.string.profile_progress_click_to_filling)
                isValid = false
            }
        }

        // The two views toggle in opposite directions, so exactly one of progressView and
        // ivResponseCount is visible.
        viewBinding.progressView.isVisible = isValid
        viewBinding.ivResponseCount.isGone = isValid
        viewBinding.firstTextView.text = firstStr
        viewBinding.secondTextView.text = secondStr
    }

    /**
     * Builds the binding from a row view inflated from the layout that g returns.
     */
    override fun v(view: View): ProgressBinding = ProgressBinding.bind(view)
}
