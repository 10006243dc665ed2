/*
 * Value holder pairing a resume block type with two ints, title and subtitle, and comparing and
 * hashing by all three.
 */
package app.resume.args2;

import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType;

public final class BlockItemData {

    public final ResumeBlockType type;

    public final int title;

    public final int subtitle;

    public BlockItemData(ResumeBlockType type, int title, int subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockItemData)) return false;
        BlockItemData data = (BlockItemData) o;
        // type is compared by reference, so two objects are equal only when they share the same
        // type instance.
        return type == data.type && title == data.title && subtitle == data.subtitle;
    }

    @Override
    public int hashCode() {
        // type must be non-null here. For example, with title 1 and subtitle 2 the hash is
        // (h*31+1)*31+2, where h is the type's hash.
        int result = type.hashCode();
        result = 31 * result + title;
        result = 31 * result + subtitle;
        return result;
    }

    @Override
    public String toString() {
        return "BlockItemData(type=" + type + ", title=" + title + ", subtitle=" + subtitle + ")";
    }
}
