/*
 * A button with six style states, set from an XML attribute or setStyleState and exposed as a
 * custom drawable state so state-list resources can style each variant. Init reads the styleState
 * enum and stores it through state(), which refreshes drawable state only on a change.
 * onCreateDrawableState then merges the matching attribute into the view's states.
 */
package ru.melrivel.app2.components.resources.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import ru.melrivel.app2.components.ui.R

class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.ActionButton
) : AppCompatButton(ContextThemeWrapper(context, R.style.ActionButton), attrs, defStyleAttr) {

    private var state: StyleState? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ActionButton).run {
            // With no attribute the default is PRIMARY_BLUE; an XML value is used as the enum
            // ordinal, e.g. 3 gives OUTLINE_GRAY.
            val index = this.getEnum(R.styleable.ActionButton_styleState, StyleState.PRIMARY_BLUE)
            state(index)
            recycle()
        }
    }

    private fun state(value: StyleState) {
        if (state != value) {
            state = value
            // This makes the view call onCreateDrawableState again, so the new style attribute
            // takes effect.
            refreshDrawableState()
        }
    }

    /**
     * Repeated calls with the same state skip the drawable refresh.
     */
    fun setStyleState(state: StyleState) {
        state(state)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because each branch merges exactly one attribute.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when (state) {
            StyleState.PRIMARY_BLUE -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_BLUE_STATE_SET
            )
            StyleState.PRIMARY_GRAY -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_GRAY_STATE_SET
            )
            StyleState.PRIMARY_LIGHT_BLUE -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_LIGHT_BLUE_STATE_SET
            )
            StyleState.OUTLINE_GRAY -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_OUTLINE_GRAY_STATE_SET
            )
            StyleState.NO_BORDERS_BLACK -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_NO_BORDERS_BLACK_STATE_SET
            )
            StyleState.NO_BORDERS_BLUE -> View.mergeDrawableStates(
                drawableState,
                PRIMARY_NO_BORDERS_BLUE_STATE_SET
            )
            // Called from the superclass constructor before the state is set
            null -> {}
        }
        return drawableState
    }

    private inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T): T {
        // A -1 fallback marks the attribute as unset, so a negative value selects the default.
        return getInt(index, -1).let {
            if (it >= 0) {
                enumValues<T>()[it]
            } else {
                null
            }
        } ?: default
    }

    /**
     * Declaration order matters: the XML enum integer indexes into these constants.
     */
    enum class StyleState {
        PRIMARY_BLUE,
        PRIMARY_GRAY,
        PRIMARY_LIGHT_BLUE,
        OUTLINE_GRAY,
        NO_BORDERS_BLACK,
        NO_BORDERS_BLUE
    }

    /**
     * Each set holds one custom attribute that selectors match to style the corresponding
     * StyleState.
     */
    companion object {
        private val PRIMARY_BLUE_STATE_SET = intArrayOf(R.attr.ab_primary_blue)
        private val PRIMARY_GRAY_STATE_SET = intArrayOf(R.attr.ab_primary_gray)
        private val PRIMARY_LIGHT_BLUE_STATE_SET = intArrayOf(R.attr.ab_primary_light_blue)
        private val PRIMARY_OUTLINE_GRAY_STATE_SET = intArrayOf(R.attr.ab_outline_gray)
        private val PRIMARY_NO_BORDERS_BLACK_STATE_SET = intArrayOf(R.attr.ab_no_borders_black)
        private val PRIMARY_NO_BORDERS_BLUE_STATE_SET = intArrayOf(R.attr.ab_no_borders_blue)
    }
}
