/*
 * Reads a column by name. A missing column throws from getColumnIndexOrThrow, and a null string
 * throws IllegalArgumentException.
 */
package kr.co.talvorix.etc.extension

import android.database.Cursor

public fun Cursor.getLongColumn(columnName: String): Long =
    getLong(getColumnIndexOrThrow(columnName))

public fun Cursor.getStringColumn(columnName: String): String =
    getString(getColumnIndexOrThrow(columnName)) ?: throw IllegalArgumentException()
