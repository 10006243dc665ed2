/*
 * Pairs a hint with the integer generation it belongs to, using data-class equality.
 */
package app.paging.compat

import androidx.paging.O_2

public data class GenerationalViewportHint(public val generationId: Int, public val hint: O_2) {
}
