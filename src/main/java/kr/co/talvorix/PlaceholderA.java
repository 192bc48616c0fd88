/*
 * Empty public class with no fields, methods or constructors declared.
 */
package kr.co.talvorix;

public class PlaceholderA {}
