/*
 * Renders a cluster marker as a Bitmap. The constructor inflates a layout whose first child is a
 * RotationLayout holding a text view, gives the root a LayeredDrawable background and styles the
 * text. createIcon then measures, lays out and draws that same view tree into a new bitmap. The
 * views are built once and reused, so each createIcon call captures whatever text and state they
 * hold at that moment.
 */
package app.cluster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

public final class ClusterIconFactory {

    public final Context context;
    public final ViewGroup container;
    public final RotationLayout rotationLayout;

    public View iconView;
    public TextView textView;


    public ClusterIconFactory(Context context) {
        // контекст
        this.context = context;

        // create the two-layer background drawable.
        LayeredDrawable layeredDrawable = new LayeredDrawable(context);

        // rotation layout is for draw +text icon.
        @SuppressLint("InflateParams") ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(2131558432,null);
        // Must be assigned before setBackground runs below, because setBackground reads
        // this.container rather than the local variable.
        this.container = container;
        RotationLayout rotationLayout = (RotationLayout) container.getChildAt(0);
        this.rotationLayout = rotationLayout;

        // +text view
        View child = rotationLayout.findViewById(R.id.text_1);
        // Stays null if no view with that id exists, which is why the text style is applied only
        // behind a null check.
        this.textView = (TextView)child;

        // set color
        layeredDrawable.overlayColor = -1;

        // set bg
        this.setBackground(layeredDrawable);

        // set text style
        TextView textView =  this.textView;
        if (textView != null) {
            textView.setTextAppearance(context, 2132084037);
        }
    }

    // return cluster draw Bitmap
    public final Bitmap createIcon() {
        // create Layout height and width
        ViewGroup container = this.container;
        // UNSPECIFIED with size 0 lets the container take its natural content size; a width or
        // height of 0 then makes Bitmap.createBitmap throw.
        final int unspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspec, unspec);

        // init layout and Bitmap
        final int w = container.getMeasuredWidth();
        final int h = container.getMeasuredHeight();
        container.layout(0,0,w,h);
        Bitmap bitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);

        // set Canvas and draw
        Canvas canvas = new Canvas(bitmap);
        container.draw(canvas);

        return bitmap;
    }

    // set cluster bg
    public final void setBackground(Drawable drawable) {
        View child = this.container;
        // The drawable's padding is copied onto the container so the text sits inside the
        // background's inset area; with a LayeredDrawable that padding is the bottom layer's.
        child.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            child.setPadding(left, top, right, bottom);
        } else {
            child.setPadding(0,0,0,0);
        }
    }

}
