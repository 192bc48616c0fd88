/*
 * Declares ScrollStateHolder, an empty public class with no members.
 */
package kr.co.talvorix.arklibrary.widget

class ScrollStateHolder
