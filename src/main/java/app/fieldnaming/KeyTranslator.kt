/*
 * Gives Gson the JSON key for each field. A field's own SerializedKey comes first. Otherwise the
 * NamingStrategy on the declaring class picks a NameCase style: the camel-case field name is split
 * before each upper-case letter and then the case is changed. A field with neither annotation
 * keeps its name as the key.
 */
package app.fieldnaming

import com.google.gson.FieldNamingStrategy
import app.fieldnaming.NameCase.*
import java.lang.reflect.Field
import java.util.Locale

internal class KeyTranslator : FieldNamingStrategy {

    /** 첫 글자만 교환하여 반환 */
    private fun concatFirstChar(firstCharacter: Char, srcString: String, indexOfSubstring: Int): String {
        return if (indexOfSubstring < srcString.length) firstCharacter + srcString.substring(indexOfSubstring)
        else firstCharacter.toString()
    }

    /**
     * Camel case 문자열에 대하여 각 단어를 separator 로 구분하는 것을 표시한다
     *
     * 예시 :)     separator = "-"
     * s : applesBanana  >>>  apples-Banana
     * s : APPLESBANANA  >>>  A-P-P-L-E-S-B-A-N-A-N-A
     */
    private fun toSeparatedName(name: String, separator: String): String {
        return StringBuilder()
            .apply {
                repeat(name.length) { i ->
                    val ch = name[i]
                    // isNotEmpty checks the builder, so a leading capital gets no separator. With
                    // "-", "URLPath" becomes "U-R-L-Path".
                    if (ch.isUpperCase() && isNotEmpty()) append(separator)
                    append(ch)
                }
            }
            .toString()
    }

    /**
     * Lower camel case 문자열에 대하여 맨앞문자만 {@code toUpperCase()} 적용시킨다.
     */
    private fun toUpperCamel(name: String): String {
        val builder = StringBuilder()
        var ch = name[0]

        var i = 0
        // Copies leading non-letters as they are until it reaches the first letter. It stops at
        // the last index so name[++i] stays in range, and an empty name throws on name[0].
        while (i < name.lastIndex && !ch.isLetter()) {
            builder.append(ch)
            ch = name[++i]
        }

        // Only a first letter that is not already upper case is rewritten: with "_id", i is 1, and
        // the rest from index 2 gives "_Id". An upper-case first letter returns the name
        // unchanged.
        if (!ch.isUpperCase()) {
            return builder.append(concatFirstChar(ch.uppercaseChar(), name, i + 1)).toString()
        }

        return name
    }

    override fun translateName(field: Field): String {
        field.getAnnotation(SerializedKey::class.java)?.run { return key }

        field.declaringClass.getAnnotation(NamingStrategy::class.java)?.run {
            return when (strategy) {
                LOWER_CAMEL -> field.name
                LOWER_HYPHEN -> toSeparatedName(field.name, "-").lowercase(Locale.getDefault())
                LOWER_UNDERSCORE -> toSeparatedName(field.name, "_").lowercase(Locale.getDefault())
                LOWER_SPACE -> toSeparatedName(field.name, " ").lowercase(Locale.getDefault())

                UPPER_CAMEL -> toUpperCamel(field.name)
                UPPER_HYPHEN -> toSeparatedName(field.name, "-").uppercase(Locale.getDefault())
                UPPER_UNDERSCORE -> toSeparatedName(field.name, "_").uppercase(Locale.getDefault())
                UPPER_SPACE -> toSeparatedName(field.name, " ").uppercase(Locale.getDefault())
            }
        }

        return field.name
    }
}
