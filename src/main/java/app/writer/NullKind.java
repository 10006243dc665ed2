/*
 * Member-less ValueKind subclass, used through its one shared INSTANCE.
 */
package app.writer;

public final class NullKind extends ValueKind {
    public static final NullKind INSTANCE = new NullKind();
}
