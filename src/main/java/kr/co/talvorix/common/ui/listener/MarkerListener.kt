/*
 * Declares an empty interface with no supertypes or members, usable only as a type tag.
 */
package kr.co.talvorix.common.ui.listener

interface MarkerListener
