/*
 * Declares the structural kinds as final nested subclasses of an abstract StructureKind, which is
 * itself a SimpleNamed. Each nested kind creates one public static instance when its class
 * initializes, so code can reuse that object instead of allocating a new one. Because every
 * constructor is public, callers can still build further instances, and only the static ones are
 * guaranteed to be shared.
 */
package app.base;

/**
 * The abstract base lets a kind be held as either StructureKind or SimpleNamed, and adds no state
 * or behaviour of its own.
 */
public abstract class StructureKind extends SimpleNamed {

    public static final class MapEntryKind extends StructureKind {

        public final static MapEntryKind instance = new MapEntryKind();

        public MapEntryKind() {}
    }

    public static final class ClassKind2 extends StructureKind {

        public final static ClassKind2 instance = new ClassKind2();

        public ClassKind2() {}
    }

    public final static class ObjectKind extends StructureKind {

        public final static ObjectKind instance = new ObjectKind();

        public ObjectKind() {}

    }

    public final static class SealedKind extends StructureKind {

        public final static SealedKind instance = new SealedKind();

        public SealedKind() {}
    }

    public final static class PolymorphicKind extends StructureKind {

        public final static PolymorphicKind instance = new PolymorphicKind();

        public PolymorphicKind() {}

    }

    public final static class ListKind extends StructureKind {

        public final static ListKind instance = new ListKind();

        public ListKind() {}
    }

    public final static class MapKind extends StructureKind {

        public final static MapKind instance = new MapKind();

        public MapKind() {}
    }

    public final static class OptionalKind extends StructureKind {

        public final static OptionalKind instance = new OptionalKind();

        public OptionalKind() {}
    }

    public final static class EnumKind extends StructureKind {

        public final static EnumKind instance = new EnumKind();

        public EnumKind() {}
    }

}
