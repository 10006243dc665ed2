/*
 * Declares one conversion from an Android Bitmap into a map item.
 */
package app.image;

import android.graphics.Bitmap;

import app.map.adapter.MapItem;

public interface BitmapMapper {
    MapItem convert(Bitmap bitmap);
}
