package app.base;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Interface definition for serial descriptor.
 * Descriptor has an associated <strong>serial name</strong> and describes structure of serializable class.
 */
public interface SerialDescriptor {

    String getSerialName();

    SimpleNamed getKind();

    int getElementsCount();

    /**
     * Valid indices are zero up to, but not including, getElementsCount().
     */
    String getElementName(int index);

    int getElementIndex(final String name);

    boolean isElementOptional(int index);

    List<Annotation> getElementAnnotations(final int index);

    /**
     * Descriptor of the element at the given index, for walking nested structure.
     */
    SerialDescriptor getElementDescriptor(final int index);

    List<Annotation> getAnnotations();

    boolean isInline();

    boolean isNullable();
}
