package bundles

import androidx.core.os.bundleOf

/** A bundle holding this Int under [key], as a destination's argument. */
fun Int.createIntBundle(key: String) = bundleOf(key to this)
