package kr.co.talvorix.arklibrary.arch.list

import androidx.compose.runtime.Stable

/**
 * 리스트 아이템 인터페이스
 */
@Stable
interface ArkItem<T> {
    /**
     * 각 아이템의 동일성을 판단하기 위한 메서드
     * (DiffUtil.itemCallback 참조)
     */
    fun isItemTheSame(target: T): Boolean = false

    /**
     * 각 아이템의 내용이 같은지 판단하기 위한 메서드
     * (DiffUtil.itemCallback 참조)
     */
    fun areContentsTheSame(target: T): Boolean = this == target
    /**
     * All instances of a class share this key; it is null for classes without a qualified name.
     */
    fun getItemKey(): String? = this::class.qualifiedName
    /**
     * Unit is non-null, so changed items get a payload by default.
     */
    fun getChangePayload(target: T): Any? = Unit
}
