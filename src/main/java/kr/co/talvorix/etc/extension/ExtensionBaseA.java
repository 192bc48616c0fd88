/*
 * Empty abstract class with no fields or methods, so it adds no behaviour.
 */
package kr.co.talvorix.etc.extension;

public abstract class ExtensionBaseA {
}
