/*
 * Field annotation kept only in source, with an optional string value, so it can be written with
 * or without an argument.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface NamedField {
    String value() default "";
}
