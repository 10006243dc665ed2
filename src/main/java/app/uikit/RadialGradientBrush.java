/*
 * Brush that builds a radial gradient shader from the start and end colors of its Gradient. b
 * pairs those colors with stops 0 and 0.2754 and takes three times the height of the given size as
 * the radius. It passes these, a center packed from (0, 0) and 16 to
 * AnalyticsTracker.createRadialGradient.
 */
package app.uikit;

import app.collections.ListUtils;
import app.geometry.Size2;
import app.graphics.Color;
import app.graphics.ShaderBrush;

import android.graphics.Shader;

import java.util.List;

import ru.melrivel.app2.components.ui.compose.theme.RadialGradientColor;

import app.mapping.AnalyticsTracker;
import app.search.KeyEventUtils;

public final class RadialGradientBrush extends ShaderBrush {

    public final Gradient colors;

    public RadialGradientBrush(Gradient colors) {
        super();
        this.colors = colors;
    }

    @Override
    public final Shader b(long size) {
        RadialGradientColor colors = this.colors.colors;
        List<Color> colorsList = ListUtils.listOf(new Color[]{
                new Color(colors.startColor),
                new Color(colors.endColor)
        });

        float radius = Size2.getHeight(size);
        float k = 3.0F;

        // Example: a height of 40 gives 120; the width of the size is not used.
        float distance = radius * k;
        float left = 0.0F;
        float center = 0.2754F;

        List<Float> offsets = ListUtils.listOf(new Float[]{left, center});

        return AnalyticsTracker.createRadialGradient(
                KeyEventUtils.packFloats(0.0F, 0.0F),
                distance,
                colorsList,
                offsets,
                16
        );
    }
}
