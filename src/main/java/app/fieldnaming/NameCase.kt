/*
 * Key styles that NamingStrategy can ask KeyTranslator to derive from field names.
 */
package app.fieldnaming

enum class NameCase {

    LOWER_CAMEL,
    LOWER_HYPHEN,
    LOWER_UNDERSCORE,
    LOWER_SPACE,

    UPPER_CAMEL,
    UPPER_HYPHEN,
    UPPER_UNDERSCORE,
    UPPER_SPACE
}
