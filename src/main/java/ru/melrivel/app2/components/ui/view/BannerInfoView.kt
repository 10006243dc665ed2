/*
 * Shows a card banner with a title, subtitle, optional icon, close icon, and either two action
 * buttons or one add button. It inflates its layout into itself on first use. Constructor
 * attributes set the texts, visibilities, size and button mode, and their order matters: size
 * state is applied before button state, and both setters end by recomputing button visibility.
 * Size state restyles text, padding, icon size and button styles. Button state picks which buttons
 * show and rebuilds their constraints on the content layout, with results that differ when the
 * size is BIG. Clicks go through stored lambdas that callers replace with the listener setters.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.BannerInfoViewBinding
import views.setTextOrGone
import ru.melrivel.app2.R

/**
 * Баннер
 */
class BannerInfoView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    /**
     * Inflates without attaching, then adds the root to this FrameLayout and binds it. Because it
     * is lazy, the first access (the title assignment in init) triggers inflation, and every later
     * use of a child view goes through this one instance.
     */
    private val binding: BannerInfoViewBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.banner_info_view, this, false).apply {
            addView(this)
        }.run(BannerInfoViewBinding::bind)
    }

    /**
     * Dimension values are read once on first use and reused by the size styling and by the
     * constraint rebuilding.
     */
    private val marginMedium: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_medium)
    }
    private val marginSmallMedium: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_small_medium)
    }
    private val marginSmall: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_small)
    }
    private val marginVerySmall: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_very_small)
    }

    /**
     * Icon side length used only in SMALL size.
     */
    private val smallIconSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.banner_small_icon_size)
    }

    /**
     * Icon side length shared by MEDIUM and BIG sizes.
     */
    private val iconSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.banner_medium_big_icon_size)
    }

    /**
     * No-op defaults, so a click before any setter is called does nothing. The click handlers read
     * these fields at click time.
     */
    private var onCloseClickListener: () -> Unit = {}
    private var onFirstButtonClickListener: () -> Unit = {}
    private var onSecondButtonClickListener: () -> Unit = {}
    private var onAddButtonClickListener: () -> Unit = {}

    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.setTextOrGone(value)
            // The subtitle gets a gap above it only when there is a title to separate it from. For
            // example, null or "  " gives 0, and "Hi" gives marginVerySmall.
            val topMargin = when {
                value.isNullOrBlank() -> 0
                else -> marginVerySmall
            }
            // Layout params are reassigned only when the margin actually differs, because
            // assigning them requests a new layout pass.
            if (((binding.tvSubtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != topMargin) {
                (binding.tvSubtitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topMargin = topMargin
                    binding.tvSubtitle.layoutParams = this
                }
            }
        }

    var subtitle: CharSequence?
        get() = binding.tvSubtitle.text
        set(value) {
            binding.tvSubtitle.setTextOrGone(value)
        }

    var firstButtonText: CharSequence?
        get() = binding.btFirst.text
        set(value) {
            binding.btFirst.text = value
            // While buttonsState is still null, as during init, any non-null text makes the button
            // visible. updateButtonVisibility later reapplies its own rule, where empty text also
            // hides the button.
            binding.btFirst.isVisible = value != null && buttonsState != ButtonState.ADD_BUTTON
        }

    var secondButtonText: CharSequence?
        get() = binding.btSecond.text
        set(value) {
            binding.btSecond.text = value
            binding.btSecond.isVisible = value != null && buttonsState != ButtonState.ADD_BUTTON
        }

    var addButtonText: CharSequence?
        get() = binding.btAdd.text
        set(value) {
            binding.btAdd.text = value
            // The add button shows only in ADD_BUTTON mode, the reverse of the first and second
            // buttons.
            binding.btAdd.isVisible = value != null && buttonsState == ButtonState.ADD_BUTTON
        }

    var iconVisible: Boolean
        get() = binding.ivBannerIcon.isVisible
        set(value) {
            binding.ivBannerIcon.isVisible = value
        }

    var iconCloseVisible: Boolean
        get() = binding.ivClose.isVisible
        set(value) {
            binding.ivClose.isVisible = value
        }

    /**
     * Установка размера элементов
     */
    var state: SizeState? = null
        set(value) {
            // Skips all work when the size is unchanged, so repeated assignments neither restyle
            // nor rebuild constraints.
            if (field != value) {
                field = value
                when (value) {
                    // Borderless blue buttons with zero padding, smaller text, tighter content
                    // padding, and the small icon with a small gap before the text.
                    SizeState.SMALL -> {
                        binding.btFirst.apply {
                            setStyleState(ActionButton.StyleState.NO_BORDERS_BLUE)
                            setPadding(0, 0, 0, 0)
                        }
                        binding.btSecond.apply {
                            setStyleState(ActionButton.StyleState.NO_BORDERS_BLUE)
                            setPadding(0, 0, 0, 0)
                        }
                        binding.tvTitle.setTextAppearance(R.style.B1TextAppearance)
                        binding.tvSubtitle.setTextAppearance(R.style.BannerInfoSubtitle_Small)
                        binding.content.run {
                            setPadding(marginSmallMedium, marginSmall, marginSmallMedium, marginSmall)
                        }
                        binding.ivBannerIcon.run {
                            (layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = smallIconSize
                                width = smallIconSize
                                marginEnd = marginSmall
                                layoutParams = this
                            }
                        }
                    }

                    // Same borderless zero-padding buttons as SMALL, but with medium text, medium
                    // padding on every side and the full-size icon.
                    SizeState.MEDIUM -> {
                        binding.btFirst.apply {
                            setStyleState(ActionButton.StyleState.NO_BORDERS_BLUE)
                            setPadding(0, 0, 0, 0)
                        }
                        binding.btSecond.apply {
                            setStyleState(ActionButton.StyleState.NO_BORDERS_BLUE)
                            setPadding(0, 0, 0, 0)
                        }
                        binding.tvTitle.setTextAppearance(R.style.B1TextAppearance_Medium)
                        binding.tvSubtitle.setTextAppearance(R.style.BannerInfoSubtitle)
                        binding.content.run {
                            setPadding(marginMedium, marginMedium, marginMedium, marginMedium)
                        }
                        binding.ivBannerIcon.run {
                            (layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = iconSize
                                width = iconSize
                                marginEnd = marginMedium
                                layoutParams = this
                            }
                        }
                    }

                    // Filled button styles with no padding override, and a larger title
                    // appearance. Icon and padding match MEDIUM.
                    SizeState.BIG -> {
                        binding.btFirst.setStyleState(ActionButton.StyleState.PRIMARY_LIGHT_BLUE)
                        binding.btSecond.setStyleState(ActionButton.StyleState.PRIMARY_BLUE)
                        binding.tvTitle.setTextAppearance(R.style.T2TextAppearance_Medium)
                        binding.tvSubtitle.setTextAppearance(R.style.BannerInfoSubtitle)
                        binding.content.run {
                            setPadding(marginMedium, marginMedium, marginMedium, marginMedium)
                        }
                        binding.ivBannerIcon.run {
                            (layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = iconSize
                                width = iconSize
                                marginEnd = marginMedium
                                layoutParams = this
                            }
                        }
                    }

                    // A null size leaves the current styling as it is.
                    null -> Unit
                }
                // Button constraints depend on whether the size is BIG, so they are rebuilt for
                // the current button state after every size change.
                updateButtonVisibility(buttonsState)
            }
        }

    /**
     * Установка отображения кнопок
     */
    var buttonsState: ButtonState? = null
        set(value) {
            // Same change check as state, so re-setting the same mode does not rebuild
            // constraints.
            if (field != value) {
                field = value
                updateButtonVisibility(value)
            }
        }

    init {
        // индексы атрибутов из R.styleable.BannerInfoView
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.BannerInfoView)
        // Placeholder text is used only in the layout editor preview. At runtime a missing
        // attribute passes null.
        title = typedArray.getString(10)
            ?: if (isInEditMode) "Title" else null
        subtitle = typedArray.getString(9)
            ?: if (isInEditMode) "Subtitle" else null
        // Button texts are set before the button state, so their final visibility is settled by
        // the buttonsState assignment below.
        firstButtonText = typedArray.getString(4)
        secondButtonText = typedArray.getString(7)
        addButtonText = typedArray.getString(0)
        iconVisible = typedArray.getBoolean(6, false)
        iconCloseVisible =
            typedArray.getBoolean(3, false)
        // A missing attribute reads as -1 and falls back to MEDIUM. Any other value is used as an
        // enum ordinal (2 gives BIG), so it must be below the entry count. At this point
        // buttonsState is still null, so this assignment hides all three buttons.
        state = typedArray.getInt(
            8,
            -1
        ).takeIf { it >= ZERO_INDEX }
            ?.let { SizeState.values()[it] } ?: SizeState.MEDIUM
        // A missing value gives TWO_BUTTONS_HORIZONTAL. The field starts as null and this value is
        // never null, so this always runs updateButtonVisibility with the final size already in
        // place.
        buttonsState = typedArray.getInt(
            2,
            -1
        ).takeIf { it >= ZERO_INDEX }
            ?.let { ButtonState.values()[it] } ?: ButtonState.TWO_BUTTONS_HORIZONTAL
        // The attribute holds a resolved color, with the banner background resource as the
        // default.
        binding.card.setCardBackgroundColor(
            typedArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.banner_info_background)
            )
        )
        // The drawable is read before recycle because the typed array must not be used afterwards.
        val image = typedArray.getDrawable(5)
        typedArray.recycle()
        binding.ivBannerIcon.apply {
            // Falls back to the default banner icon when no drawable attribute is given.
            setImageDrawable(
                image ?: ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_banner_info
                )
            )
        }
        binding.ivClose.apply {
            // Each handler calls the current field value, so later listener setter calls take
            // effect without re-registering.
            setOnClickListener {
                onCloseClickListener.invoke()
            }
        }
        binding.btFirst.apply {
            setOnClickListener {
                onFirstButtonClickListener.invoke()
            }
        }
        binding.btSecond.apply {
            setOnClickListener {
                onSecondButtonClickListener.invoke()
            }
        }
        binding.btAdd.apply {
            setOnClickListener {
                onAddButtonClickListener.invoke()
            }
        }
    }

    /**
     * Установка listener-а на кнопку добавления
     */
    fun setAddButtonClickListener(callback: () -> Unit) {
        // Replaces any earlier callback; only one callback is kept per control.
        onAddButtonClickListener = callback
    }

    /**
     * Установка listener-а на первую кнопку
     */
    fun setFirstButtonClickListener(callback: () -> Unit) {
        onFirstButtonClickListener = callback
    }

    /**
     * Установка listener-а на закрытие
     */
    fun setOnCloseClickListener(callback: () -> Unit) {
        onCloseClickListener = callback
    }

    /**
     * Установка listener-а на вторую кнопку
     */
    fun setSecondButtonClickListener(callback: () -> Unit) {
        onSecondButtonClickListener = callback
    }

    /**
     * Takes a color resource id, unlike the init path, which reads an already resolved color.
     */
    fun setCardBackgroundColor(@ColorRes colorRes: Int) {
        binding.card.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Starts from the content layout's current constraints. It clears only btSecond's start, top
     * and end before reconnecting, so btFirst's top and any edge not touched below keep their
     * earlier values.
     */
    fun updateButtonConstraints(orientation: ButtonOrientation) {
        ConstraintSet().apply {
            clone(binding.content)
            clear(R.id.btSecond, ConstraintSet.START)
            clear(R.id.btSecond, ConstraintSet.TOP)
            clear(R.id.btSecond, ConstraintSet.END)
            when (orientation) {
                ButtonOrientation.HORIZONTAL -> {
                    connect(
                        R.id.btSecond,
                        ConstraintSet.START,
                        R.id.btFirst,
                        ConstraintSet.END,
                        marginSmallMedium
                    )
                    // btSecond sits below the subtitle with a marginSmallMedium gap. btFirst's
                    // vertical position is left as it was.
                    connect(
                        R.id.btSecond,
                        ConstraintSet.TOP,
                        R.id.tvSubtitle,
                        ConstraintSet.BOTTOM,
                        marginSmallMedium
                    )
                    // In BIG size the two buttons link to each other and to both parent edges with
                    // width MATCH_CONSTRAINT, so together they stretch across the row with
                    // marginSmallMedium between them.
                    if (state == SizeState.BIG) {
                        setMargin(R.id.btFirst, ConstraintSet.END, marginSmallMedium)
                        connect(
                            R.id.btFirst,
                            ConstraintSet.END,
                            R.id.btSecond,
                            ConstraintSet.START
                        )
                        connect(
                            R.id.btFirst,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constrainWidth(R.id.btFirst, ConstraintSet.MATCH_CONSTRAINT)
                        constrainWidth(R.id.btSecond, ConstraintSet.MATCH_CONSTRAINT)
                        connect(
                            R.id.btSecond,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                    } else {
                        // Otherwise btFirst's end link and margin are dropped. It wraps its text
                        // after barrierIcon, and btSecond wraps after btFirst and is bounded by
                        // barrierClose.
                        clear(R.id.btFirst, ConstraintSet.END)
                        setMargin(R.id.btFirst, ConstraintSet.END, ZERO_INDEX)
                        connect(
                            R.id.btFirst,
                            ConstraintSet.START,
                            R.id.barrierIcon,
                            ConstraintSet.END
                        )
                        constrainWidth(R.id.btFirst, ConstraintSet.WRAP_CONTENT)
                        connect(
                            R.id.btSecond,
                            ConstraintSet.END,
                            R.id.barrierClose,
                            ConstraintSet.START
                        )
                        constrainWidth(R.id.btSecond, ConstraintSet.WRAP_CONTENT)
                    }
                }

                ButtonOrientation.VERTICAL -> {
                    // Stacks btSecond directly under btFirst with no gap.
                    connect(
                        R.id.btSecond,
                        ConstraintSet.TOP,
                        R.id.btFirst,
                        ConstraintSet.BOTTOM
                    )
                    // In BIG size each button spans the parent from start to end with width
                    // MATCH_CONSTRAINT and an end margin of marginSmallMedium.
                    if (state == SizeState.BIG) {
                        setMargin(R.id.btFirst, ConstraintSet.END, marginSmallMedium)
                        connect(
                            R.id.btFirst,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        connect(
                            R.id.btFirst,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constrainWidth(R.id.btFirst, ConstraintSet.MATCH_CONSTRAINT)
                        connect(
                            R.id.btSecond,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        setMargin(R.id.btSecond, ConstraintSet.END, marginSmallMedium)
                        connect(
                            R.id.btSecond,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constrainWidth(R.id.btSecond, ConstraintSet.MATCH_CONSTRAINT)
                    } else {
                        // Otherwise both buttons wrap their text and start at barrierIcon, one
                        // above the other.
                        clear(R.id.btFirst, ConstraintSet.END)
                        setMargin(R.id.btFirst, ConstraintSet.END, ZERO_INDEX)
                        connect(
                            R.id.btFirst,
                            ConstraintSet.START,
                            R.id.barrierIcon,
                            ConstraintSet.END
                        )
                        constrainWidth(R.id.btFirst, ConstraintSet.WRAP_CONTENT)
                        connect(
                            R.id.btSecond,
                            ConstraintSet.START,
                            R.id.barrierIcon,
                            ConstraintSet.END
                        )
                        constrainWidth(R.id.btSecond, ConstraintSet.WRAP_CONTENT)
                    }
                }
            }
        }.applyTo(binding.content)
    }

    /**
     * Метод для обновления видимости кнопок
     *
     */
    fun updateButtonVisibility(newValue: ButtonState?) {
        // Called from both the state and buttonsState setters. ADD_BUTTON and null leave
        // constraints untouched, because only the two-button modes reposition anything.
        when (newValue) {
            ButtonState.TWO_BUTTONS_HORIZONTAL -> {
                updateButtonConstraints(ButtonOrientation.HORIZONTAL)
                // Null or empty text hides a button even in a two-button mode.
                binding.btFirst.isVisible = !firstButtonText.isNullOrEmpty()
                binding.btSecond.isVisible = !secondButtonText.isNullOrEmpty()
                binding.btAdd.isVisible = false
            }

            ButtonState.TWO_BUTTONS_VERTICAL -> {
                updateButtonConstraints(ButtonOrientation.VERTICAL)
                binding.btFirst.isVisible = !firstButtonText.isNullOrEmpty()
                binding.btSecond.isVisible = !secondButtonText.isNullOrEmpty()
                binding.btAdd.isVisible = false
            }

            ButtonState.ADD_BUTTON -> {
                binding.btFirst.isVisible = false
                binding.btSecond.isVisible = false
                binding.btAdd.isVisible = !addButtonText.isNullOrEmpty()
            }

            else -> {
                // With no button mode, all three buttons are hidden.
                binding.btFirst.isVisible = false
                binding.btSecond.isVisible = false
                binding.btAdd.isVisible = false
            }
        }
    }

    companion object {
        /**
         * Serves both as the lower bound for a valid ordinal read from attributes and as a zero
         * margin.
         */
        private const val ZERO_INDEX = 0
    }

    /**
     * состояние кнопок
     */
    enum class ButtonState {
        /**
         * Declaration order is the ordinal mapping used when reading the integer attribute in
         * init, so reordering changes which mode a layout value selects.
         */
        TWO_BUTTONS_HORIZONTAL,
        TWO_BUTTONS_VERTICAL,
        ADD_BUTTON,
    }

    /**
     * Состояние размера элементов
     */
    enum class SizeState {
        /**
         * Order defines the ordinal mapping for the size attribute, and the default MEDIUM is
         * ordinal 1.
         */
        SMALL,
        MEDIUM,
        BIG,
    }

    enum class ButtonOrientation {
        /**
         * Chosen from the button state by updateButtonVisibility. Because updateButtonConstraints
         * is public, callers can also pass an orientation directly.
         */
        HORIZONTAL,
        VERTICAL,
    }
}
