/*
 * Wraps a list of JalriNiaItem entries as a list item whose equality, hash code and string form
 * depend only on that list.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class JalriNiaData: ArkItem<JalriNiaData> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and equals,
     * hashCode and toString would all throw for the same reason.
     */
    lateinit var items: List<JalriNiaItem>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalriNiaData) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "JalriNiaData(items=$items)"
    }
}
