/*
 * Holds one interval of lazy layout content: per-index key and type functions plus the composable
 * that draws its items. A null key leaves keying to the layout.
 */
package app.lazy2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

@OptIn(ExperimentalFoundationApi::class)
internal class LazyItemInterval(
    override val key: ((index: Int) -> Any)?,
    override val type: ((index: Int) -> Any?),
    val content: ComposableLambdaImpl
) : LazyLayoutIntervalContent.Interval
