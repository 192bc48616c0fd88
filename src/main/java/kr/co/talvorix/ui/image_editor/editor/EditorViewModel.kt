package kr.co.talvorix.ui.image_editor.editor

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditorViewModel @Inject constructor(

) : ViewModel() {

    var imageBytes: ByteArray = byteArrayOf()
    var rotation: Float = 0f
    /**
     * Same starting value as EditValuesObservable.pivot.
     */
    var pivot: Int = 128
    var rotated = false
    var flipped: Boolean = false
    var editMode: Int = 0
}
