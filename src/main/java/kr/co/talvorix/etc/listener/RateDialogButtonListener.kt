/*
 * Callback for a rate dialog button click; yes tells which button.
 */
package kr.co.talvorix.etc.listener

interface RateDialogButtonListener {
    fun onClick(yes: Boolean)
}
