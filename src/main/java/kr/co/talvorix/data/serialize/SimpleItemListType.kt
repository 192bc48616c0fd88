package kr.co.talvorix.data.serialize

import typeholder.GenericTypeHolder

import app.module.data.SimpleItemData

/**
 * Supplies the full List<SimpleItemData> type to Arkson.fromJson for grid items.
 */
class SimpleItemListType : GenericTypeHolder<List<SimpleItemData>>() {}
