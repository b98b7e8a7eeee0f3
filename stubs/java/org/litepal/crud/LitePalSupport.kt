// Stand-in for LitePal's LitePalSupport: save() inserts a new row, or updates the row this object was loaded or saved as.
package org.litepal.crud

import org.litepal.LitePal

abstract class LitePalSupport {
    /** Row id; not transient, so a Gson round trip keeps it and a later save updates the same row. */
    internal var baseObjId: Long = 0

    fun save(): Boolean {
        val table = LitePal.table(javaClass)
        val values = LitePal.values(this)
        if (baseObjId > 0) {
            return LitePal.db().update(table, values, "id = ?", arrayOf(baseObjId.toString())) > 0
        }
        val id = LitePal.db().insert(table, null, values)
        if (id == -1L) return false
        baseObjId = id
        return true
    }
}
