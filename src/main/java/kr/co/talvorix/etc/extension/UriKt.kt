package kr.co.talvorix.etc.extension

import android.net.Uri

val Uri.hostPath: String
    get() = this.getHostAndPath()

fun Uri.getHostAndPath(): String {
    // No separator is inserted: host "a.com" and path "/b" give "a.com/b".
    return this.host + this.path
}

/** [getHostAndPath] in the property form the login screen reads. */
@get:JvmName("hostAndPathValue")
val Uri.hostAndPath: String
    get() = getHostAndPath()

/** [hostPath] in the getter form the tracking extensions call. */
@JvmName("hostPathOf")
fun Uri.getHostPath(): String = hostPath
