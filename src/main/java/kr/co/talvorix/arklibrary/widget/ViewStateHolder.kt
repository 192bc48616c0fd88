/*
 * Declares an internal class with an empty body.
 */
package kr.co.talvorix.arklibrary.widget

internal class ViewStateHolder
{
}
