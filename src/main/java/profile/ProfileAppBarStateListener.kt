/*
 * Changes the bottom margin of the profile title when the app bar changes state, and passes every
 * state on to the fragment's view model. The expanded and collapsed states take their margins from
 * dimension resources, and any other state keeps the current margin.
 */
package profile

import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.melrivel.app2.features.profile.R
import ru.melrivel.app2.features.profile.ui.NewProfileFragment
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener

class ProfileAppBarStateListener(
    private val fragment: NewProfileFragment,
) : AppBarStateChangeListener() {
    init {
        // The starting state is IDLE, which is neither expanded nor collapsed.
        currentState = State.IDLE
    }

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        fragment.apply {
            // For IDLE, the current bottomMargin is reused, or 0 if the title's params carry no
            // margins.
            val marginBottom = when (state) {
                State.EXPANDED -> resources.getDimensionPixelSize(R.dimen.profileTitleMarginBottom)
                State.COLLAPSED -> resources.getDimensionPixelSize(R.dimen.profileTitleSmallMarginBottom)
                else -> binding.profileTitle.layoutParams.let {
                    (it as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                }
            }
            // The params are cast to CollapsingToolbarLayout.LayoutParams without a check, so this
            // throws ClassCastException if the title has a different parent type. Assigning the
            // params again makes the view request a new layout.
            binding.profileTitle.layoutParams =
                (binding.profileTitle.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                    bottomMargin = marginBottom
                }
            // The view model is called after the margin update, for every state.
            viewModel.onAppBarStateChanged(state)
        }
    }
}
