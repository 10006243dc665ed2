// Replacement for SimpleRatingBar (com.willy.ratingbar, served by no registry): a row of stars that holds, shows and reports its rating; touch sets it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class BaseRatingBar extends LinearLayout {

    /** Told when the rating changes. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int numStars = 5;
    private float rating = 0f;
    private float stepSize = 1f;
    private float minimumStars = 0f;
    private boolean isIndicator = false;
    private boolean clearRatingEnabled = true;
    @Nullable
    private OnRatingChangeListener listener;
    @Nullable
    private Function3<? super BaseRatingBar, ? super Float, ? super Boolean, Unit> sourceListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only LinearLayout. The library's own srb_ layout attributes, such as
     * the number of stars, the rating or the step, are not read, so these take effect only when
     * set in code.
     */
    public BaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initStars();
    }

    private void initStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            // The stars share the bar's width, each its part
            star.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(star);
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // Each star here is wholly on or off, and a star is on from half up: a rating of 2.5
            // lights three stars and 2.4 lights two. The library fills a star in part.
            star.setImageResource(rating >= i + 0.5f
                    ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);
        }
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        if (rating > numStars) rating = numStars;
        initStars();
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /** Keeps the rating within [minimumStars, numStars] and on the step grid, shows it and reports a change. */
    protected void setRating(float rating, boolean fromUser) {
        float value = Math.max(minimumStars, Math.min(rating, numStars));
        if (stepSize > 0) value = Math.round(value / stepSize) * stepSize;
        value = Math.max(minimumStars, Math.min(value, numStars));
        if (value == this.rating) return;
        this.rating = value;
        showRating();
        if (listener != null) listener.onRatingChange(this, value);
        if (sourceListener != null) sourceListener.invoke(this, value, fromUser);
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = Math.max(0f, Math.min(minimumStars, numStars));
        if (rating < this.minimumStars) setRating(this.minimumStars);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }

    public void setOnRatingChangeListener(@Nullable OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** The same listener, also told whether the user made the change. */
    public void setOnRatingChangeListener(@Nullable Function3<? super BaseRatingBar, ? super Float, ? super Boolean, Unit> listener) {
        this.sourceListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving a finger does not change the rating in this stub; only lifting it does.
                // The library also follows a drag while the bar is scrollable.
                return true;
            case MotionEvent.ACTION_UP:
                float touched = ratingAt(event.getX());
                if (clearRatingEnabled && touched == rating) setRating(minimumStars, true);
                else setRating(touched, true);
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The rating under x: whole stars up to the touched one, or the part of it by the step size. */
    private float ratingAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View star = getChildAt(i);
            if (x < star.getRight()) {
                if (stepSize >= 1f || star.getWidth() == 0) return i + 1;
                float part = (x - star.getLeft()) / star.getWidth();
                return i + Math.max(stepSize, (float) Math.ceil(part / stepSize) * stepSize);
            }
        }
        return numStars;
    }
}
