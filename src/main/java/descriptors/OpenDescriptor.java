package descriptors;

/**
 * Adds a single isOpen query to bd.b_2.
 */
public interface OpenDescriptor extends bd.b_2{

    boolean isOpen();

}
