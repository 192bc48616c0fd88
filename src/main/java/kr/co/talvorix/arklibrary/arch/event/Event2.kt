package kr.co.talvorix.arklibrary.arch.event

/**
 * Event 는 사용자에게 특정 메시지를 보여줘야함.
 * 소비할주체를 정해두고 그 주체만이 컨텐츠를 소비하도록 한다.
 *
 * @see EventObserver
 */
open class Event2<out T> (
    private val content: T,
    private val message: String? = null
) {
    /**
     * 이벤트를 소비하는 주체를 관리한다.
     */
    private val consumedOwners: MutableSet<String> = HashSet()

    /**
     * 이벤트의 내용을 반환한다. 만약 이미 해당 주체에 의해서 메시지를 한번 소비했다면, null 을 반환한다.
     */
    fun getContentIfNotHandled(owner: EventOwner): T? {
        // Each owner id gets the content once; other owners still receive it independently.
        val ownerId = owner.getOwnerId()
        return if (consumedOwners.contains(ownerId)) {
            null
        } else {
            // The id is recorded before returning, so a repeat call with the same id returns null.
            consumedOwners.add(ownerId)
            content
        }
    }

    fun getMessage() = message

    /**
     * 이미 이벤트가 소비가 되더라도 내용에 접근이 가능하다.
     */
    fun getContent(): T = content
}
