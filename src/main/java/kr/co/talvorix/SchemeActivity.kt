/*
 * A trampoline activity that takes shortcut and view intents from launches or AppsFlyer deep
 * links, forwards them, and removes its own task.
 */
package kr.co.talvorix

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import app.route.ShortcutHandler

@AndroidEntryPoint
class SchemeActivity : BaseActivity() {
    @Inject lateinit var shortcutHandler: ShortcutHandler

    /**
     * The shortcut handler gets the first chance; an ACTION_VIEW intent with data then opens
     * NewMainActivity with its extras. Every non-null intent ends in finishAndRemoveTask, while a
     * null intent leaves the activity open.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return

        when {
            shortcutHandler.handleShortcut(intent) -> finishAndRemoveTask()
            intent.action == Intent.ACTION_VIEW && intent.data != null -> {
                NewMainActivity.open(this, intent.data, intent.extras)
                finishAndRemoveTask()
            }
            else -> finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        TrackingManager.handleDeepLink(intent)
    }

    /**
     * A reused instance gets the same routing and tracking as a fresh launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        TrackingManager.handleDeepLink(intent)
    }
}
