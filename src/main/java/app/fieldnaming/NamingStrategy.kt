/*
 * Key style for a whole class, read by KeyTranslator through reflection at runtime.
 */
package app.fieldnaming

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NamingStrategy(val strategy: NameCase)
