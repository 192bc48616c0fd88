/*
 * Bindable edit-panel state: slider progress, pivot, and whether rotation mode is on. Each setter
 * stores the value, then notifies data binding with a fixed property id so bound views refresh.
 */
package kr.co.talvorix.ui.image_editor.editor.edit

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import javax.inject.Inject
import kr.co.talvorix.ui.image_editor.editor.EditType

class EditValuesObservable @Inject constructor() : BaseObservable() {

    @get:Bindable
    var progress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }
    @get:Bindable
    var pivot: Int = 128
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    @get:Bindable
    var rotationEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    /**
     * Switches mode by comparing against the EditType keys. Null or any other string leaves
     * rotationEnabled unchanged.
     */
    fun setEditType(type: String?) {
        if (type == EditType.ROTATION.str) {
            rotationEnabled = true
        } else if (type == EditType.BRIGHTNESS.str) {
            rotationEnabled = false
        }
    }
}
