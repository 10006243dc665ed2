// Replacement for Groupie (com.xwray.groupie, not served by any registry): a group made of child groups; passes their changes up with the right offsets.
package com.xwray.groupie;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    @NonNull
    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(@NonNull Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(@NonNull Group group) {
        return getItemCountBeforeGroup(getPosition(group));
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int size = 0;
        for (int i = 0; i < groupIndex; i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (size + previousPosition > position) {
                return group.getItem(position - previousPosition);
            }
            previousPosition += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return position + previousPosition;
            }
            previousPosition += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // A second registration of the same observer is silently ignored here. Groupie's
        // NestedGroup throws IllegalStateException for an observer that is already registered.
        if (!observers.contains(groupDataObserver)) {
            observers.add(groupDataObserver);
        }
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // Removing an observer that is not registered does nothing in this stub. Groupie's
        // observable looks up the observer's index and removes at that index, which throws for an
        // observer it does not hold.
        observers.remove(groupDataObserver);
    }

    @CallSuper
    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    @CallSuper
    public void add(int position, @NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    @CallSuper
    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    @CallSuper
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        addAll(groups);
    }

    @CallSuper
    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
    }

    @CallSuper
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
    }

    // ---- changes of a child, reported in this group's positions (a child not shown now is not told)

    private int offsetOf(Group group) {
        // Groupie's NestedGroup has no such check. A child whose position is -1 gets an offset of
        // 0 there, and its change is still passed up, whereas this stub drops it.
        int index = getPosition(group);
        return index < 0 ? -1 : getItemCountBeforeGroup(index);
    }

    @CallSuper
    @Override
    public void onChanged(@NonNull Group group) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeChanged(offset, group.getItemCount());
    }

    @CallSuper
    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemInserted(offset + position);
    }

    @CallSuper
    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemChanged(offset + position);
    }

    @CallSuper
    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemChanged(offset + position, payload);
    }

    @CallSuper
    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRemoved(offset + position);
    }

    @CallSuper
    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeChanged(offset + positionStart, itemCount);
    }

    @CallSuper
    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeChanged(offset + positionStart, itemCount, payload);
    }

    @CallSuper
    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeInserted(offset + positionStart, itemCount);
    }

    @CallSuper
    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemRangeRemoved(offset + positionStart, itemCount);
    }

    @CallSuper
    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int offset = offsetOf(group);
        if (offset >= 0) notifyItemMoved(offset + fromPosition, offset + toPosition);
    }

    @CallSuper
    @Override
    public void onDataSetInvalidated() {
        notifyDataSetInvalidated();
    }

    // ---- changes of this group, told to its observers

    private List<GroupDataObserver> observersCopy() {
        return new ArrayList<>(observers);
    }

    @CallSuper
    public void notifyChanged() {
        for (GroupDataObserver o : observersCopy()) o.onChanged(this);
    }

    @CallSuper
    public void notifyItemInserted(int position) {
        for (GroupDataObserver o : observersCopy()) o.onItemInserted(this, position);
    }

    @CallSuper
    public void notifyItemChanged(int position) {
        for (GroupDataObserver o : observersCopy()) o.onItemChanged(this, position);
    }

    @CallSuper
    public void notifyItemChanged(int position, @Nullable Object payload) {
        for (GroupDataObserver o : observersCopy()) o.onItemChanged(this, position, payload);
    }

    @CallSuper
    public void notifyItemRemoved(int position) {
        for (GroupDataObserver o : observersCopy()) o.onItemRemoved(this, position);
    }

    @CallSuper
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (GroupDataObserver o : observersCopy()) o.onItemRangeChanged(this, positionStart, itemCount);
    }

    @CallSuper
    public void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        for (GroupDataObserver o : observersCopy()) o.onItemRangeChanged(this, positionStart, itemCount, payload);
    }

    @CallSuper
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (GroupDataObserver o : observersCopy()) o.onItemRangeInserted(this, positionStart, itemCount);
    }

    @CallSuper
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (GroupDataObserver o : observersCopy()) o.onItemRangeRemoved(this, positionStart, itemCount);
    }

    @CallSuper
    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (GroupDataObserver o : observersCopy()) o.onItemMoved(this, fromPosition, toPosition);
    }

    @CallSuper
    public void notifyDataSetInvalidated() {
        for (GroupDataObserver o : observersCopy()) o.onDataSetInvalidated();
    }
}
