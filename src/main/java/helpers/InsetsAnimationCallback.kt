package helpers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * For a view drawn edge to edge: pads it by the system bars and the keyboard, and while the
 * keyboard animates follows it frame by frame instead of jumping at the end.
 *
 * @param dispatchMode WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP (0) or
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE (1)
 */
class InsetsAnimationCallback(dispatchMode: Int) :
    WindowInsetsAnimationCompat.Callback(dispatchMode),
    OnApplyWindowInsetsListener {

    private var view: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    private var animatingIme = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastInsets = insets
        // During a keyboard animation onProgress sets the padding.
        if (!animatingIme) applyPadding(v, insets)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) animatingIme = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        view?.let { applyPadding(it, insets) }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animatingIme && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            animatingIme = false
            val v = view
            val insets = lastInsets
            if (v != null && insets != null) applyPadding(v, insets)
        }
    }

    private fun applyPadding(v: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }
}
