/*
 * Index, offset and size of one list item, as read by LazyListPrefetchStrategy.
 */
package app.lazy2;

public interface LazyListItemInfo {
    int getIndex();

    int getOffset();

    int getSize();
}
