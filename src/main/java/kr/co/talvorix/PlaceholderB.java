/*
 * Empty final class with no members; it cannot be subclassed.
 */
package kr.co.talvorix;

public final class PlaceholderB {}
