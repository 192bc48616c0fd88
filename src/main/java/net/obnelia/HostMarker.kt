/*
 * Declares a marker annotation for functions, classes and constructors, kept in compiled binaries.
 */
package net.obnelia

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class HostMarker
