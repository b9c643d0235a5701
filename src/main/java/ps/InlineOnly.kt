package ps

/**
 * Marks a public inline function that is meant to be used only by inlining it at call sites.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class InlineOnly
