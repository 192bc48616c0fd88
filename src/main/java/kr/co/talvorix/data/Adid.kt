/*
 * Data class holding one mutable nullable string that defaults to empty.
 */
package kr.co.talvorix.data

data class Adid(var adid: String? = "")
