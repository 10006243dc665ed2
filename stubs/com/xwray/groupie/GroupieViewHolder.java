// Replacement for Groupie (com.xwray.groupie, not served by any registry): the view holder of one Item; wires the row's clicks.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final Map<String, Object> extras = new HashMap<>();

    private final View.OnClickListener clickListener = v -> {
        if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION && item != null) {
            onItemClickListener.onItemClick(item, v);
        }
    };

    private final View.OnLongClickListener longClickListener = v ->
            onItemLongClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION && item != null
                    && onItemLongClickListener.onItemLongClick(item, v);

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener,
                     @Nullable OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(clickListener);
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(longClickListener);
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null && item != null && item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        if (onItemLongClickListener != null && item != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(null);
        }
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * With no item bound, this stub gives 0 here and in getDragDirs. Groupie's view holder reads
     * the bound item directly and has no such fallback.
     */
    public int getSwipeDirs() {
        return item == null ? 0 : item.getSwipeDirs();
    }

    public int getDragDirs() {
        return item == null ? 0 : item.getDragDirs();
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
