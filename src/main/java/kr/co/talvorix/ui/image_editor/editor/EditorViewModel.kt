/*
 * Holds the editor's shared image state: raw image bytes, rotation angle, pivot, flip flags and
 * image height. Each value can be changed only through its setter function. It starts with empty
 * bytes, zero rotation, pivot 128 and no flips.
 */
package kr.co.talvorix.ui.image_editor.editor

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditorViewModel @Inject constructor(

) : ViewModel() {

    var imageBytes: ByteArray = byteArrayOf()
        private set
    var rotation: Float = 0f
        private set
    var pivot: Int = 128
        private set
    var horizontallyFlipped = false
        private set
    var verticallyFlipped: Boolean = false
        private set
    var imageHeight: Int = 0
        private set

    /**
     * These are read-only aliases that return the same values as the two flip properties.
     */
    val isHorizontallyFlipped: Boolean get() = horizontallyFlipped
    val isVerticallyFlipped: Boolean get() = verticallyFlipped

    fun setImageBytes(bytes: ByteArray) { imageBytes = bytes }
    fun setRotation(value: Float) { rotation = value }
    fun setPivot(value: Int) { pivot = value }
    fun setHorizontallyFlipped(value: Boolean) { horizontallyFlipped = value }
    fun setVerticallyFlipped(value: Boolean) { verticallyFlipped = value }
    fun setImageHeight(value: Int) { imageHeight = value }
}
