/*
 * Marker annotation for types, kept in class files, which itself carries the TypeMarker
 * meta-annotation.
 */
package app.annotation.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeMarker;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@TypeMarker
public @interface Marked {
}
