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
    /**
     * Same starting value as EditValuesObservable.pivot.
     */
    var pivot: Int = 128
        private set
    var rotated = false
        private set
    var flipped: Boolean = false
        private set
    var editMode: Int = 0
        private set

    val isRotated: Boolean get() = rotated
    val isFlipped: Boolean get() = flipped

    fun setImageBytes(bytes: ByteArray) { imageBytes = bytes }
    fun setRotation(value: Float) { rotation = value }
    fun setPivot(value: Int) { pivot = value }
    fun setRotated(value: Boolean) { rotated = value }
    fun setFlipped(value: Boolean) { flipped = value }
    fun setEditMode(value: Int) { editMode = value }
}
