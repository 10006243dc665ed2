/*
 * Exposes the shared Kotlin empty list singleton through a static Java field.
 */
package app.util2;

import kotlin.collections.EmptyList;

public final class EmptyItems {
   public static final EmptyList EMPTY = EmptyList.INSTANCE;
}
