/*
 * Single shared helper that wraps EdgeEffect calls in try/catch. When a call throws, it falls back
 * to an older call or to a neutral value instead.
 */
package compose.ui.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static final EdgeEffectCompat instance = new EdgeEffectCompat();

    public final EdgeEffect create(Context context, AttributeSet attributeSet) {
        EdgeEffect effect;
        try {
            // If the two-argument constructor throws, the effect is built from the context alone,
            // and the attributes are dropped.
            effect = new EdgeEffect(context, attributeSet);
        } catch (Throwable e) {
            effect = new EdgeEffect(context);
        }

        return effect;
    }

    public final float getDistance(EdgeEffect effect) {
        float distance;
        try {
            // Any Throwable from getDistance yields 0.
            distance = effect.getDistance();
        } catch (Throwable e) {
            distance = 0.0F;
        }

        return distance;
    }

    public final float onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        float result;
        try {
            // On failure it falls back to onPull, which returns nothing, so the result is reported
            // as 0.
            result = effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            effect.onPull(deltaDistance, displacement);
            result = 0.0F;
        }

        return result;
    }
}
