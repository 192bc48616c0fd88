package kr.co.talvorix.ui.image_editor.editor

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 이미지 편집 Activity 공유 viewModel
 * 이미지 편집 draft 정보 임시저장
 */
@HiltViewModel
internal class EditorSharedViewModel @Inject constructor(): ViewModel() {

    /**
     * Empty until an image is stored here; the draft outlives each editor screen.
     */
    var imageData = ByteArray(0)
    /**
     * 128 sits near the middle of the 0 to 255 brightness range.
     */
    var brightness = 128
    var scale = 0f
    var modified = false
    var applied = false
    var mode = 0
}
