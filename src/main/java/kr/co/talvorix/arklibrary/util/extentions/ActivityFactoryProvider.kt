/*
 * Supplies the activity's default ViewModel factory, which is read only when invoked.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Activity가 가진 default factory를 지연 제공하는 객체.
 */
class ActivityFactoryProvider : () -> ViewModelProvider.Factory {

    /**
     * Assign before invoking, or lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
