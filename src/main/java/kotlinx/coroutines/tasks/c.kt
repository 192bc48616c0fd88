package kotlinx.coroutines.tasks

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.y_2

/**
 * [Deferred] 인터페이스의 모든 호출을 [delegate]에 위임하는 클래스입니다.
 *
 * @property delegate 실제 기능을 제공하는 인스턴스.
 */
class c(private val delegate: y_2<Any?>) : Deferred<Any?> by delegate
