// Stand-in for LitePal's FluentQuery: a where clause with its arguments and an optional order.
package org.litepal

class FluentQuery internal constructor(private val conditions: Array<out String>) {
    private var orderBy: String? = null

    fun order(column: String): FluentQuery {
        orderBy = column
        return this
    }

    fun <T> find(modelClass: Class<T>): MutableList<T> = query(modelClass, null)

    fun <T> findFirst(modelClass: Class<T>): T? = query(modelClass, "1").firstOrNull()

    private fun <T> query(modelClass: Class<T>, limit: String?): MutableList<T> =
        LitePal.query(modelClass, conditions.firstOrNull(), conditions.drop(1).toTypedArray(), orderBy, limit)
}
