/*
 * Groups the text, surface, button and stroke color sets, each defaulting to a new instance.
 */
package theme

data class ColorsV2 internal constructor(
    val text: TextColors = TextColors(),
    val surface: SurfaceColors = SurfaceColors(),
    val button: ButtonColors = ButtonColors(),
    val stroke: StrokeColors = StrokeColors(),
)
