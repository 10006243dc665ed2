package ru.melrivel.app2.components.ui.intro

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A hint laid over the whole activity: the screen is dimmed with the fill colour, a round hole of
 * the given radius is left over the target view, and the content layout is shown at the top (below
 * the target) or at the bottom. A tap on one of the content's dismiss views closes it. A hint with
 * a display id is shown once: later requests only call the dismissed callback.
 */
@SuppressLint("ViewConstructor")
class IntroView private constructor(
    context: Context,
    private val fillColor: Int,
    private val contentGravity: Int,
    private val target: View?,
    private val radius: Float,
    @LayoutRes private val contentLayoutId: Int,
    private val dismissIds: List<Int>,
    private val displayId: String?,
    private val onDismissed: () -> Unit
) : FrameLayout(context) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val content: View = LayoutInflater.from(context).inflate(contentLayoutId, this, false)

    init {
        // The hole is cut with CLEAR, which needs a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        // Touches outside the content do not reach the screen below.
        isClickable = true
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, contentGravity))
        dismissIds.forEach { id -> content.findViewById<View>(id)?.setOnClickListener { dismiss() } }
    }

    /**
     * Adds the hint over the activity's content, or only reports it dismissed if this display id
     * was shown before.
     */
    fun show(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (displayId != null && prefs.getBoolean(displayId, false)) {
            onDismissed.invoke()
            return
        }
        displayId?.let { prefs.edit().putBoolean(it, true).apply() }
        (activity.window.decorView as ViewGroup).addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        onDismissed.invoke()
    }

    /** Centre of the target in this view's coordinates, or null without a target. */
    private fun targetCenter(): Pair<Float, Float>? {
        val view = target ?: return null
        val own = IntArray(2).also { getLocationInWindow(it) }
        val other = IntArray(2).also { view.getLocationInWindow(it) }
        return Pair(other[0] - own[0] + view.width / 2f, other[1] - own[1] + view.height / 2f)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Content shown at the top starts just below the highlighted target.
        val center = targetCenter()
        val params = content.layoutParams as LayoutParams
        val topMargin = if (center != null && contentGravity == Gravity.TOP) (center.second + radius).toInt() else 0
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            content.layoutParams = params
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(fillColor)
        targetCenter()?.let { (x, y) -> canvas.drawCircle(x, y, radius, clearPaint) }
        super.dispatchDraw(canvas)
    }

    class Builder(private val activity: Activity) {
        private var fillColor: Int = Color.TRANSPARENT
        private var gravity: Int = Gravity.BOTTOM
        private var target: View? = null
        private var radius: Float = 0f
        private var contentLayoutId: Int = 0
        private var dismissIds: List<Int> = emptyList()
        private var displayId: String? = null
        private var onDismissed: () -> Unit = {}

        fun withFillColor(color: Int) = apply { fillColor = color }

        fun withGravity(gravity: Int) = apply { this.gravity = gravity }

        fun withTarget(view: View) = apply { target = view }

        fun withRadius(radius: Float) = apply { this.radius = radius }

        /** [dismissIds] are the ids of the content's views that close the hint. */
        fun withContentView(@LayoutRes layoutId: Int, dismissIds: List<Int>) = apply {
            contentLayoutId = layoutId
            this.dismissIds = dismissIds
        }

        fun withDisplayId(id: String) = apply { displayId = id }

        fun onDismissed(listener: () -> Unit) = apply { onDismissed = listener }

        fun build() = IntroView(
            activity, fillColor, gravity, target, radius, contentLayoutId, dismissIds, displayId, onDismissed
        )
    }

    private companion object {
        const val PREFS_NAME = "intro_view"
    }
}
