/*
 * Contract for any component that can show or hide on request.
 */
package kr.co.talvorix.common.ui.gnb

interface GnbVisibilityCallback {
    fun setVisible(isVisible: Boolean)

    class Holder
}
