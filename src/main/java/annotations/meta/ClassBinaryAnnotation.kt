/*
 * Class-only marker annotation, stored in binary output but hidden from reflection.
 */
package annotations.meta

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassBinaryAnnotation
