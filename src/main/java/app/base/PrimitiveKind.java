/*
 * Groups primitive kinds as SimpleNamed subclasses, each with a static instance for reuse; the
 * constructors are public, so further instances can exist.
 */
package app.base;

public abstract class PrimitiveKind extends SimpleNamed {

    public final static class BooleanKind extends PrimitiveKind {

        public final static BooleanKind instance = new BooleanKind();

        public BooleanKind() {}

    }

    public final static class IntKind extends PrimitiveKind {

        public final static IntKind instance = new IntKind();

        public IntKind() {}

    }
}
