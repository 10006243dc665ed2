package res

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * The resources of the current composition's context.
 */
@Composable
@ReadOnlyComposable
fun resources(): Resources = LocalContext.current.resources
