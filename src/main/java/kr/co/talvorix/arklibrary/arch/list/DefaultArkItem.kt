/*
 * Any two instances count as the same item with identical contents, so DiffUtil reports no change;
 * key and payload use the interface defaults.
 */
package kr.co.talvorix.arklibrary.arch.list

class DefaultArkItem : ArkItem<DefaultArkItem> {
    override fun getChangePayload(target: DefaultArkItem): Any? {
        return super.getChangePayload(target)
    }

    override fun areContentsTheSame(target: DefaultArkItem): Boolean = true

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun isItemTheSame(target: DefaultArkItem): Boolean {
        return true
    }
}
