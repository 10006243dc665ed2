// Replacement for Groupie (com.xwray.groupie, not served by any registry): a header row whose children show only while expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private boolean isExpanded;
    private final List<Group> children = new ArrayList<>();

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
        expandableItem.registerGroupDataObserver(this);
    }

    @Override
    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
        children.add(position, group);
        if (isExpanded) {
            int start = parent.getItemCount() + itemCount(children.subList(0, position));
            if (group.getItemCount() > 0) notifyItemRangeInserted(start, group.getItemCount());
        }
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        addAll(children.size(), groups);
    }

    @Override
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        List<Group> added = new ArrayList<>(groups);
        children.addAll(position, added);
        if (isExpanded) {
            int start = parent.getItemCount() + itemCount(children.subList(0, position));
            int count = itemCount(added);
            if (count > 0) notifyItemRangeInserted(start, count);
        }
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        int start = parent.getItemCount() + itemCount(children.subList(0, index));
        children.remove(index);
        if (isExpanded && group.getItemCount() > 0) notifyItemRangeRemoved(start, group.getItemCount());
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) remove(group);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        if (position == 0) return parent;
        return children.get(position - 1);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) return 0;
        int index = children.indexOf(group);
        return index >= 0 ? index + 1 : -1;
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    public int getChildCount() {
        return children.size();
    }

    /** Opens or closes the group; the children's rows are inserted or removed below the header. */
    public void onToggleExpanded() {
        int oldSize = getItemCount();
        isExpanded = !isExpanded;
        int newSize = getItemCount();
        if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    public void setExpanded(boolean isExpanded) {
        if (this.isExpanded != isExpanded) {
            onToggleExpanded();
        }
    }

    private static int itemCount(List<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    // Changes of hidden children are not shown.
    private boolean dispatchChildChanges(Group group) {
        return isExpanded || group == parent;
    }

    @Override
    public void onChanged(@NonNull Group group) {
        if (dispatchChildChanges(group)) super.onChanged(group);
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) super.onItemInserted(group, position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) super.onItemChanged(group, position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        if (dispatchChildChanges(group)) super.onItemChanged(group, position, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) super.onItemRemoved(group, position);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) super.onItemRangeChanged(group, positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        if (dispatchChildChanges(group)) super.onItemRangeChanged(group, positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) super.onItemRangeInserted(group, positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) super.onItemRangeRemoved(group, positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        if (dispatchChildChanges(group)) super.onItemMoved(group, fromPosition, toPosition);
    }
}
