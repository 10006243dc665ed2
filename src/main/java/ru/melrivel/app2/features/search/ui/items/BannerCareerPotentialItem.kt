/*
 * Shows career-potential data as a Compose banner inside a view-binding list row and passes taps
 * to the supplied callback. Any other instance of this class is reported as having equal contents,
 * whatever data it holds.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.xwray.groupie.viewbinding.BindableItem
import databinding.BannerCareerPotentialBinding
import lists.ListItem
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.search.R
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData

class BannerCareerPotentialItem(
    private val data: CareerPotentialData,
    private val onClick: () -> Unit
) : ListItem<BannerCareerPotentialBinding>() {

    override fun getLayout(): Int = R.layout.banner_career_potential

    override fun areContentsTheSame(other: ListItem<*>): Boolean {
        return other is BannerCareerPotentialItem
    }

    override fun initializeViewBinding(view: View): BannerCareerPotentialBinding {
        return BannerCareerPotentialBinding.bind(view)
    }

    override fun bind(binding: BannerCareerPotentialBinding, position: Int) {
        with(binding.composeView) {
            // Disposes the composition only when the hosting lifecycle is destroyed, not when the
            // view leaves the window, so rows that scroll off and back keep their composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    CareerPotentialView(data, onClick)
                }
            }
        }
    }
}
