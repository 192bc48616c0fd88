package kr.co.talvorix.arklibrary.arch.list.compose

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@Stable
class ComposeModuleFactory {
    private val mappers: MutableList<ComposeModuleMapper> = arrayListOf()

    /** Renders [item] with the first registered mapper that accepts it, or logs an error if none does. **/
    @Composable
    fun CreateComposeModule(item: ArkItem<*>) {
        // Mappers are tried in registration order, so a broad matcher such as AlwaysMatcher hides
        // every mapper registered after it.
        val mapper = mappers.firstOrNull { mapper ->
            mapper.moduleTypeChecker(item)
        }
        if (mapper == null) {
            Log.e("ComposeModuleFactory.CreateComposeModule()", "ComposeModuleMapper for [${item.javaClass.name}] is not registered.")
        } else {
            mapper.factory(item)
        }
    }

    /**
     * Renders every item of type [T] with [content], after the mappers registered before it.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : ArkItem<*>> map(noinline content: @Composable (T) -> Unit) {
        val matcher = ItemTypeMatcher().apply { predicate = { it is T } }
        val wrapper = ItemContentWrapper().apply { this.content = { item -> content(item as T) } }
        registerMapper(ComposeModuleMapper(matcher) { item -> wrapper.renderItem(item) })
    }

    /**
     * PublishedApi lets public inline functions call this internal member from other modules.
     */
    @PublishedApi
    internal fun registerMapper(mapper: ComposeModuleMapper) {
        mappers.add(mapper)
    }

    @PublishedApi
    internal class ComposeModuleMapper(
        val moduleTypeChecker: (ArkItem<*>) -> Boolean,
        val factory: @Composable (ArkItem<*>) -> Unit
    )
}
