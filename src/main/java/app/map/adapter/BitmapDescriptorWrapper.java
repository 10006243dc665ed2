/*
 * Immutable holder that pairs one IconDescriptor with a map-adapter type.
 */
package app.map.adapter;

import mapmodel.IconDescriptor;

public final class BitmapDescriptorWrapper {

	public final IconDescriptor descriptor;

	public BitmapDescriptorWrapper(IconDescriptor descriptor) {
		this.descriptor = descriptor;
	}
}
