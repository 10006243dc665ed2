/*
 * Declares a single accessor that returns the annotations attached to an element, as a list.
 */
package jaldemex;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Annotated {

    List<Annotation> getAnnotations();

}
