package kr.co.talvorix.ui.module_compose.etc_module

/**
 * Serves as a () -> Unit action whose invocation does nothing.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
