package kr.co.talvorix.arklibrary.arch.list

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 복구하려는 String type 값과 스크롤 타깃 View로 targets을 구성한다.
 */
@StabilityInferred(parameters = 0)
class ScrollRestoreRegistry {
    /**
     * key - 스크롤을 매핑할 id
     * first - 복구하고자 하는 스크롤 타깃 뷰
     * second - postRestore 여부
     */
    private val targets: HashMap<String, Pair<Any, Boolean>> = hashMapOf()

    companion object

    /**
     * This returns the live map, so changes to it change the registry.
     */
    fun getTargets(): HashMap<String, Pair<Any, Boolean>> {
        return targets
    }

    fun register(id: String, targetScrollView: Any, postRestore: Boolean = false) {
        // Registering the same id again replaces its earlier target and postRestore flag.
        targets[id] = targetScrollView to postRestore
    }
}
