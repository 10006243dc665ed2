// Replacement for Groupie (com.xwray.groupie, not served by any registry): a list of groups with an optional header, footer and placeholder.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Lays out children between an optional header and footer, with a placeholder group shown while
 * the children have no rows. When a change shows or hides the header, footer or placeholder, this
 * stub reports it coarsely. It removes and reinserts every row of the section, and a child growing
 * from or shrinking to zero rows invalidates the whole data set. Groupie instead notifies only the
 * decoration rows that appear or vanish and passes the child's own change up.
 */
public class Section extends NestedGroup {
    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    @Nullable
    private Group placeholder;
    private final ArrayList<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    // ---- what is shown

    private boolean isEmpty() {
        for (Group child : children) {
            if (child.getItemCount() > 0) return false;
        }
        return true;
    }

    private boolean showHeaderFooter() {
        return !hideWhenEmpty || !isEmpty();
    }

    private boolean showPlaceholder() {
        return placeholder != null && isEmpty();
    }

    private int headerCount() {
        return header != null && showHeaderFooter() ? 1 : 0;
    }

    private int footerCount() {
        return footer != null && showHeaderFooter() ? 1 : 0;
    }

    private int middleGroupCount() {
        return showPlaceholder() ? 1 : children.size();
    }

    private int headerItemCount() {
        return headerCount() == 0 ? 0 : header.getItemCount();
    }

    @Override
    public int getGroupCount() {
        return headerCount() + middleGroupCount() + footerCount();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        if (headerCount() > 0 && position == 0) return header;
        position -= headerCount();
        if (showPlaceholder() && position == 0) return placeholder;
        if (!showPlaceholder() && position < children.size()) return children.get(position);
        position -= middleGroupCount();
        if (footerCount() > 0 && position == 0) return footer;
        throw new IndexOutOfBoundsException("Wanted group at position " + position + " but there are only " + getGroupCount() + " groups");
    }

    @Override
    public int getPosition(@NonNull Group group) {
        int count = 0;
        if (headerCount() > 0) {
            if (group == header) return count;
            count++;
        }
        if (showPlaceholder()) {
            if (group == placeholder) return count;
            count++;
        } else {
            int index = children.indexOf(group);
            if (index >= 0) return count + index;
            count += children.size();
        }
        if (footerCount() > 0 && group == footer) return count;
        return -1;
    }

    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    // ---- changing the children. Changes that show or hide the header, footer or placeholder
    // redraw the whole section; the others are told row by row.

    private interface Change {
        void run();
    }

    private void changeWholeSection(Change change) {
        int before = getItemCount();
        change.run();
        int after = getItemCount();
        if (before > 0) notifyItemRangeRemoved(0, before);
        if (after > 0) notifyItemRangeInserted(0, after);
    }

    @Override
    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    @Override
    public void add(int position, @NonNull Group group) {
        addAll(position, Collections.singletonList(group));
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        addAll(children.size(), groups);
    }

    @Override
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        boolean wasEmpty = isEmpty();
        List<Group> added = new ArrayList<>(groups);
        if (wasEmpty && (hideWhenEmpty || placeholder != null) && itemCount(added) > 0) {
            changeWholeSection(() -> children.addAll(position, added));
            return;
        }
        children.addAll(position, added);
        int start = headerItemCount() + itemCount(children.subList(0, position));
        int count = itemCount(added);
        if (count > 0) notifyItemRangeInserted(start, count);
    }

    @Override
    public void remove(@NonNull Group group) {
        removeAll(Collections.singletonList(group));
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.removeAll(groups);
        for (Group group : groups) {
            int index = children.indexOf(group);
            if (index < 0) continue;
            boolean lastRows = itemCount(children) == group.getItemCount();
            if (lastRows && (hideWhenEmpty || placeholder != null)) {
                changeWholeSection(() -> children.remove(index));
                continue;
            }
            int start = headerItemCount() + itemCount(children.subList(0, index));
            children.remove(index);
            if (group.getItemCount() > 0) notifyItemRangeRemoved(start, group.getItemCount());
        }
    }

    public void clear() {
        if (children.isEmpty()) return;
        removeAll(new ArrayList<>(children));
    }

    /** Replaces the children without diffing: the section is redrawn. */
    public void replaceAll(@NonNull Collection<? extends Group> groups) {
        super.removeAll(children);
        super.addAll(groups);
        changeWholeSection(() -> {
            children.clear();
            children.addAll(groups);
        });
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces the children and tells only the rows that really changed (DiffUtil on the items). */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> next = new ArrayList<>(newGroups);
        boolean emptyBefore = isEmpty();
        boolean emptyAfter = itemCount(next) == 0;
        if (emptyBefore != emptyAfter && (hideWhenEmpty || placeholder != null)) {
            replaceAll(next);
            return;
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(children, next), detectMoves);
        super.removeAll(children);
        children.clear();
        children.addAll(next);
        super.addAll(next);
        final int offset = headerItemCount();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(offset + position, count, payload);
            }
        });
    }

    private static int itemCount(List<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    // ---- header, footer, placeholder

    public void setHeader(@NonNull Group header) {
        Group old = this.header;
        if (old != null) old.unregisterGroupDataObserver(this);
        header.registerGroupDataObserver(this);
        changeWholeSection(() -> this.header = header);
    }

    public void removeHeader() {
        if (header == null) return;
        header.unregisterGroupDataObserver(this);
        changeWholeSection(() -> header = null);
    }

    public void setFooter(@NonNull Group footer) {
        Group old = this.footer;
        if (old != null) old.unregisterGroupDataObserver(this);
        footer.registerGroupDataObserver(this);
        changeWholeSection(() -> this.footer = footer);
    }

    public void removeFooter() {
        if (footer == null) return;
        footer.unregisterGroupDataObserver(this);
        changeWholeSection(() -> footer = null);
    }

    public void setPlaceholder(@NonNull Group placeholder) {
        Group old = this.placeholder;
        if (old != null) old.unregisterGroupDataObserver(this);
        placeholder.registerGroupDataObserver(this);
        changeWholeSection(() -> this.placeholder = placeholder);
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        placeholder.unregisterGroupDataObserver(this);
        changeWholeSection(() -> placeholder = null);
    }

    public void setHideWhenEmpty(boolean hide) {
        if (hideWhenEmpty == hide) return;
        changeWholeSection(() -> hideWhenEmpty = hide);
    }

    // A child that changes its own size can show or hide the header, footer or placeholder:
    // then the whole section is redrawn.
    private boolean emptinessToggled(Group group, int inserted) {
        if (!children.contains(group) || !(hideWhenEmpty || placeholder != null)) return false;
        int now = itemCount(children);
        return inserted > 0 ? now == inserted : now == 0;
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        if (emptinessToggled(group, 1)) notifyDataSetInvalidated();
        else super.onItemInserted(group, position);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (emptinessToggled(group, itemCount)) notifyDataSetInvalidated();
        else super.onItemRangeInserted(group, positionStart, itemCount);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        if (emptinessToggled(group, 0)) notifyDataSetInvalidated();
        else super.onItemRemoved(group, position);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (emptinessToggled(group, 0)) notifyDataSetInvalidated();
        else super.onItemRangeRemoved(group, positionStart, itemCount);
    }
}
