/*
 * Cached string value with its expiry time in milliseconds, read by DBManager.get.
 */
package br.com.dortetia.umyangkwantraining.data

import kotlinx.serialization.Serializable

@Serializable
data class CacheBase(
    var expiresAt: Long = 0L,
    var value: String = ""
)
