/*
 * Copies each frame of a ValueAnimator into a CircularProgressView's progress and redraws the
 * view.
 */
package ui.progress

import android.animation.ValueAnimator
import ru.melrivel.app2.components.circularprogressview.CircularProgressView

class CircularProgressAnimationListener  ( view1: CircularProgressView) : ValueAnimator.AnimatorUpdateListener {
		val  view : CircularProgressView
	

	
	init {
		this.view = view1
	}

	public override fun onAnimationUpdate(animator: ValueAnimator) {
		// The animated value goes through its string form, so it must print as a parseable float;
		// otherwise toFloat throws NumberFormatException.
		this.view.progress = animator.animatedValue.toString().toFloat()
		this.view.invalidate()
	}
}
