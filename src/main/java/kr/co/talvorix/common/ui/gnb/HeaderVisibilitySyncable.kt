package kr.co.talvorix.common.ui.gnb

/**
 * A header whose shown state can be set from outside (CollapsingHeaderController).
 */
interface HeaderVisibilitySyncable {
    fun sync(isVisible: Boolean)
}
