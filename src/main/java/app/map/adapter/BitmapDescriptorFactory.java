/*
 * Implements BitmapMapper by passing the bitmap through X_2.B and wrapping the IconDescriptor it
 * returns.
 */
package app.map.adapter;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.X_2;

import app.image.BitmapMapper;

public final class BitmapDescriptorFactory implements BitmapMapper {

	@Override
	public final BitmapDescriptorWrapper convert(Bitmap bitmap) {
		return new BitmapDescriptorWrapper(X_2.B(bitmap));
	}
}
