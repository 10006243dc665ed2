/*
 * Describes a type parameter by its name and its list of upper bounds.
 */
package jaldemex;

import java.util.List;

public interface ReflectTypeParameter extends Classifier {

    String getName();

    List<ReflectType> getUpperBounds();

}
