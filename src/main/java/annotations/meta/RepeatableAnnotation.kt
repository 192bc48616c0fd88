/*
 * Source-only marker that can be repeated on one class or property.
 */
package annotations.meta

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableAnnotation
