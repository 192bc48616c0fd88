/*
 * Turns typed JSON modules into list items. An implementer supplies getItems. toListItems looks up
 * each module's type in ModuleType and parses its data with Arkson. Items that implement
 * ItemEventListener get their type string, and each item may be mapped through convertBlock.
 * Finally it appends a footer or a bottom margin and may prepend a header spacer.
 */
package kr.co.talvorix.data.module

import app.diff.ModuleItem
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ItemEventListener
import kr.co.talvorix.arklibrary.arkson.Arkson

interface ItemListSource {
    fun getItems(): List<ModuleItem>?

    @Suppress("SameParameterValue")
    fun toListItems(
        headerPlaceholderHeight: Int = 0,
        isFooter: Boolean = false,
        hasBottomPadding: Boolean = true,
        convertBlock: ((Any) -> ArkItem<*>?)? = null
    ): List<ArkItem<*>> {
        val result = mutableListOf<ArkItem<*>>()

        // Blank types and JSON-null data are skipped, as are unknown types and null
        // parses.
        getItems()?.forEach { item ->
            if (item.type.isBlank() || item.data.isJsonNull) {
                return@forEach
            }
            val dataJson = item.data.toString()

            ModuleType.classFor(item.type)?.let { clazz ->
                val parsedItem = Arkson.fromJson(dataJson, clazz)
                parsedItem?.let { nonNullItem ->
                    if (nonNullItem is ItemEventListener) {
                        nonNullItem.onEvent(item.type)
                    }

                    if (convertBlock == null) {
                        // Without convertBlock, each parsed object must be an ArkItem, or this
                        // cast throws ClassCastException.
                        result.add(nonNullItem as ArkItem<*>)
                    } else {
                        // A convertBlock that returns null drops that item.
                        convertBlock(nonNullItem)?.let { convertedItem ->
                            result.add(convertedItem)
                        }
                    }
                }
            }
        }

        // isFooter takes priority, so with both flags true only the footer is added.
        if (isFooter) {
            result.add(FooterModule())
        } else if (hasBottomPadding) {
            result.add(VerticalMarginData(lineHeight = 40, backgroundColor = "#FFFFFF"))
        }

        if (headerPlaceholderHeight > 0) {
            // This runs last so that index 0 puts the spacer above everything. A height of zero or
            // less adds nothing.
            result.add(0, VerticalMarginData(lineHeight = headerPlaceholderHeight))
        }
        return result
    }
}
