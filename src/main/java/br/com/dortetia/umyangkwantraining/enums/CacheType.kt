/*
 * Marks the outcome of a cache lookup as either a miss or a hit.
 */
package br.com.dortetia.umyangkwantraining.enums

enum class CacheType { MISS, HIT }
