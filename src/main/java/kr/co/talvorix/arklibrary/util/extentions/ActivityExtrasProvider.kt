package kr.co.talvorix.arklibrary.util.extentions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity의 CreationExtras를 지연 제공하는 객체.
 * producer가 없거나 null을 반환하면 Activity의 default CreationExtras를 반환한다.
 */
class ActivityExtrasProvider : () -> CreationExtras {

    var extrasProducer: (() -> CreationExtras)? = null
    lateinit var activity: ComponentActivity

    override fun invoke(): CreationExtras {
        // A set producer always wins; the activity default is used only when the producer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
