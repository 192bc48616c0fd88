/*
 * Stores the user ID through PushTokenManager under the key user_id.
 */
package app

class SetUserIdAction(private val attributes: PushTokenManager) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        attributes.setValue("user_id", userId)
    }
}
