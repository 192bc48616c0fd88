package kr.co.talvorix.common.ui.gnb

import android.view.View

// Supplies the header view produced by the given builder.
internal class ViewProvider(private val builder: () -> View): ()-> View {
    /**
     * The builder runs on every invoke; no view is cached here.
     */
    override fun invoke(): View {
        return builder()
    }
}
