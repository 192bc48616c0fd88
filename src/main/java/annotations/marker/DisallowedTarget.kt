/*
 * Source-retained annotation with an empty @Target, so it fits nowhere.
 */
package annotations.marker

@Retention(AnnotationRetention.SOURCE)
@Target
annotation class DisallowedTarget
