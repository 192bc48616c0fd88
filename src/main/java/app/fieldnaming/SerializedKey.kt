/*
 * Exact JSON key for one field; it takes precedence over any class-level NamingStrategy.
 */
package app.fieldnaming

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializedKey(val key: String)
