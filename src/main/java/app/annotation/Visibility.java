/*
 * Annotation for types or whole packages that must name one of two exposure modes. CLASS retention
 * keeps it in the bytecode for tools, but run-time reflection cannot see it.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.CLASS)
public @interface Visibility {

    ExposureMode value();

    enum ExposureMode {
        NATIVE_ONLY,
        FULL
    }
}
