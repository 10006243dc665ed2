package ru.melrivel.app2.features.auth.ui.login

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Plays a short press fade on the view: [onStart] runs as it starts, [onEnd] when it ends. */
fun View.startAnimation(onStart: () -> Unit, onEnd: () -> Unit) {
    startAnimation(AlphaAnimation(1f, 0.5f).apply {
        duration = 150
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = onStart()
            override fun onAnimationEnd(animation: Animation) = onEnd()
            override fun onAnimationRepeat(animation: Animation) = Unit
        })
    })
}
