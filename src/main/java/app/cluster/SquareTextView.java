/*
 * Text view that measures itself as a square and centers its text in the added space.
 */
package app.cluster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public final class SquareTextView extends TextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public int verticalPadding;
    public int horizontalPadding;

    @Override
    public final void draw(Canvas canvas) {
        // Shifts by half the extra space on the padded axis: measured 40x20 gives side 40,
        // verticalPadding 20 and a shift of 0,10. Integer halving drops a pixel on odd gaps, so a
        // gap of 5 shifts by 2.
        canvas.translate(this.horizontalPadding / 2,this.verticalPadding / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int widthSide = this.getMeasuredWidth();
        int heightSide = this.getMeasuredHeight();
        int sideLength = Math.max(widthSide,heightSide);
        if (widthSide > heightSide) {
            this.verticalPadding = widthSide - heightSide;
            this.horizontalPadding = 0;
        } else {
            this.verticalPadding = 0;
            this.horizontalPadding = heightSide - widthSide;
        }
        this.setMeasuredDimension(sideLength,sideLength);

    }
}
