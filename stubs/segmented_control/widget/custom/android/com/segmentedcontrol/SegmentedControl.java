// Replacement for SegmentedControl (served by no registry): a row of text segments, one selected at a time; the texts come from android:entries or addSegments.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class SegmentedControl<D> extends LinearLayout {
    private final List<SegmentViewHolder<D>> segments = new ArrayList<>();
    private final List<OnSegmentClickListener> clickListeners = new ArrayList<>();
    private int lastSelectedAbsolutePosition = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public SegmentedControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            // Only android:entries is read here. The library's own styling attributes, such as
            // colours, corner radius and column count, have no effect, so segments always sit in
            // one row with fixed colours.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                List<D> texts = new ArrayList<>();
                for (CharSequence entry : entries) texts.add((D) entry.toString());
                addSegments(texts);
            }
        }
    }

    public void addSegments(@NonNull List<D> segmentData) {
        for (D data : segmentData) {
            final int position = segments.size();
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(data));
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            // The selected segment: white on blue; the others dark on light grey
            view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, 0xFF212121}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF1565C0));
            background.addState(new int[]{}, new ColorDrawable(0xFFE0E0E0));
            view.setBackground(background);
            SegmentViewHolder<D> holder = new SegmentViewHolder<>(view, data, position);
            view.setOnClickListener(v -> {
                setSelectedSegment(position);
                for (OnSegmentClickListener listener : new ArrayList<>(clickListeners)) {
                    listener.onSegmentClick(holder);
                }
            });
            segments.add(holder);
            addView(view);
        }
        showSelection();
    }

    public void addOnSegmentClickListener(@NonNull OnSegmentClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeOnSegmentClickListener(@NonNull OnSegmentClickListener listener) {
        clickListeners.remove(listener);
    }

    /** Selects the segment at this position (the selection is kept even before the segments exist). */
    public void setSelectedSegment(int absolutePosition) {
        lastSelectedAbsolutePosition = absolutePosition;
        showSelection();
    }

    public int getLastSelectedAbsolutePosition() {
        return lastSelectedAbsolutePosition;
    }

    public void clearSelection() {
        lastSelectedAbsolutePosition = -1;
        showSelection();
    }

    private void showSelection() {
        for (SegmentViewHolder<D> holder : segments) {
            holder.getSectionView().setSelected(holder.getAbsolutePosition() == lastSelectedAbsolutePosition);
        }
    }
}
