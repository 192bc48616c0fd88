/*
 * Source-only marker for type usages, discarded after compilation.
 */
package annotations.meta

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseAnnotation
