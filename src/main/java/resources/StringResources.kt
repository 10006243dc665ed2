package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/**
 * The string resource [id], formatted with [formatArgs] when given, as the screens' composables
 * read their texts.
 */
@Composable
@ReadOnlyComposable
fun stringResourceV2(@StringRes id: Int, vararg formatArgs: Any): String =
    stringResource(id, *formatArgs)
