// Replacement for SegmentedControl (served by no registry): told when a segment is clicked.
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

public interface OnSegmentClickListener {
    void onSegmentClick(SegmentViewHolder segmentViewHolder);
}
