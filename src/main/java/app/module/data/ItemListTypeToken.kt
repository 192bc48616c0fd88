/*
 * Subclassing records List<BannerTheme> as GenericTypeToken's type argument in this class's
 * generic superclass.
 */
package app.module.data

import reflection.GenericTypeToken

class ItemListTypeToken: GenericTypeToken<List<BannerTheme>>() {
}
