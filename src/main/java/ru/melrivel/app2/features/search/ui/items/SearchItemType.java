/*
 * Defines three field-less item kinds under one interface; each class is final and exposes one
 * shared INSTANCE, so a kind can be matched by its type or by reference.
 */
package ru.melrivel.app2.features.search.ui.items;

public interface SearchItemType {

    public static final class ItemOne implements SearchItemType {
        public static final ItemOne INSTANCE = new ItemOne();
    }

    public static final class ItemThree implements SearchItemType {
        public static final ItemThree INSTANCE = new ItemThree();
    }

    public static final class ItemTwo implements SearchItemType {
        public static final ItemTwo INSTANCE = new ItemTwo();
    }
}
