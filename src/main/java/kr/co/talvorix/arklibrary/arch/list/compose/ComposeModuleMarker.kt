/*
 * Declares an empty class with no members, state or behavior.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

class ComposeModuleMarker
