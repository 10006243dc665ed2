/*
 * Provides a button that switches among six visual styles through custom drawable states and can
 * replace its label with a CircularProgressDrawable spinner. At inflation the style is read from
 * the ActionButton styleable, defaulting to PRIMARY_BLUE. Each change to styleState calls
 * refreshDrawableState, which makes onCreateDrawableState merge the matching state attribute for
 * state-list resources. showProgress saves the text, swaps in a one-character span carrying a
 * ProgressSpan, starts the drawable and disables clicks and focus. hideProgress undoes each of
 * those steps, and only it puts the saved text back.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import ru.melrivel.app2.R.styleable

import androidx.appcompat.view.ContextThemeWrapper

import ru.melrivel.app2.R

import to.ProgressDrawableCallback
import to.ProgressSpan

/**
 * The context is wrapped in the ActionButton style before the superclass sees it, so theme
 * attributes resolve against that style.
 */
class ActionButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(
    ContextThemeWrapper(context, R.style.ActionButton),
    attrs,
    R.style.ActionButton
) {

  /**
   * init maps the integer style attribute to a constant by ordinal, so the attribute's values must
   * follow this order; a value past the last ordinal throws.
   */
  enum class StyleState {
    PRIMARY_BLUE, PRIMARY_GRAY, PRIMARY_LIGHT_BLUE, OUTLINE_GRAY,
    NO_BORDERS_BLACK, NO_BORDERS_BLUE;
  }

  companion object {
    /**
     * Each array holds one custom state attribute; onCreateDrawableState merges exactly one of
     * them into the single extra slot it reserves.
     */
    private val primaryBlueState = intArrayOf(R.attr.ab_primary_blue)
    private val primaryGrayState = intArrayOf(R.attr.ab_primary_gray)
    private val primaryLightBlueState = intArrayOf(R.attr.ab_primary_light_blue)
    private val outlineGrayState = intArrayOf(R.attr.ab_outline_gray)
    private val noBordersBlackState = intArrayOf(R.attr.ab_no_borders_black)
    private val noBordersBlueState = intArrayOf(R.attr.ab_no_borders_blue)
  }

  internal val progressDrawable: CircularProgressDrawable = CircularProgressDrawable(this.context).apply {
    setStyle(CircularProgressDrawable.DEFAULT)
    // The spinner radius follows the label size; for example, textSize 40px gives centerRadius 20.
    centerRadius = textSize / 2
    invalidateSelf()
    // The square bounds span radius plus stroke on each side, truncated before doubling: radius 20
    // and stroke 5.5 give 25 * 2 = 50px.
    val progressSize = (centerRadius + strokeWidth).toInt() * 2
    setBounds(0, 0, progressSize, progressSize)
  }
  /**
   * The callback is attached to the drawable only while progress is shown (see showProgress and
   * hideProgress).
   */
  private val progressCallback = ProgressDrawableCallback(this)
  private val progressSpan = ProgressSpan(this)
  private var progressVisible: Boolean = false
  /**
   * Label captured by showProgress and restored by hideProgress; it is kept afterwards rather than
   * cleared.
   */
  private var savedText: CharSequence? = null

  /**
   * Renaming the JVM setter avoids a signature clash with the explicit setStyleState method below.
   */
  @set:JvmName("updateStyleState")
  var styleState: StyleState? = null
    set(value) {
      // Skipping equal values avoids needless drawable-state rebuilds.
      if (field != value) {
        field = value
        // This calls back into onCreateDrawableState, which reads the field that was just
        // assigned.
        refreshDrawableState()
      }
    }

  init {
    val a = context.obtainStyledAttributes(attrs, styleable.ActionButton)
    // A negative value means the style attribute is not set
    styleState = a.getInt(0, -1).takeIf { it >= 0 }?.let { StyleState.values()[it] }
        ?: StyleState.PRIMARY_BLUE
    // The TypedArray is released here and must not be read afterwards.
    a.recycle()
  }

  fun setStyleState(state: StyleState?) {
    styleState = state
  }

  /**
   * Acts only on a real change; showProgress and hideProgress also guard themselves, so repeated
   * direct calls do nothing either.
   */
  fun setProgressVisible(visible: Boolean) {
    if (visible != this.progressVisible) {
      if (visible) {
        showProgress()
      } else {
        hideProgress()
      }
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is requested for the single style state merged below.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    when (styleState) {
      StyleState.PRIMARY_BLUE -> View.mergeDrawableStates(drawableState, primaryBlueState)
      StyleState.PRIMARY_GRAY -> View.mergeDrawableStates(drawableState, primaryGrayState)
      StyleState.PRIMARY_LIGHT_BLUE -> View.mergeDrawableStates(drawableState, primaryLightBlueState)
      StyleState.OUTLINE_GRAY -> View.mergeDrawableStates(drawableState, outlineGrayState)
      StyleState.NO_BORDERS_BLACK -> View.mergeDrawableStates(drawableState, noBordersBlackState)
      StyleState.NO_BORDERS_BLUE -> View.mergeDrawableStates(drawableState, noBordersBlueState)
      // With no style set, the base states are returned unchanged.
      null -> {}
    }
    return drawableState
  }

  fun showProgress() {
    if (progressVisible) {
      return
    }
    // The text is saved before it is replaced; the guard above stops a second call from
    // overwriting the real label with the placeholder.
    savedText = text
    progressDrawable.stop()
    // The spinner takes the text color current at this moment, so it matches the active style when
    // progress starts.
    progressDrawable.setColorSchemeColors(currentTextColor)
    progressDrawable.invalidateSelf()
    progressDrawable.setCallback(progressCallback)
    // A single space gives the span one character to attach to; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
    // span from growing over text inserted at its edges.
    val progressText = SpannableString(" ")
    progressText.setSpan(progressSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = progressText
    progressDrawable.start()
    // Clicks and focus stay off while progress shows and are restored by hideProgress.
    isClickable = false
    isFocusable = false
    progressVisible = true
  }

  fun hideProgress() {
    if (progressVisible) {
      // Undoes showProgress: the animation stops and the callback is detached before the saved
      // label returns.
      progressDrawable.stop()
      isClickable = true
      isFocusable = true
      progressDrawable.setCallback(null)
      progressVisible = false
      text = savedText
    }
  }
}
