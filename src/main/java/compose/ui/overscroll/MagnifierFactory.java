/*
 * Creates platform magnifiers with Android's Magnifier API and wraps them so callers can move and
 * zoom them. The factory either uses the plain view constructor or configures a builder. Size,
 * corner radius and elevation are converted from density-independent units to pixels; optional
 * settings are skipped when unspecified. The wrapper shows the magnifier at a source point, and
 * also at an explicit magnifier position when one is given.
 */
package compose.ui.overscroll;

import android.view.View;
import android.widget.Magnifier;

import app.geometry.Offset;
import app.geometry.Size2;
import app.search.KeyEventUtils;
import app.util.DpConverter;

import units.ScreenDensity;

public final class MagnifierFactory implements PlatformMagnifierFactory {
    public static final MagnifierFactory instance = new MagnifierFactory();

    @Override
    public final PlatformMagnifier create(View view, boolean useTextDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, ScreenDensity density, float initialZoom) {
        Magnifier magnifier;

        // When useTextDefault is set, every other argument is ignored.
        if (useTextDefault) {
            magnifier = new Magnifier(view);
            return new MagnifierImpl(magnifier);
        }
        long magnifierSize = density.toSize(size);

        // Converted before the NaN checks below, so those checks see the pixel values.
        cornerRadius = density.toPx(cornerRadius);
        elevation = density.toPx(elevation);
        Magnifier.Builder magnifierBuilder = new Magnifier.Builder(view);

        // 9205357640488583168L marks an unspecified size
        if (magnifierSize != 9205357640488583168L) {
            // Width and height are converted to ints for the builder.
            int asIntSize = DpConverter.toIntPx(Size2.getWidth(magnifierSize));
            int height = DpConverter.toIntPx(Size2.getHeight(magnifierSize));

            magnifierBuilder.setSize(asIntSize, height);
        }
        // A NaN value leaves that builder property at its default.
        if (!Float.isNaN(cornerRadius)) {
            magnifierBuilder.setCornerRadius(cornerRadius);
        }
        if (!Float.isNaN(elevation)) {
            magnifierBuilder.setElevation(elevation);
        }
        if (!Float.isNaN(initialZoom)) {
            magnifierBuilder.setInitialZoom(initialZoom);
        }
        // Clipping is always applied, unlike the optional settings above.
        magnifierBuilder.setClippingEnabled(clippingEnabled);

        magnifier = magnifierBuilder.build();
        return new MagnifierImpl(magnifier);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    public static final class MagnifierImpl extends LegacyMagnifierFactory.BaseMagnifier {
        public MagnifierImpl(Magnifier magnifier) {
            super(magnifier);
        }

        @Override
        public final void update(long sourceCenter, long magnifierCenter, float zoom) {
            // A NaN zoom keeps the current zoom.
            if (!Float.isNaN(zoom)) {
                magnifier.setZoom(zoom);
            }
            // With a specified magnifier center, the four-argument show places the magnifier at
            // that point. Otherwise the two-argument show leaves the placement to the platform.
            if (KeyEventUtils.isSpecified(magnifierCenter)) {
                float sourceCenterX = Offset.getX(sourceCenter);
                float sourceCenterY = Offset.getY(sourceCenter);

                float magnifierCX = Offset.getX(magnifierCenter);
                float magnifierCY = Offset.getY(magnifierCenter);
                magnifier.show(sourceCenterX, sourceCenterY, magnifierCX, magnifierCY);
                return;
            }
            float sourceCenterX = Offset.getX(sourceCenter);
            float sourceCenterY = Offset.getY(sourceCenter);

            magnifier.show(sourceCenterX, sourceCenterY);
        }
    }
}
