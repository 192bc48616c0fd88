/*
 * Marker for type usages, stored in binary output but hidden from reflection.
 */
package annotations.meta

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseAnnotation
