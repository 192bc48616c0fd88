package resource

import kr.co.talvorix.arklibrary.arch.event.Event2

/**
 * A value a view model hands to its screen (popup data, a tab's result, an editor step), read once
 * per owner like an [Event2], whose behaviour it has.
 */
class Resource<out T>(data: T) : Event2<T>(data)
