/*
 * Marker annotation that applies only to properties and is dropped after compilation.
 */
package annotations.meta

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class PropertyOnlyAnnotation
