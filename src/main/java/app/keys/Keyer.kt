package app.keys

import coil.request.Options

interface Keyer<T : Any> {

    /**
     * [data]를 고유한 캐시 키로 매핑합니다.
     * @return [data]에 대한 고유 캐시 키
     */
    fun key(data: T, options: Options): String?
}
