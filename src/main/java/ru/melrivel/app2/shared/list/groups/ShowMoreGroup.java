/*
 * Groupie list group contract with one setter that hands an implementation a
 * ShowMoreExpandableGroup.
 */
package ru.melrivel.app2.shared.list.groups;

import com.xwray.groupie.Group;

import org.jetbrains.annotations.NotNull;

public interface ShowMoreGroup extends Group {
    void setShowMoreExpandableGroup(
            @NotNull ShowMoreExpandableGroup showMoreExpandableGroup
    );
}
