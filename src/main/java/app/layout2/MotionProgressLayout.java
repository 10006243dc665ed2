/*
 * A constraint helper view that also implements a MotionLayout listener, reads two boolean flags
 * from XML and stores a progress value. h(attrs) scans the styled attributes and keeps the
 * existing value for any flag that is not set. setProgress records the value and then resolves
 * views. When c is positive, it looks up the ids in b through the parent ConstraintLayout's b map;
 * otherwise it walks the parent's children.
 */
package app.layout2;

import app.layoutstyles.Styleables;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionProgressLayout extends androidx.constraintlayout.widget.a_2 implements MotionLayout.c_2 {
    /**
     * Read from attribute index 0 of Styleables.MOTION_PROGRESS_LAYOUT in h; it keeps its prior
     * value when that attribute is absent.
     */
    public boolean ignoreTouch;
    /**
     * Read from attribute index 1 of Styleables.MOTION_PROGRESS_LAYOUT in h; it keeps its prior
     * value when that attribute is absent.
     */
    public boolean keepPosition;
    public float progress;
    /**
     * After setProgress runs with positive c, this refers to the same array as h, which holds the
     * views resolved from the ids in b.
     */
    public View[] cachedViews;

    public float getProgress() {
        return progress;
    }

    @Override
    public final void h(AttributeSet attrs) {
        super.h(attrs);
        // With null attrs, parsing is skipped and both flags keep their current values.
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, Styleables.MOTION_PROGRESS_LAYOUT);
            int N = array.getIndexCount();
            for(int i = 0; i < N; i++) {
                int attr = array.getIndex(i);
                if (attr == 1) {
                    this.keepPosition = array.getBoolean(attr, this.keepPosition);
                } else if (attr == 0) {
                    this.ignoreTouch = array.getBoolean(attr, this.ignoreTouch);
                }
            }
            // recycle returns the TypedArray to the framework, so the array must not be read after
            // this call.
            array.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int nbViews;
        int i;
        if (this.c > 0) {
            // The cast requires the parent to be a ConstraintLayout whenever c is positive; any
            // other parent throws ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) this.getParent();
            // h is reused while its length equals c and is reallocated only when it is null or c
            // has changed; for example, c going from 2 to 3 makes a new three-slot array.
            if (this.h == null || this.h.length != this.c) {
                this.h = new View[this.c];
            }
            for(i = 0; i < this.c; i++) {
                int id = this.b[i];
                this.h[i] = parent.b.get(id);
            }
            this.cachedViews = this.h;
            for(i = 0, nbViews = this.c; i < nbViews; ++i) {
                View view = this.cachedViews[i];
            }
        } else {
            ViewGroup viewGroup = (ViewGroup) this.getParent();
            i = 0;
            for (nbViews = viewGroup.getChildCount(); i < nbViews; ++i) {
                boolean isProgressLayout = viewGroup.getChildAt(i) instanceof MotionProgressLayout;
            }
        }
    }

    protected MotionProgressLayout() {
        super(null);
    }
}
