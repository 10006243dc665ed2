/*
 * A vertical header that inflates its title and subtitle labels into itself and fills them from
 * XML attributes. Setting either text through its property hides that label when the text is
 * empty.
 */
package ru.melrivel.app2.features.resume.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.ResumeScreenHeaderBinding
import ru.melrivel.app2.features.resume.create.R
import viewutils.setLabelTextOrHideIfEmpty

class ResumeScreenHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    /**
     * Inflating with this view as parent attaches the layout's views directly to the header; the
     * lazy block first runs on the init block's title assignment.
     */
    private val binding: ResumeScreenHeaderBinding by lazy {
        ResumeScreenHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) = setLabelTextOrHideIfEmpty(binding.tvTitle, value)

    var subtitle: CharSequence?
        get() = binding.tvSubtitle.text
        set(value) = setLabelTextOrHideIfEmpty(binding.tvSubtitle, value)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ResumeScreenHeaderView).also {
            // Styleable index 1 holds the title, index 0 the subtitle
            title = it.getString(1)
            subtitle = it.getString(0)
            it.recycle()
        }
        orientation = VERTICAL
    }
}
