// Replacement for Groupie (com.xwray.groupie, not served by any registry): a GroupAdapter of plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
