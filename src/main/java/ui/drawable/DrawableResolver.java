/*
 * Offers one static call that resolves a Drawable from a Context and a resource id. Both arguments
 * go unchanged to a call chain in the androidx.appcompat.widget package, and the class-level
 * SuppressLint silences the restricted-API lint check.
 */
package ui.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.J_2;

/**
 * Получение экземпляра Drawable по идентификатору ресурса.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableResolver {

    public static Drawable getDrawable(Context context, int drawableId) {
        return J_2.b().d(context, drawableId);
    }
}
