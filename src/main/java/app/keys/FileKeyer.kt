package app.keys

import coil.request.Options
import java.io.File

/**
 * [File]을 캐시 키로 매핑합니다.
 */
class FileKeyer(
    private val addLastModifiedToFileCacheKey: Boolean
) : Keyer<File> {

    override fun key(data: File, options: Options): String {
        // With the flag set, "/a/b.png" last modified at 1700 gives the key "/a/b.png:1700";
        // without it, the key is the path alone.
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
