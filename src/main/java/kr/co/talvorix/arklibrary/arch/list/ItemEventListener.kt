package kr.co.talvorix.arklibrary.arch.list

/**
 * Interface for handling events within an RecyclerView item.
 * Implementers of this interface should define how to handle singular events triggered by interactions with an item.
 */
interface ItemEventListener {
    /**
     * Handles an event associated with an individual item in the list.
     * The actual handling of the event should be implemented by the class that implements this interface.
     * This function is designed to be generic and can be used to handle events of various types, identified by a string.
     *
     * Example usage might include handling simple click events, long press events, or other custom interactions
     * associated with specific list items.
     *
     * @param event An event identifier or action that helps in differentiating between different types of interactions.
     */
    fun onEvent(event: String)
}
