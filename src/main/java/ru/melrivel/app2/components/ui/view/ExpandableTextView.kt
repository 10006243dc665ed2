/*
 * Vertical layout with a text block collapsed to a set number of lines and, below it, a toggle
 * line that appears only when the text overflows. Both child text views are created in init from
 * the styleable attributes. onMeasure measures the text unclamped first, then clamps it and
 * measures again if it has more lines than allowed. Toggle clicks go to a callback, and the view
 * keeps no expanded state of its own.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.expandableTextViewStyle, R.style.Widget_App2_ExpandableTextView) {

    // region Widget Impl

    private val textView: AppCompatTextView
    private val toggleView: AppCompatTextView

    /**
     * Line limit for the collapsed state, read from collapsedLines with 4 as the default.
     */
    private var maxCollapsedLines: Int = DEFAULT_MAX_COLLAPSE_LINES

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var toggleText: CharSequence?
        get() = toggleView.text
        set(value) {
            toggleView.text = value
        }

    private var onToggleClickListener: () -> Unit = { }

    // endregion

    fun setOnToggleClickListener(callback: () -> Unit) {
        onToggleClickListener = callback
    }

    /**
     * The lambda reads the callback field at click time, so a callback set later still applies;
     * the framework calls this after XML inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        toggleView.setOnClickListener { onToggleClickListener() }
    }

    init {
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, R.attr.expandableTextViewStyle, R.style.Widget_App2_ExpandableTextView)

        maxCollapsedLines = attributes.getInteger(R.styleable.ExpandableTextView_collapsedLines, DEFAULT_MAX_COLLAPSE_LINES);
        // initializing text view
        textView = addTextView(null, attributes.getResourceId(R.styleable.ExpandableTextView_textAppearance, DEFAULT_FLAG)).apply { id = R.id.text }
        // Without a text attribute, edit mode gets a long fixed text and runtime leaves the text
        // null.
        text = attributes.getString(R.styleable.ExpandableTextView_text) ?: if (isInEditMode) {
            "This document has been reviewed by W3C Members and other interested parties and has been endorsed by the Director as a W3C Recommendation. It is a stable document and may be used as reference material or cited as a normative reference from another document. W3C's role in making the Recommendation is to draw attention to the specification and to promote its widespread deployment. This enhances the functionality and interoperability of the Web."
        } else  {
            null
        }

        // initializing toggle view
        toggleView = addTextView({
            val toggleTopMargin = attributes.getDimensionPixelSize(R.styleable.ExpandableTextView_toggleTopMargin, DEFAULT_FLAG)
            it.setMargins(it.leftMargin, toggleTopMargin, it.rightMargin, it.bottomMargin)
        }, attributes.getResourceId(R.styleable.ExpandableTextView_toggleTextAppearance, DEFAULT_FLAG))

        toggleText = attributes.getString(R.styleable.ExpandableTextView_toggleText) ?:
                if (isInEditMode) "Читать далее" else null

        // Runs after the superclass constructor has applied the style, so any padding from XML or
        // the style is replaced with zero.
        setPadding(DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG)

        attributes.recycle()
    }

    /**
     * configure edits the params before generateLayoutParams converts them and the child is added,
     * so children appear in call order: text first, then toggle.
     */
    private fun addTextView(configure: ((LayoutParams) -> Unit)?, textAppearanceId: Int) : AppCompatTextView {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        configure?.invoke(params)
        // The text appearance is applied to the child; a zero id leaves the default text
        // attributes.
        return AppCompatTextView(context, null, 0).also {
            if (textAppearanceId != DEFAULT_FLAG) it.setTextAppearance(context, textAppearanceId)
            addView(it, generateLayoutParams(params))
        }
    }

    /**
     * First pass runs with no line limit and the toggle gone, to learn the full line count. With 4
     * collapsed lines, 3 lines returns after one pass; 6 lines sets maxLines to 4, shows the
     * toggle and measures again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        toggleView.visibility = View.GONE
        textView.maxLines = Integer.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if(textView.lineCount <= maxCollapsedLines) {
            return
        }
        textView.maxLines = maxCollapsedLines
        toggleView.visibility = View.VISIBLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_MAX_COLLAPSE_LINES = 4
    }
}
