/*
 * Implements every UiEventListener callback by wrapping the payload in an Event2 and setting it on
 * one MutableLiveData per payload kind, exposed read-only through the getters. Setting value must
 * happen on the main thread, which holds when the calls come from the click handlers in
 * TrackingClickHelpers.
 */
package kr.co.talvorix.common.ui.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.talvorix.arklibrary.arch.event.Event2

class UiEventHub : UiEventListener {

    /**
     * The mapping between callbacks and streams is: onItem feeds landingEvents, onPositions
     * positionEvents, onScroll scrollEvents, onSelection itemEvents, and onAction viewEvents.
     */
    private val landingEvents = MutableLiveData<Event2<ModuleLandingData>>()
    private val positionEvents = MutableLiveData<Event2<ModulePositionsData>>()
    private val scrollEvents = MutableLiveData<Event2<ModuleScrollData>>()
    private val itemEvents = MutableLiveData<Event2<ModuleItemData>>()
    private val viewEvents = MutableLiveData<Event2<ModuleAssociatedViewData>>()

    override fun onPositions(data: ModulePositionsData) {
        // Each set replaces the previous value, so an observer that is inactive during several
        // events sees only the latest one.
        positionEvents.value = Event2(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        viewEvents.value = Event2(data)
    }

    override fun onScroll(data: ModuleScrollData) {
        scrollEvents.value = Event2(data)
    }

    override fun onItem(data: ModuleLandingData) {
        landingEvents.value = Event2(data)
    }

    override fun onSelection(data: ModuleItemData) {
        itemEvents.value = Event2(data)
    }

    fun getAssociatedViewEvents(): LiveData<Event2<ModuleAssociatedViewData>> = viewEvents

    fun getLandingEvents(): LiveData<Event2<ModuleLandingData>> = landingEvents

    fun getPositionEvents(): LiveData<Event2<ModulePositionsData>> = positionEvents

    fun getScrollEvents(): LiveData<Event2<ModuleScrollData>> = scrollEvents

    fun getItemEvents(): LiveData<Event2<ModuleItemData>> = itemEvents
}
