package contents

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.ui.image_editor.editor.EditType

/**
 * Toolbar of the gallery and editor screens (layout include_toolbar): the left button (back or
 * cancel), the title (the album picker in the gallery) and the right button (confirm, save, done
 * or close). Each screen gets its own instance and sets its click handlers; [clear] drops them.
 */
class ContentsViewModel @Inject constructor(@ApplicationContext private val context: Context) {

    val title = MutableLiveData<String>()

    /** The right button answers only while this is true. */
    val actionEnabled = MutableLiveData(true)

    private var backClick: ((View) -> Unit)? = null
    private var actionClick: ((View) -> Unit)? = null
    private var titleClick: ((View) -> Unit)? = null

    fun onBackClick(view: View) {
        backClick?.invoke(view)
    }

    fun onActionClick(view: View) {
        if (actionEnabled.value == true) actionClick?.invoke(view)
    }

    fun onTitleClick(view: View) {
        titleClick?.invoke(view)
    }

    fun setTitle(text: String) {
        title.value = text
    }

    fun setConfirmEnabled(enabled: Boolean) {
        actionEnabled.value = enabled
    }

    /** The edit screen's title follows its EDITOR_TYPE argument. */
    fun setEditorType(type: String?) {
        when (type) {
            EditType.ROTATION.str -> setTitle(context.getString(R.string.editor_rotation_title))
            EditType.BRIGHTNESS.str -> setTitle(context.getString(R.string.editor_brightness_title))
        }
    }

    fun setOnBackClickListener(listener: (View) -> Unit) {
        backClick = listener
    }

    fun setOnCancelClickListener(listener: (View) -> Unit) = setOnBackClickListener(listener)

    fun setOnConfirmClick(listener: (View) -> Unit) {
        actionClick = listener
    }

    fun setOnSaveClickListener(listener: (View) -> Unit) = setOnConfirmClick(listener)

    fun setOnDoneClickListener(listener: (View) -> Unit) = setOnConfirmClick(listener)

    fun setOnCloseClickListener(listener: (View) -> Unit) = setOnConfirmClick(listener)

    fun setOnAlbumClick(listener: (View) -> Unit) {
        titleClick = listener
    }

    fun clear() {
        backClick = null
        actionClick = null
        titleClick = null
    }
}
