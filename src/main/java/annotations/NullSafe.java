package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class to use for the annotated type or field.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafe {
  // The annotation must name a class; there is no default.
  Class<?> value();

  // Defaults to true when the annotation leaves it unset.
  boolean nullSafe() default true;
}
