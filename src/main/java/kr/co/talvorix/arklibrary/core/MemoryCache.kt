package kr.co.talvorix.arklibrary.core

/**
 * Application Scope 가 유지 되는 동안 변수를 보관
 */
class MemoryCache {

    /**
     * Created on first use. clear is the only operation here and empties every entry.
     */
    private val cache: HashMap<Any, Any> by lazy {
        HashMap()
    }

    fun clear() {
        cache.clear()
    }

}
