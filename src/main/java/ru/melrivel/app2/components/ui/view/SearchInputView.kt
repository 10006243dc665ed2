/*
 * Search field built in code from an edit text, a square action container and an accept button,
 * placed in a row by a ConstraintSet. The container holds a favorite button at index 0 and a clear
 * button at index 1. updateActionVisibility shows at most one of them, chosen from the current
 * text and two attribute flags. It runs after every layout, forced on the first, and after every
 * edit through the text watcher. Accept and favorite clicks go to listeners that are dropped when
 * the view leaves the window.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.melrivel.app2.R

class SearchInputView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.searchInputViewStyle) {

    val editText: EditText
    private val acceptButton: ActionButton
    val actionFavorite: ImageButton
    private val actionContainer: FrameLayout

    /**
     * Index of the action child now shown, or -1 when the container is hidden; used to skip
     * updates that change nothing.
     */
    private var visibleChildIndex: Int = -1
    /**
     * False until the first onLayout, which forces the visibility update.
     */
    private var laidOut = false

    private var acceptWhenTextPresent = true
    private var favoriteWhenEmpty = true

    /**
     * Stored and copied into the favorite button's selected state.
     */
    var favorite: Boolean = false
        set(value) {
            field = value
            actionFavorite.isSelected = value
        }

    init {
        // Attributes are read by position, so the indices must follow the order of the
        // SearchInputView styleable; the array is recycled only after every value is extracted.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchInputView, R.attr.searchInputViewStyle, R.style.Widget_App2_SearchInputView)

        val backgroundColor = attributes.getColor(5, UNSET)
        val cornerSize = attributes.getDimension(6, UNSET.toFloat())
        val favoriteDrawable = attributes.getDrawable(4)
        val clearDrawable = attributes.getDrawable(3)
        val initialText = attributes.getString(9)
        val hint = attributes.getString(7)
        val textAppearance = attributes.getResourceId(8, UNSET)
        val acceptActionHint = attributes.getString(2)
        acceptWhenTextPresent = attributes.getBoolean(0, true)
        favoriteWhenEmpty = attributes.getBoolean(1, true)

        attributes.recycle()

        val shapeModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, cornerSize)
            .build()

        background = MaterialShapeDrawable(shapeModel).apply {
            fillColor = ColorStateList.valueOf(backgroundColor)
        }
        // The layout's drawable state merges its children's, so a focused edit text also puts this
        // view in the focused state.
        setAddStatesFromChildren(true)

        editText = EditText(
            ContextThemeWrapper(
                context,
                textAppearance
            )
        ).apply {
            id = R.id.editText
            setBackground(null)
            setText(initialText)
            setHint(hint)
        }.also {
            // Both dimensions 0 (match constraint) let the constraints stretch the edit text from
            // the parent start to the action container and from top to bottom.
            addView(it, LayoutParams(0, LayoutParams.MATCH_CONSTRAINT))
        }

        acceptButton = ActionButton(context).apply {
            id = R.id.searchAccept
            styleState = ActionButton.StyleState.PRIMARY_BLUE
            text = acceptActionHint
        }.also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        val actionButtonSize = resources.getDimensionPixelSize(R.dimen.spacing_l)

        actionContainer = FrameLayout(context).apply {
            id = R.id.searchAction
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            val foregroundResId = outValue.resourceId
            setBackgroundResource(foregroundResId)
            setAddStatesFromChildren(true)
        }.also {
            addView(it, LayoutParams(actionButtonSize, actionButtonSize))
        }

        val actionClear = ImageButton(context).also {
            it.setImageDrawable(clearDrawable)
            it.setBackground(null)
            // Clearing the text fires the watcher, which switches the container back to the
            // empty-text choice.
            it.setOnClickListener {editText.text?.clear() }
        }

        actionFavorite = ImageButton(context).also {
            it.setImageDrawable(favoriteDrawable)
            it.setBackground(null)
        }

        actionFavorite.isSelected = favorite
        // FAVORITE_INDEX and ENTER_INDEX refer to these positions, so the clear button is the one
        // shown when text is present.
        actionContainer.addView(actionFavorite, 0)
        actionContainer.addView(actionClear, 1)

        ConstraintSet().run {
            // clone copies the current children's layout params by id, so every child needs its id
            // set before this point.
            this.clone(this@SearchInputView)

            connect(
                editText.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START, 0
            )
            connect(
                editText.id, ConstraintSet.END,
                actionContainer.id, ConstraintSet.START, 0
            )
            connect(
                editText.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
            )
            connect(
                editText.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
            )

            // The row runs from the end: accept button at the parent end, action container before
            // it, edit text filling the rest.
            connect(
                actionContainer.id, ConstraintSet.END,
                acceptButton.id, ConstraintSet.START, 0
            )
            connect(
                actionContainer.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
            )
            connect(
                actionContainer.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
            )

            connect(
                acceptButton.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END, 0
            )
            connect(
                acceptButton.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
            )
            connect(
                acceptButton.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
            )

            this@SearchInputView.setConstraintSet(this)
        }

        editText.addTextChangedListener(TextChangeListener())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // All action children start visible, so when the first computed index is -1 it equals the
        // initial value and only the force flag hides them.
        updateActionVisibility(force = !laidOut)
        laidOut = true
    }

    /**
     * With text "abc" and acceptWhenTextPresent true, the index is 1 and the clear button shows.
     * With empty text and favoriteWhenEmpty false, it is -1, so every child is gone and so is the
     * container.
     */
    fun updateActionVisibility(force: Boolean) {
        val text = editText.text
        val newVisibleChildIndex = if (acceptWhenTextPresent && text != null && text.length > 0) {
            ENTER_INDEX
        } else if (favoriteWhenEmpty) {
            FAVORITE_INDEX
        } else {
            -1
        }
        if (force || visibleChildIndex != newVisibleChildIndex) {
            visibleChildIndex = newVisibleChildIndex
            with(actionContainer) {
                val childCount = childCount
                for (index in 0 until childCount) {
                    getChildAt(index).visibility = if(index == visibleChildIndex) View.VISIBLE else View.GONE
                }
                val visibility = if (visibleChildIndex != -1) View.VISIBLE else View.GONE
                setVisibility(visibility)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The click listeners are released on detach and must be set again if the view is
        // reattached.
        setOnAcceptClickListener(null)
        setOnFavoriteClickListener(null)
    }

    fun setOnAcceptClickListener(listener: AcceptClickListener?) {
        if (listener == null) {
            acceptButton.setOnClickListener(null)
        } else {
            acceptButton.setOnClickListener {
                val text = editText.text
                // A null editable is passed on as an empty string.
                listener.onAccept(text?.toString() ?: "")
            }
        }
    }

    fun setOnFavoriteClickListener(listener: FavoriteClickListener?) {
        if (listener == null) {
            actionFavorite.setOnClickListener(null)
        } else {
            actionFavorite.setOnClickListener { listener.invoke() }
        }
    }

    /**
     * Only afterTextChanged acts, running the unforced visibility update after each edit.
     */
    inner class TextChangeListener : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateActionVisibility(force = false)
        }

    }

    fun interface AcceptClickListener {
        fun onAccept(query: String)
    }
    fun interface FavoriteClickListener {
        operator fun invoke()
    }

    companion object {
        /**
         * Positions of the favorite and clear buttons inside the action container.
         */
        const val FAVORITE_INDEX = 0
        const val ENTER_INDEX = 1

        const val UNSET = 0
    }
}
