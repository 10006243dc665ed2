/*
 * Immutable record of one paged item with its index and a last-item flag; fields are public and
 * final, also read through getters, and nothing is validated.
 */
package ru.melrivel.app2.shared.pagination.models;

public final class PageMetadata<T> {
    public final T item;
    public final int index;
    public final boolean lastItem;

    public final T getItem() {
        return this.item;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean getLastItem() {
        return this.lastItem;
    }

    public PageMetadata(T item, int index, boolean lastItem) {
        this.item = item;
        this.index = index;
        this.lastItem = lastItem;
    }
}
