/*
 * Enumerates page kinds, each with a type string. The strings differ from the constant names in
 * case and spelling; for example, OUTLET_SRP is "OutletSRP" and BANNERLIST is "BannerList".
 */
package app.ui.model

enum class PageType(
    val type: String
) {
    HOME("Home"),
    HOTDEAL("Hotdeal"),
    BOUTIQUE("Boutique"),
    CPP("Cpp"),
    SRP("Srp"),
    LP("Lp"),
    BLP("Blp"),
    RANKING("Ranking"),
    SETTING("Setting"),
    BANNERLIST("BannerList"),
    ALL_ITEM_LIST("AllItemList"),
    OUTLET_HOME("OutletHome"),
    OUTLET_SRP("OutletSRP"),
    OUTLET_LP("OutletLP"),
}
