// Replacement for SegmentedControl (served by no registry): one segment of the control, its data and position.
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

import android.widget.TextView;
import androidx.annotation.NonNull;

public class SegmentViewHolder<D> {
    private final TextView view;
    private final D segmentData;
    private final int absolutePosition;

    public SegmentViewHolder(@NonNull TextView view, D segmentData, int absolutePosition) {
        this.view = view;
        this.segmentData = segmentData;
        this.absolutePosition = absolutePosition;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }

    public D getSegmentData() {
        return segmentData;
    }

    public boolean isSelected() {
        return view.isSelected();
    }

    @NonNull
    public TextView getSectionView() {
        return view;
    }
}
