/*
 * Builds NavOptions from one of six animation presets chosen by TransitionType, with an optional
 * pop-up-to target, and passes results between back-stack entries: putResultForDestination sets a
 * key in a labelled entry's SavedStateHandle, which observeSavedState on that entry delivers
 * through LiveData before clearing the key.
 */
package kr.co.talvorix.etc.extension

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import kr.co.talvorix.R

fun navOptions(popupTo:Int? =null , inclusive:Boolean = true, navAnimation:TransitionType): NavOptions {
    // The when is exhaustive over TransitionType, so adding a TransitionType case breaks
    // compilation until it is mapped here.
    val builder = when (navAnimation) {
        TransitionType.LEFT -> buildLeftBuilder()
        TransitionType.RIGHT -> buildRightBuilder()
        TransitionType.TOP -> buildTopBuilder()
        TransitionType.TOP2 -> buildTop2Builder()
        TransitionType.FADE_IN_OUT -> buildFadeBuilder()
        TransitionType.TAB_OPEN_PAGE -> buildTabBuilder()
    }

    // With popupTo null, inclusive has no effect and the back stack is left as is.
    popupTo?.let {
        builder.setPopUpTo(it, inclusive)
    }

    return builder.build()
}

private fun buildTopBuilder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.slideInTop)
    .setExitAnim(R.anim.slideOutTop)
    .setPopEnterAnim(R.anim.slideInTopBack)
    .setPopExitAnim(R.anim.slideOutTopBack)
}

/**
 * Public unlike the other presets; exit and pop-enter share one animation.
 */
fun buildTop2Builder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.slideInTop)
    .setExitAnim(R.anim.slideTop2)
    .setPopEnterAnim(R.anim.slideTop2)
    .setPopExitAnim(R.anim.slideOutTopBack)
}

private fun buildFadeBuilder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.fadeIn)
    .setExitAnim(R.anim.fadeOut)
    .setPopEnterAnim(R.anim.fadeIn)
    .setPopExitAnim(R.anim.fadeOut)
}

private fun buildLeftBuilder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.slideInLeft)
    .setExitAnim(R.anim.slideOutLeft)
    .setPopEnterAnim(R.anim.slideInRight)
    .setPopExitAnim(R.anim.slideOutRight)
}

/**
 * No pop-enter animation is set, so the screen reappearing on back gets none from these options.
 */
private fun buildRightBuilder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.slideInRight)
    .setExitAnim(R.anim.fadeOut)
    .setPopExitAnim(R.anim.slideOutLeft)
}

private fun buildTabBuilder(): NavOptions.Builder {
  return NavOptions.Builder()
    .setEnterAnim(R.anim.slideInTab)
    .setExitAnim(R.anim.slideOutTab)
    .setPopEnterAnim(R.anim.slideInRight)
    .setPopExitAnim(R.anim.slideOutRight)
}


fun NavController.observeSavedState(lifecycleOwner: LifecycleOwner, key:String, isRemoveAfterDataReceived:Boolean = false,callback: (Any?) -> Unit) {
    // Binds to the entry current at call time; without one nothing is observed.
    this.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(key)?.observe(lifecycleOwner) {
        callback(it)
        // The entry is read again at delivery, so the key leaves whichever entry is current then.
        this.currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
        if(isRemoveAfterDataReceived){
            // Re-registers on the entry current now, adding another observer for the same key.
            this.observeSavedState(lifecycleOwner, key,true, callback)
        }
    }
}

fun NavController.putResultForDestination(destinationLabel: String, key: String, result: Any?) {
    // findLast picks the entry nearest the top when several share the label; with no match nothing
    // is stored. The current entry is read live: currentBackStack is updated only after the
    // destination listeners ran (a stored link runs in one, on reaching home).
    (currentBackStackEntry?.takeIf { it.destination.label == destinationLabel }
        ?: this.currentBackStack.value.findLast { it.destination.label == destinationLabel })?.savedStateHandle?.set(key, result)
}
