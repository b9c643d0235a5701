package `as`

/**
 * Marker for annotation classes; level says whether using what they mark warns or fails.
 */
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class c1_2(val level: a_2 = a_2.WARNING) {
    public enum class a_2 {
        WARNING,
        ERROR
    }
}
