/*
 * Shows one language suggestion as a checkbox row. The base item gets the language id, the click
 * handler and the suggest result. updateSelected brings the checkbox, subtitle and level text in
 * line with the item, and unbind detaches the checkbox listener again.
 */
package app.language2

import android.view.View
import android.widget.TextView
import app.binding.ViewBinding
import formatter.FilterNameFormatter
import app.language.Language
import binding2.CheckboxRowBinding
import search.SuggestResult
import suggest3.BaseSuggestItem

class ForeignLanguageSuggestItem(
    suggestResult: SuggestResult<Language>,
    clickHandler: (Language) -> Unit
) : BaseSuggestItem<Language>(suggestResult.data.id, clickHandler, suggestResult) {
    override val isHighlighted: Boolean get() = false

    override val label: CharSequence get() = title
    val title: String = item.name

    override fun getLayout(): Int = R.layout.checkbox_row
    override fun createViewBinding(view: View): ViewBinding = CheckboxRowBinding.bind(view)

    override fun getTextView(viewBinding: ViewBinding): TextView =
        (viewBinding as CheckboxRowBinding).tvLanguageLevel

    override fun updateSelected(viewBinding: ViewBinding, isSelected: Boolean) {
        val holder = viewBinding as CheckboxRowBinding
        holder.checkBox.apply {
            // The listener is removed before setChecked so a programmatic state change does not
            // fire checkedChangeListener, then reattached.
            setOnCheckedChangeListener(null)
            setChecked(isSelected)
            setOnCheckedChangeListener(checkedChangeListener)
        }

        // A tap anywhere on the row toggles the checkbox, which goes through the reattached
        // listener.
        holder.rootLayout.setOnClickListener { holder.checkBox.toggle() }
        holder.subtitleView.setText(item.name)
        item.languageLevel?.let { holder.tvLanguageLevel.text = FilterNameFormatter.format(it.name) }
        // INVISIBLE rather than GONE keeps the level view's space when the language has no level.
        holder.tvLanguageLevel.visibility =
            if (item.languageLevel == null) View.INVISIBLE else View.VISIBLE
    }

    override fun unbind(viewBinding: ViewBinding) {
        (viewBinding as CheckboxRowBinding).checkBox.apply { setOnCheckedChangeListener(null) }
    }
}
