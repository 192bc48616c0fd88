package app.analytics

/**
 * The private constructor means instances exist only through getInstance, one per name.
 */
class Analytics private constructor() {
    companion object {
        /**
         * 인스턴스 명으로 Analytics 인스턴스 조회
         * @param instanceName 조회할 Analytics 인스턴스의 이름
         * @return Analytics 인스턴스
         */
        fun getInstance(instanceName: String): Analytics =
            synchronized(lock) { instances.getOrPut(instanceName) { Analytics() } }

        /**
         * Guards the map so concurrent callers with the same name get the same instance.
         */
        private val lock = Any()

        private val instances = mutableMapOf<String, Analytics>()
    }

    val store: IdentityStore = DefaultIdentityStore()
    val dispatcher: EventDispatcher = EventQueue()
}
