/*
 * Shows one CustomSnackbar at a time using a showing flag and a first-in list. show either
 * displays the bar with a dismiss callback or appends it while another bar is up. Dismissal hands
 * the oldest queued bar back to show.
 */
package app.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * 스낵바를 한 번에 하나씩 보여주고, 표시 중에 들어온 스낵바는 대기열에 쌓습니다.
 */
object SnackbarQueue {
  private var showing: Boolean = false

  private var queue = mutableListOf<CustomSnackbar>()

  fun show(snackbar: CustomSnackbar) {
    if (showing) {
      queue.add(snackbar)
      return
    }

    showing = true
    snackbar.animationMode = 1
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
      override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // Cleared before showNext so that the recursive show call displays the next bar instead of
        // queueing it again.
        showing = false
        showNext()
      }

      override fun onShown(transientBottomBar: CustomSnackbar) {
        super.onShown(transientBottomBar)
      }
    })

    snackbar.show()
  }

  /**
  대기열의 다음 스낵바 표시
   */
  fun showNext() {
    if (queue.size == 0) return
    val snackbar = queue.firstOrNull()
    if (snackbar != null) {
      queue.removeFirst()
      show(snackbar)
    }
  }
}
