package os

/**
 * Marker annotation for annotation classes.
 */
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
public annotation class b_2
