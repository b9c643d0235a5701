/*
 * Annotation for a local variable that must name one of two iteration kinds through its required
 * value. SOURCE retention means the compiler discards it.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.LOCAL_VARIABLE)
@Retention(RetentionPolicy.SOURCE)
public @interface IterationHint {

    IterationKind value();

    enum IterationKind {
        JAVA_ITERATOR,
        FAST_ENUMERATION
    }
}
