/*
 * Declares an empty abstract class with no fields or methods, so subclasses inherit nothing from
 * it.
 */
package kr.co.talvorix.ui.outlet_srp.ui;

public abstract class OutletSRPUiBase {
}
