/*
 * Set of fifteen text styles in display, headline, title, body and label groups, each with large,
 * medium and small sizes, each defaulting to the matching TypographyTokens entry. As a data class
 * it compares, hashes and copies over all fifteen styles. copyWith offers a narrower copy that
 * replaces only the two body styles it accepts. toString is overridden to list every style by name
 * in declaration order.
 */
package theme2

import app.compose.tokens.TypographyTokens
import app.text.paragraph.TextStyle

data class Typography(
    val displayLarge: TextStyle = TypographyTokens.displayLarge,
    val displayMedium: TextStyle = TypographyTokens.displayMedium,
    val displaySmall: TextStyle = TypographyTokens.displaySmall,
    val headlineLarge: TextStyle = TypographyTokens.headlineLarge,
    val headlineMedium: TextStyle = TypographyTokens.headlineMedium,
    val headlineSmall: TextStyle = TypographyTokens.headlineSmall,
    val titleLarge: TextStyle = TypographyTokens.titleLarge,
    val titleMedium: TextStyle = TypographyTokens.titleMedium,
    val titleSmall: TextStyle = TypographyTokens.titleSmall,
    val bodyLarge: TextStyle = TypographyTokens.bodyLarge,
    val bodyMedium: TextStyle = TypographyTokens.bodyMedium,
    val bodySmall: TextStyle = TypographyTokens.bodySmall,
    val labelLarge: TextStyle = TypographyTokens.labelLarge,
    val labelMedium: TextStyle = TypographyTokens.labelMedium,
    val labelSmall: TextStyle = TypographyTokens.labelSmall
) {
    /**
     * Replaces only bodyLarge and bodySmall and carries the other thirteen styles over unchanged;
     * for example, copyWith(bodySmall = s) keeps the current bodyLarge and swaps only bodySmall.
     * Use the generated copy to change any other style.
     */
    fun copyWith(
        bodyLarge: TextStyle = this.bodyLarge,
        bodySmall: TextStyle = this.bodySmall
    ): Typography {
        return Typography(
            displayLarge = this.displayLarge,
            displayMedium = this.displayMedium,
            displaySmall = this.displaySmall,
            headlineLarge = this.headlineLarge,
            headlineMedium = this.headlineMedium,
            headlineSmall = this.headlineSmall,
            titleLarge = this.titleLarge,
            titleMedium = this.titleMedium,
            titleSmall = this.titleSmall,
            bodyLarge = bodyLarge,
            bodyMedium = this.bodyMedium,
            bodySmall = bodySmall,
            labelLarge = this.labelLarge,
            labelMedium = this.labelMedium,
            labelSmall = this.labelSmall
        )
    }

    /**
     * Overrides the generated toString but keeps the same name=value form, listing all fifteen
     * styles in constructor order.
     */
    override fun toString(): String {
        return ("Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium) +
                ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge +
                ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall +
                ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium +
                ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge +
                ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" +
                this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ")"
    }
}
