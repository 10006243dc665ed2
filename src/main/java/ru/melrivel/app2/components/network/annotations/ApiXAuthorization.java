/*
 * Runtime-retained marker that reflection can read; its required flag defaults to false.
 */
package ru.melrivel.app2.components.network.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiXAuthorization {
    boolean required() default false;
}
