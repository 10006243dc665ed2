/*
 * Static wrappers around two platform calls: setting the spot shadow color of a view's outline,
 * and casting an object to an image decoder source.
 */
package app.dispatch;

import android.graphics.ImageDecoder;
import android.view.View;

public final class ApiHelper {
    public static void setSpotShadowColor(int color, View target) {
        target.setOutlineSpotShadowColor(color);
    }

    public static void toImageSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
