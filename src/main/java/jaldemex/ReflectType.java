/*
 * Describes a type by its classifier, type arguments and nullability marker, plus its annotations.
 */
package jaldemex;

import java.util.List;

public interface ReflectType extends Annotated {

    List<TypeProjection> getArguments();

    Classifier getClassifier();

    boolean isMarkedNullable();

}
