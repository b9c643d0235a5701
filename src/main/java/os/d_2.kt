package os

import `as`.c1_2

/**
 * Marker annotation for annotation classes, marked with the error level.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@c1_2(level = c1_2.a_2.ERROR)
@SinceKotlin("1.3")
public annotation class d_2
