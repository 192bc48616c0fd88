package appconfig

/**
 * Request codes of the runtime permission requests whose results reach onRequestPermissionsResult.
 */
enum class PermissionCodes(val code: Int) {
    READ_EXTERNAL_STORAGE(100),
}
