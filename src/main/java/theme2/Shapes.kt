/*
 * Set of five corner-based shapes from extraSmall to extraLarge, each defaulting to its
 * ShapeTokens value.
 */
package theme2

import app.compose.shape.CornerBasedShape

data class Shapes(
    val extraSmall: CornerBasedShape = ShapeTokens.extraSmall,
    val small: CornerBasedShape = ShapeTokens.small,
    val medium: CornerBasedShape = ShapeTokens.medium,
    val large: CornerBasedShape = ShapeTokens.large,
    val extraLarge: CornerBasedShape = ShapeTokens.extraLarge
)
