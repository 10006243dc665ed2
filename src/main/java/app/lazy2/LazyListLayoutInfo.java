/*
 * Layout contract extending p_2 that gives the item provider, visible items as a
 * LazyListStateHolder, and an EmptyList.
 */
package app.lazy2;

import androidx.compose.foundation.lazy.layout.r_2;

import kotlin.collections.EmptyList;

public interface LazyListLayoutInfo extends androidx.compose.foundation.lazy.layout.p_2 {
    r_2 getItemProvider();

    LazyListStateHolder getVisibleItems();

    EmptyList getEmptyItems();
}
