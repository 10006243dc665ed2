/*
 * Linear layout that inflates a checkbox row, reads its title and initial checked state from
 * attributes, and toggles the checkbox when the whole row is clicked. The binding is created
 * lazily on first access, which happens in init when the title is set.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.RabotaCheckBoxBinding
import extensions.applyText

class MelrivelCheckBoxView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.melrivel_checkbox_layout, this)
        RabotaCheckBoxBinding.bind(this)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MelrivelCheckBoxView).run {
            title = getString(R.styleable.MelrivelCheckBoxView_title)
            setChecked(getBoolean(R.styleable.MelrivelCheckBoxView_checked, false))
            recycle()
        }
        setOnClickListener { setChecked(!isChecked()) }
    }

    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) = binding.tvTitle.applyText(value)

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    /**
     * Fires for programmatic setChecked calls and row clicks too, since both change the checkbox
     * itself.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    private fun isChecked(): Boolean = binding.checkBox.isChecked

}
