package viewmodel

import androidx.lifecycle.LiveData

/**
 * The quick filter row: the badge on its filter button shows how many filters are applied.
 */
interface QuickFilterViewModel {
    val badgeCount: LiveData<Int>
}
