/*
 * Typed read and write helpers over SharedPreferences, plus property delegates that map a Kotlin
 * property to a stored key. The get overloads share one name, and the type of the default argument
 * picks which one runs. Each write opens its own editor and calls apply(), which updates memory at
 * once and saves to disk in the background. So a group of writes is not atomic, and a failure is
 * not reported back to the caller.
 */
package br.com.dortetia.umyangkwantraining.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.get(key: String, defaultValue: Boolean = false) = getBoolean(key, defaultValue)

/**
 * A null from getString becomes "", so callers always get a non-null String.
 */
fun SharedPreferences.get(key: String, default: String = "") = getString(key, default) ?: ""

fun SharedPreferences.get(key: String, defaultValue: Float = 0.0f) = getFloat(key, defaultValue)

fun SharedPreferences.get(key: String, defaultValue: Int = -1) = getInt(key, defaultValue)

fun SharedPreferences.get(key: String, defaultValue: Long = -1L) = getLong(key, defaultValue)

/**
 * A null stored set becomes an empty mutable set instead of null.
 */
fun SharedPreferences.get(key: String, default: Set<String> = mutableSetOf()) = getStringSet(key, default) ?: mutableSetOf()

fun SharedPreferences.set(key: String, value: Boolean) =
        edit().putBoolean(key, value).apply()

fun SharedPreferences.set(key: String, value: String) =
        edit().putString(key, value).apply()

fun SharedPreferences.set(key: String, value: Float) =
        edit().putFloat(key, value).apply()

fun SharedPreferences.set(key: String, value: Int) =
        edit().putInt(key, value).apply()

fun SharedPreferences.set(key: String, value: Long) =
        edit().putLong(key, value).apply()

fun SharedPreferences.set(key: String, value: Set<String>) =
        edit().putStringSet(key, value).apply()

/**
 * Removes every key in this preferences file, not only keys written through these helpers.
 */
fun SharedPreferences.clear() =
        edit().clear().apply()

/**
 * Generic form of the delegates below: reads go through getter and writes go through setter on a
 * fresh editor. A null key falls back to the property's own name.
 */
private fun <T> SharedPreferences.delegate(
        defaultValue: T,
        key: String?,
        getter: SharedPreferences.(String, T) -> T,
        setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) = object: ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>) =
            getter(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            edit().setter(key ?: property.name, value).apply()
}

/**
 * Used as `var count by prefs.int()`, this stores under "count", and a missing key reads as 0. The
 * plain get overloads default to -1 instead.
 */
fun SharedPreferences.int(def: Int=0, key: String? = null) = object: ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getInt(key ?: property.name, def)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        edit().putInt(key ?: property.name, value).apply()
    }
}
fun SharedPreferences.long(def: Long=0L, key: String? = null) = object: ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getLong(key ?: property.name, def)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        edit().putLong(key ?: property.name, value).apply()
    }
}
fun SharedPreferences.bool(def: Boolean=false, key: String? = null) = object: ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getBoolean(key ?: property.name, def)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        edit().putBoolean(key ?: property.name, value).apply()
    }
}
/**
 * The property is nullable, and assigning null passes null to putString, which Android treats as
 * removing the key.
 */
fun SharedPreferences.string(def: String="", key: String? = null) = object: ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getString(key ?: property.name, def)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        edit().putString(key ?: property.name, value).apply()
    }
}
fun SharedPreferences.float(def: Float=0.0f, key: String? = null) = object: ReadWriteProperty<Any, Float> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getFloat(key ?: property.name, def)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        edit().putFloat(key ?: property.name, value).apply()
    }
}
