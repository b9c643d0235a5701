package os

import `as`.c1_2

/**
 * Marker annotation for annotation classes.
 */
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@c1_2
public annotation class b_2
