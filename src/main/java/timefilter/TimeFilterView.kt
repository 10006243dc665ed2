package timefilter

import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel

/**
 * View model of the time carousel: the value is the number of days the search looks back.
 */
interface TimeFilterView : BaseCarouselItemViewModel<Int>
