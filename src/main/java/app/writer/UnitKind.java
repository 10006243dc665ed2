/*
 * Member-less ValueKind subclass, used through its one shared INSTANCE.
 */
package app.writer;

public final class UnitKind extends ValueKind {
    public static final UnitKind INSTANCE = new UnitKind();
}
