/*
 * Key-value cache of CacheBase entries kept in Paper's default book, and every method goes through
 * Paper.book(). get drops expired entries only while settings report internet, so offline reads
 * return stale entries. getAll goes through get, so expired keys show up as null items.
 */
package br.com.dortetia.umyangkwantraining.data

import android.content.Context
import br.com.dortetia.umyangkwantraining.app.App
import io.paperdb.Paper

object DBManager {
    fun init(context: Context) {
        try {
            Paper.init(context)
        } catch (e: Exception) {
            App().crashlytics.recordException(e)
        }
    }
    fun add(key: String, value: CacheBase) {
        Paper.book().write(key, value)
    }

    // Returns null when online and the cached entry has no expiry or has expired
    operator fun get(key: String, expiresDate: Long = System.currentTimeMillis(), checksExpireDate: Boolean = true): CacheBase? {
        // An absent key is a miss, also offline or without the expiry check.
        val cache = Paper.book().read<CacheBase>(key) ?: return null
        // Example: online with expiresAt 1000 and expiresDate 2000 gives null. The same entry is
        // returned when offline or when checksExpireDate is false.
        if (App().settings.hasInternet && checksExpireDate && (cache.expiresAt == 0L || cache.expiresAt < expiresDate)) {
            return null
        }

        return cache
    }

    fun getAll(): MutableList<CacheBase?> {
        return Paper.book().allKeys.map { key -> get(key) }.toMutableList()
    }

    fun has(key: String): Boolean {
        return Paper.book().contains(key)
    }

    fun count(): Int {
        return Paper.book().allKeys.size
    }

    fun del(key: String) {
        Paper.book().delete(key)
    }

    fun delStartsWith(start: String) {
        // An empty prefix would match every key, so it deletes nothing.
        if (start.isEmpty()) {
            return
        }

        for (k: String in Paper.book().allKeys) {
            if (k.startsWith(start)) {
                del(k)
            }
        }
    }

    fun delAll(listener: () -> Unit = {}) {
        Paper.book().destroy()
        // The listener runs only after the whole book is destroyed.
        listener()
    }

    operator fun invoke(): DBManager {
        return this
    }
}
