/*
 * Turns the result of one Glide load into a single DraneBex value pushed through the emitter. The
 * value holds the stored name, a flag for whether a drawable came back, and the drawable itself or
 * null.
 */
package app.file.load;

import M4.h_2;

import Nb.u_2;

import L4.d_2;

import android.graphics.drawable.Drawable;

import app.dranebex.DraneBex;

import com.bumptech.glide.load.DataSource;

public final class GlideResultListener implements d_2 {

    public final u_2<DraneBex> emitter;

    public final String name;

    public GlideResultListener(u_2<DraneBex> emitter, String name) {
        this.emitter = emitter;
        this.name = name;
    }

    // Load failed: report the name without an image.
    @Override
    public final boolean h(h_2 target) {
        // Failure is still delivered through onSuccess, so subscribers tell the two cases apart by
        // the boolean flag and never receive an error signal.
        this.emitter.onSuccess(new DraneBex(this.name, false, null));
        return true;
    }

    // Resource ready: report the name with the loaded drawable.
    @Override
    public final boolean b(Object resource, Object model, h_2 target, DataSource dataSource, boolean isFirst) {
        // The cast assumes the resource is a Drawable; any other type throws ClassCastException
        // here.
        Drawable drawable = (Drawable) resource;
        this.emitter.onSuccess(new DraneBex(this.name, true, drawable));
        return true;
    }
}
