/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package kr.co.talvorix.arklibrary.api

interface ApiMarker
