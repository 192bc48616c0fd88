package kr.co.talvorix.data.serialize

import com.google.gson.reflect.TypeToken

import app.module.data.SimpleItemData

/**
 * Supplies the full List<SimpleItemData> type to the Arkson Gson for grid items.
 */
class SimpleItemListType : TypeToken<List<SimpleItemData>>() {}
