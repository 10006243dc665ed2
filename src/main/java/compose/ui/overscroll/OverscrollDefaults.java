/*
 * Defines a 30 dp edge allowance and two clip modifiers. Each clips content to its bounds extended
 * by that allowance on one axis only, while the other axis is clipped to the exact bounds.
 */
package compose.ui.overscroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;

import app.geometry.Rect2;
import app.geometry.Size2;
import app.util.ContextProvider;

import graphics.OutlineShape;

import units.ScreenDensity;

public final class OverscrollDefaults {
    public static final float edgeSizeDp;
    public static final Modifier topEdge;
    public static final Modifier startEdge;

    static {
        // Treated as dp; each outline request converts it to pixels with the current density.
        edgeSizeDp = 30;
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;

        // clip that lets the content overflow vertically by edgeSizeDp
        topEdge = ContextProvider.clip(companion, new OutlineShape() {
            @Override
            public final Outline createOutline(long size, LayoutDirection direction, ScreenDensity density) {
                // Example: at 2 pixels per dp the inflate is 60 px, so a 100 by 200 box clips to
                // the rectangle from (0, -60) to (100, 260).
                float inflate = density.dpToPx(OverscrollDefaults.edgeSizeDp);
                return new Outline.Rectangle(new Rect2(0.0F, -inflate, Size2.getWidth(size), Size2.getHeight(size) + inflate));
            }
        });
        // clip that lets the content overflow horizontally by edgeSizeDp
        startEdge = ContextProvider.clip(companion, new OutlineShape() {
            @Override
            public final Outline createOutline(long size, LayoutDirection direction, ScreenDensity density) {
                // Extends equally on the left and right, whatever the layout direction.
                float inflate = density.dpToPx(OverscrollDefaults.edgeSizeDp);
                return new Outline.Rectangle(new Rect2(-inflate, 0.0F, Size2.getWidth(size) + inflate, Size2.getHeight(size)));
            }
        });
    }
}
