package com.tormero.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a config variable, readable at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OuConfigVar {
    /**
     * Runtime retention lets fields carrying this be found by reflection; every member defaults to
     * empty.
     */
    String name() default "";

    String gate() default "";

    String friendlyName() default "";
}
