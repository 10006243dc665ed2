/*
 * Describes a class reference through an instance test and its simple and qualified names.
 */
package jaldemex;

public interface KClassRef<T> extends DeclarationContainer, Annotated, Classifier {

    boolean isInstance(
            final Object value
    );

    String getSimpleName();

    String getQualifiedName();

}
