/*
 * Declares an empty abstract base type with no fields or methods.
 */
package kr.co.talvorix.arklibrary.webkit;

public abstract class ArkWebBase {
}
