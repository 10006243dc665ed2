/*
 * Provides the company list's four margin sizes in pixels. Each is read from the RecyclerView's
 * resources on first access and kept for later reads.
 */
package ru.melrivel.app2.features.company.ui.utils

import androidx.recyclerview.widget.RecyclerView

internal class CompanyDecorationsHelper(
    private val recyclerView: RecyclerView,
    maxMargin: Int
) {

    /**
     * The lazy delegate delays the resource lookup until first use, after which the cached pixel
     * size is returned.
     */
    val largeMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.company_list_large_margin)
    }

    val mediumMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.company_list_medium_margin)
    }

    val smallMediumMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.company_list_small_medium_margin)
    }

    val smallMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.company_list_small_margin)
    }
}
