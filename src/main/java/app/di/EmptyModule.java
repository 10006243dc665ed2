/*
 * Declares no fields or methods; it is used only as a type.
 */
package app.di;

public final class EmptyModule {
}
