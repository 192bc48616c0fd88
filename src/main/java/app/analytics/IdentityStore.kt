package app.analytics

/**
 * User 식별정보에 대해 저장하는 저장소
 */
interface IdentityStore {
    /**
     * 특정 사용자 식별정보 설정
     *
     * Be careful to set user info (userId, deviceId) as it is reset.
     * @param identity 설정할 사용자 식별정보
     */
    fun setIdentity(identity: Identity)

    /**
     * 특정 요소를 설정한 수 반영을 위한 IdentityEditor 리턴
     *
     * commit()으로 데이터 반영
     * @return 데이터 수정을 위한 IdentityEditor
     */
    fun edit(): IdentityEditor

    /**
     * 사용자 정보 설정을 위한 IdentityEditor 인터페이스
     */
    interface IdentityEditor {
        /**
         * Setter changes stay local to the editor until commit(), and each setter returns the
         * editor for chaining.
         */
        fun setUserId(userId: String): IdentityEditor
        fun setDeviceId(deviceId: String): IdentityEditor
        /**
         * Outer keys name the operation; inner maps hold the properties it acts on.
         */
        fun applyActions(actions: Map<String, Map<String, Any?>>): IdentityEditor
        fun commit()
    }
}
