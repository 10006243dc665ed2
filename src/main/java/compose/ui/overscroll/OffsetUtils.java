/*
 * Reduces both coordinates of a packed offset by the same amount, clamped at zero.
 */
package compose.ui.overscroll;

import app.geometry.CornerRadiusKt;
import app.util.ContextProvider;

public final class OffsetUtils {
    /**
     * Example: size 10 with offset (25, 4) gives (15, 0).
     */
    public static final long shrinkOffset(float size, long offset) {
        float offsetX = CornerRadiusKt.getX(offset);
        float shrunkOffsetX = Math.max(0.0F, offsetX - size);

        float offsetY = CornerRadiusKt.getY(offset);
        float shrunkOffsetY = Math.max(0.0F, offsetY - size);

        return ContextProvider.pack(shrunkOffsetX, shrunkOffsetY);
    }
}
