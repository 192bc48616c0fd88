/*
 * Marker list item that carries no data and is typed as an ArkItem of itself.
 */
package app.keyword

import kr.co.talvorix.arklibrary.arch.list.ArkItem

class EmptyItem : ArkItem<EmptyItem>
