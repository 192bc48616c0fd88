/*
 * Callback for the rate dialog: true means the yes button, false the no button.
 */
package kr.co.talvorix.listener;

public interface RateDialogButtonListener {
    void onClick(boolean isPositiveButton);
}
