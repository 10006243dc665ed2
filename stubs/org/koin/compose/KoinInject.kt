// Replacement for koin-compose's koinInject (org.koin.compose; koin-compose needs Koin 3.5, the build uses
// Koin 3.1.6): the instance of T from the started Koin context, remembered across recompositions.
package org.koin.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.core.context.GlobalContext

@Composable
inline fun <reified T : Any> koinInject(): T = remember { GlobalContext.get().get<T>() }
