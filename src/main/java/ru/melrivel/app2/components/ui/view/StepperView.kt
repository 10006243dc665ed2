/*
 * Shows a vertical stack of an optional title, a text line naming the current step out of the
 * total, and a horizontal row of coloured segments, one per step. The constructor builds these
 * children in that order and reads sizes and colours from styled attributes. It then runs
 * updateSteps once, and only afterwards sets initialized. Later writes to currentStep or maxStep
 * rebuild the text and the segment row through updateSteps, while title only touches its own view.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.melrivel.app2.components.ui.R

class StepperView : LinearLayout {

    private val titleView: AppCompatTextView
    private val stepTextView: AppCompatTextView
    private val stepsLayout: LinearLayout

    @Px private val stepWidth: Int
    @Px private val stepMargin: Int
    @ColorInt private val inactiveColor: Int
    @ColorInt private val activeColor: Int

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            // A null or empty title takes the view out of layout (GONE), so the step text moves to
            // the top.
            titleView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }
    var currentStep: Int = 0
        set(value) {
            field = value
            if(initialized) {
                updateSteps()
            }
        }
    var maxStep: Int = 0
        set(value) {
            field = value
            if(initialized) {
                updateSteps()
            }
        }

    /**
     * Keeps the currentStep and maxStep setters from calling updateSteps while the constructor is
     * still reading attributes. For example, maxStep is still 0 when currentStep is read, so an
     * early update would hide the row only to build it again.
     */
    private var initialized: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attributeSet, 2130969859, 2132083239) {
        orientation = VERTICAL

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StepperView, 2130969859, 2132083239)

        // Each createTextView call adds its view at once, so the children appear in call order:
        // title, step text, then the segment row added below.
        titleView = createTextView(null, typedArray.getResourceId(R.styleable.StepperView_titleTextAppearance, 0))
        title = typedArray.getString(R.styleable.StepperView_title)
            ?: if (isInEditMode) "Edit mode title" else null

        stepTextView = createTextView(
            block = {
                it.setMargins(
                    it.leftMargin,
                    typedArray.getDimensionPixelSize(
                        R.styleable.StepperView_stepTextMarginTop,
                        0
                    ),
                    it.rightMargin,
                    it.bottomMargin
                )
            },
            textAppearanceStyleRes = typedArray.getResourceId(
                R.styleable.StepperView_stepTextAppearance,
                0
            )
        )

        val stepsLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                this.leftMargin,
                typedArray.getDimensionPixelSize(R.styleable.StepperView_stepsViewMarginTop, 0),
                this.rightMargin,
                this.bottomMargin
            )
        }
        stepsLayout = LinearLayout(this.context).apply {
            orientation = HORIZONTAL
        }
        addView(stepsLayout, generateLayoutParams(stepsLayoutParams))

        stepWidth = typedArray.getDimensionPixelSize(
            R.styleable.StepperView_stepWidth,
            context.resources.getDimensionPixelSize(R.dimen.view_stepper_step_width)
        )

        stepMargin = typedArray.getDimensionPixelSize(
            R.styleable.StepperView_stepMargin,
            context.resources.getDimensionPixelSize(R.dimen.view_stepper_step_margin)
        )

        inactiveColor = typedArray.getColor(
            R.styleable.StepperView_inactiveStepColor,
            ContextCompat.getColor(context, 2131099740)
        )

        activeColor = typedArray.getColor(
            R.styleable.StepperView_activeStepColor,
            ContextCompat.getColor(context, 2131099735)
        )

        // In the layout preview the defaults are step 2 of 3, so the text and the row show without
        // any attributes.
        currentStep = typedArray.getInt(R.styleable.StepperView_step, if (isInEditMode) 2 else 0)

        maxStep = typedArray.getInt(R.styleable.StepperView_maxStep, if (isInEditMode) 3 else 0)

        typedArray.recycle()

        // The single update during construction runs once both step values and all colours and
        // sizes are known.
        updateSteps()

        initialized = true
    }

    private fun createTextView(
        block: ((LayoutParams) -> Unit)?,
        @StyleRes textAppearanceStyleRes: Int
    ): AppCompatTextView {
        // The caller's block may change these params before the view is added with them, as the
        // step text does with its top margin.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        block?.invoke(layoutParams)
        return AppCompatTextView(
            ContextThemeWrapper(context, textAppearanceStyleRes),
            null,
            0
        ).also {
            addView(it, generateLayoutParams(layoutParams))
        }
    }

    private fun updateSteps() {
        val currentStep = currentStep
        val maxStep = maxStep

        // The text appears only when 1 ≤ currentStep ≤ maxStep. For example, step 2 of 3 formats
        // R.string.view_stepper_step with 2 and 3, while step 0, a maxStep of 0, or step 4 of 3
        // hide it.
        val stepText = if (currentStep > 0 && maxStep > 0 && currentStep <= maxStep) {
            resources.getString(R.string.view_stepper_step, currentStep, maxStep)
        } else {
            null
        }
        stepTextView.text = stepText
        stepTextView.visibility = if (stepText != null) VISIBLE else GONE

        // The same range test as for the text is used here, so the segment row and the step text
        // are always shown or hidden together.
        if (currentStep > 0 && this.maxStep > 0 && currentStep <= this.maxStep) {
            with(stepsLayout) {
                // Clearing first keeps repeated updates from piling extra segments onto the row.
                removeAllViews()
                // Segments whose index is below currentStep are active. For step 2 of 3, indices 0
                // and 1 get activeColor and index 2 gets inactiveColor.
                for (step in 0 until this@StepperView.maxStep) {
                    View(context)
                        .also {
                            // Width 0 with weight 1 makes all maxStep segments share the row width
                            // equally, and stepWidth is passed as the height.
                            LayoutParams(
                                0,
                                stepWidth
                            ).apply {
                                weight = 1F
                                // Only segments after the first get a left gap of stepMargin, so
                                // the row starts flush with its edge.
                                setMargins(
                                    if (step == 0) 0 else stepMargin,
                                    this.topMargin,
                                    this.rightMargin,
                                    this.bottomMargin
                                )
                            }.also { params ->
                                addView(it, step, params)
                            }
                        }.setBackgroundColor(if (step < currentStep) activeColor else inactiveColor)
                }
                visibility = VISIBLE
                refreshDrawableState()
            }
        } else {
            with(stepsLayout) {
                removeAllViews()
                visibility = GONE
            }
        }
    }
}
