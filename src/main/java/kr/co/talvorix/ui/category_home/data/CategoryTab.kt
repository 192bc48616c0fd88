/*
 * Names the two category home tabs: brand and my brand.
 */
package kr.co.talvorix.ui.category_home.data

enum class CategoryTab {
    BRAND, MY_BRAND
}
