package callbacks

import ru.melrivel.app2.features.search.ui.main.SearchFragment

/**
 * Reports the popular professions carousel as shown each time it is bound.
 */
class CarouselBindListener(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPopularProfessionsShow()
    }
}
