/*
 * Supplies the activity's ViewModelStore when invoked; the activity must be assigned first.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Activity가 가진 ViewModelStore를 지연 제공하는 객체.
 */
class ActivityStoreProvider : () -> ViewModelStore {

    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
