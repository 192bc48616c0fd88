/*
 * Abstract class with an empty body and nothing declared inside it.
 */
package kr.co.talvorix;

public abstract class PlaceholderM {}
