// Replacement for Groupie (com.xwray.groupie, not served by any registry): a RecyclerView adapter over a list of groups; inflates, binds and diffs their items.
package com.xwray.groupie;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "groupie-diff");
        t.setDaemon(true);
        return t;
    });

    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;
    private int spanCount = 1;
    /** The item last asked for its view type: onCreateViewHolder inflates its layout. */
    @Nullable
    private Item lastItemForViewTypeLookup;
    /** Raised by every change, so that an async diff computed for older groups is dropped. */
    private int generation = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    private final GroupDataObserver groupDataObserver = new GroupDataObserver() {
        @Override
        public void onChanged(@NonNull Group group) {
            generation++;
            notifyItemRangeChanged(getAdapterPosition(group), group.getItemCount());
        }

        @Override
        public void onItemInserted(@NonNull Group group, int position) {
            generation++;
            notifyItemInserted(getAdapterPosition(group) + position);
        }

        @Override
        public void onItemChanged(@NonNull Group group, int position) {
            notifyItemChanged(getAdapterPosition(group) + position);
        }

        @Override
        public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
            notifyItemChanged(getAdapterPosition(group) + position, payload);
        }

        @Override
        public void onItemRemoved(@NonNull Group group, int position) {
            generation++;
            notifyItemRemoved(getAdapterPosition(group) + position);
        }

        @Override
        public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
            notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
            generation++;
            notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
            generation++;
            notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
        }

        @Override
        public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
            generation++;
            int groupPosition = getAdapterPosition(group);
            notifyItemMoved(groupPosition + fromPosition, groupPosition + toPosition);
        }

        @Override
        public void onDataSetInvalidated() {
            generation++;
            notifyDataSetChanged();
        }
    };

    // ---- RecyclerView.Adapter

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // only the variant with payloads is used
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item == null || item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        Item item = holder.getItem();
        if (item != null) item.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    private Item getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    // ---- items and groups

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    @NonNull
    public Item getItem(int position) {
        int previous = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + previous + " items");
    }

    public int getAdapterPosition(@NonNull Item item) {
        int count = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) return index + count;
            count += group.getItemCount();
        }
        return -1;
    }

    /** Adapter position of the first row of a top-level group (the whole count if it is not here). */
    public int getAdapterPosition(@NonNull Group group) {
        // Groupie's own GroupAdapter returns -1 for a group it does not hold. This stub returns
        // the total row count instead.
        int count = 0;
        for (Group g : groups) {
            if (g == group) return count;
            count += g.getItemCount();
        }
        return count;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    /** The top-level group that holds the row at this adapter position. */
    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int previous = 0;
        for (Group group : groups) {
            if (position - previous < group.getItemCount()) return group;
            previous += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + previous + " items");
    }

    public int getItemCount(int groupIndex) {
        return groups.get(groupIndex).getItemCount();
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(groupDataObserver);
        groups.add(group);
        generation++;
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(groupDataObserver);
        groups.add(index, group);
        generation++;
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            count += group.getItemCount();
            group.registerGroupDataObserver(groupDataObserver);
        }
        groups.addAll(newGroups);
        generation++;
        notifyItemRangeInserted(start, count);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return;
        int position = getAdapterPosition(group);
        groups.remove(index);
        group.unregisterGroupDataObserver(groupDataObserver);
        generation++;
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void removeGroupAtAdapterPosition(int index) {
        remove(groups.get(index));
    }

    public void removeAll(@NonNull Collection<? extends Group> toRemove) {
        for (Group group : new ArrayList<>(toRemove)) remove(group);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(groupDataObserver);
        groups.clear();
        generation++;
        notifyDataSetChanged();
    }

    /** Replaces all groups without diffing. */
    public void replaceAll(@NonNull Collection<? extends Group> newGroups) {
        setNewGroups(newGroups);
        notifyDataSetChanged();
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces all groups and tells RecyclerView only the rows that changed (DiffUtil on the items). */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> next = new ArrayList<>(newGroups);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(groups, next), detectMoves);
        setNewGroups(next);
        result.dispatchUpdatesTo(this);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        updateAsync(newGroups, true, null);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups, @Nullable OnAsyncUpdateListener onAsyncUpdateListener) {
        updateAsync(newGroups, true, onAsyncUpdateListener);
    }

    /**
     * Computes the diff off the main thread, then applies it on the main thread. If the groups were
     * changed meanwhile, the stale result is dropped (the listener is not called).
     */
    public void updateAsync(@NonNull List<? extends Group> newGroups, boolean detectMoves,
                            @Nullable OnAsyncUpdateListener onAsyncUpdateListener) {
        final List<Group> oldGroups = new ArrayList<>(groups);
        final List<Group> next = new ArrayList<>(newGroups);
        final int started = ++generation;
        final DiffCallback callback = new DiffCallback(oldGroups, next);
        DIFF_EXECUTOR.execute(() -> {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, detectMoves);
            mainHandler.post(() -> {
                if (started != generation) return;
                setNewGroups(next);
                generation = started;
                result.dispatchUpdatesTo(GroupAdapter.this);
                if (onAsyncUpdateListener != null) onAsyncUpdateListener.onUpdateComplete();
            });
        });
    }

    private void setNewGroups(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(groupDataObserver);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : newGroups) group.registerGroupDataObserver(groupDataObserver);
        generation++;
    }

    // ---- listeners, grid spans

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @NonNull
    public List<Group> getGroups() {
        return Collections.unmodifiableList(groups);
    }
}
