/*
 * Wires a filter panel binding so that, when the callback registered on its list layout fires, a
 * confirmation flag is saved in app preferences, the panel removes itself from its parent and the
 * caller's completion is run; construction alone does all the wiring.
 */
package kr.co.talvorix.view.custom

import kr.co.talvorix.MainApplication
import kr.co.talvorix.common.ui.listener.trackWithCallback
import kr.co.talvorix.databinding.FilterPanelBinding
import kr.co.talvorix.etc.extension.removeFromParent

class AccessPrivilegeBinder(
    private val binding: FilterPanelBinding,
    private val onComplete: () -> Unit,
) {
    private fun bind(complete: () -> Unit) {
        binding.filterListLayout.trackWithCallback {
            MainApplication.instance.appPref.putBoolean("access_privilege_confirmed", true)
            // The flag is written before the view is detached and before the completion runs.
            binding.root.removeFromParent()
            complete.invoke()
        }
        // Forces pending data binding changes onto the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    init {
        bind(onComplete)
    }

    companion object
}
