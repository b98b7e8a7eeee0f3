// Stand-in for LitePal's entry point: models are stored over Android's own SQLite, one table per model class.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Maps models to SQLite tables through reflection. table() creates a table named after the class's
 * simple name the first time each connection uses it. fields() takes the non-static, non-transient
 * text, integer, boolean and floating fields of the class and its superclasses up to
 * LitePalSupport. values() turns those fields into ContentValues for save(). query() builds the
 * select statement and fills new objects made with their no-argument constructor.
 */
object LitePal {
    private lateinit var context: Context
    private var database: SQLiteDatabase? = null
    private val tables = HashSet<String>()

    /** Each application instance opens its own database file again. */
    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
        database?.close()
        database = null
        tables.clear()
    }

    inline fun <reified T> findAll(): MutableList<T> = findAll(T::class.java)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): MutableList<T> = query(modelClass, null, emptyArray(), "id", null)

    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery(conditions)

    internal fun db(): SQLiteDatabase {
        database?.let { if (it.isOpen) return it }
        tables.clear()
        return context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null).also { database = it }
    }

    /** The table is created from the model's fields the first time the class is used. */
    internal fun table(modelClass: Class<*>): String {
        val name = modelClass.simpleName
        val db = db()
        if (tables.add(name)) {
            db.execSQL("create table if not exists $name (id integer primary key autoincrement"
                    + fields(modelClass).joinToString("") { ", ${it.name} ${sqlType(it.type)}" } + ")")
        }
        return name
    }

    internal fun fields(modelClass: Class<*>): List<Field> {
        val list = ArrayList<Field>()
        var c: Class<*>? = modelClass
        while (c != null && c != LitePalSupport::class.java) {
            for (f in c.declaredFields) {
                if (!Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers) && sqlType(f.type) != null) {
                    f.isAccessible = true
                    list.add(f)
                }
            }
            c = c.superclass
        }
        return list
    }

    private fun sqlType(type: Class<*>): String? = when (type.kotlin.javaObjectType) {
        String::class.java -> "text"
        Int::class.javaObjectType, Long::class.javaObjectType, Short::class.javaObjectType, Boolean::class.javaObjectType -> "integer"
        Double::class.javaObjectType, Float::class.javaObjectType -> "real"
        else -> null
    }

    internal fun values(model: LitePalSupport): ContentValues {
        val values = ContentValues()
        for (f in fields(model.javaClass)) {
            when (val v = f.get(model)) {
                null -> values.putNull(f.name)
                is Boolean -> values.put(f.name, if (v) 1 else 0)
                is Number -> if (v is Double || v is Float) values.put(f.name, v.toDouble()) else values.put(f.name, v.toLong())
                else -> values.put(f.name, v.toString())
            }
        }
        return values
    }

    /** The where clause and its ? arguments go to SQLite as given. */
    internal fun <T> query(modelClass: Class<T>, where: String?, args: Array<String>, order: String?, limit: String?): MutableList<T> {
        val sql = "select * from " + table(modelClass) + (where?.let { " where $it" } ?: "") +
                (order?.let { " order by $it" } ?: "") + (limit?.let { " limit $it" } ?: "")
        val list = ArrayList<T>()
        val fields = fields(modelClass)
        db().rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                val model = modelClass.getDeclaredConstructor().newInstance()
                (model as LitePalSupport).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                for (f in fields) {
                    val i = cursor.getColumnIndex(f.name)
                    if (i >= 0 && !cursor.isNull(i)) f.set(model, read(cursor, i, f.type))
                }
                list.add(model)
            }
        }
        return list
    }

    private fun read(cursor: Cursor, i: Int, type: Class<*>): Any = when (type.kotlin.javaObjectType) {
        String::class.java -> cursor.getString(i)
        Int::class.javaObjectType -> cursor.getInt(i)
        Long::class.javaObjectType -> cursor.getLong(i)
        Short::class.javaObjectType -> cursor.getShort(i)
        Boolean::class.javaObjectType -> cursor.getInt(i) != 0
        Double::class.javaObjectType -> cursor.getDouble(i)
        else -> cursor.getFloat(i)
    }
}
