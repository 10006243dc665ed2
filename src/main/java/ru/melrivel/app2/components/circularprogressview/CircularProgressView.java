/*
 * All progress state lives in one float field that setProgress(float) sets before redrawing.
 * setProgress(int) either calls it directly or starts a ValueAnimator whose
 * CircularProgressAnimationListener is given this view for the frame updates. onDraw reads
 * progress, maxProgress, the paints and the text on every frame, so each setter that changes what
 * is drawn also calls invalidate. Without exact constraints the view takes a 56dp square.
 */
package ru.melrivel.app2.components.circularprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import ui.progress.CircularProgressAnimationListener;

/**
 * A ring that fills clockwise from the top in proportion to progress / maxProgress, with a text
 * (e.g. "3/5") in its centre drawn run by run so that its colour and typeface spans apply.
 * setProgress(int) animates from the current value unless the default sweep is disabled, in which
 * case the value is set at once.
 */
public class CircularProgressView extends View {
    private float progress = 0f;
    private int maxProgress = 100;
    private boolean disableDefaultSweep = false;
    private SpannableString text = new SpannableString("");
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The animation in progress, if any; it is cancelled before a new one starts so two animators
     * never write progress together.
     */
    private ValueAnimator animator;
    /**
     * -1 means unset; setProgress(int) applies the length only when it is 0 or more.
     */
    private long animationDuration = -1;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels: a 4dp stroke at density 2 is 8 px. Text
        // size uses scaledDensity, so it follows the user's font scale.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        if (animator != null) animator.cancel();
        if (disableDefaultSweep) {
            setProgress((float) progress);
        } else {
            // The animation starts from the current value, so a new target mid-animation continues
            // from where the ring is: at 40 with a new target of 80, the values run from 40 to 80.
            animator = ValueAnimator.ofFloat(this.progress, (float) progress);
            animator.addUpdateListener(new CircularProgressAnimationListener(this));
            if (animationDuration >= 0) animator.setDuration(animationDuration);
            animator.start();
        }
    }

    /**
     * Length of the progress animation in milliseconds; 0 moves the ring to its value at once. Until
     * it is set the animator keeps its own default length.
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setDisableDefaultSweep(boolean disableDefaultSweep) {
        this.disableDefaultSweep = disableDefaultSweep;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public SpannableString getText() {
        return text;
    }

    public void setText(SpannableString text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 56dp default under AT_MOST and uses the given size under EXACTLY.
        // The smaller side wins so the ring stays round: exact sizes of 200 by 120 px give 120 by
        // 120.
        int defaultSize = (int) (56 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half its width to keep
        // the outer half inside the view. The track uses the same width here.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, trackPaint);
        // A maxProgress of 0 or less draws no arc, avoiding a division by zero. Progress above the
        // maximum is capped at a full circle. For example, 3 of 5 gives 360 * 3 / 5 = 216 degrees,
        // drawn from -90, which is the top.
        if (maxProgress > 0) {
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(oval, -90f, sweep, false, progressPaint);
        }
        float textWidth = textPaint.measureText(text, 0, text.length());
        // The ascent is negative, so (descent + ascent) / 2 is the offset of the text's middle
        // from its baseline. Subtracting it puts that middle on the view's vertical centre.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        ExtensionsKt.drawSpannableText(canvas, text, (getWidth() - textWidth) / 2, y, textPaint);
    }
}
