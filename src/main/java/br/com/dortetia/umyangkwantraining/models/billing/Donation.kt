/*
 * Mutable record of a key, product strings and one Meta.
 */
package br.com.dortetia.umyangkwantraining.models.billing

class Donation(
    var key: String = "",
    var products: MutableList<String> = mutableListOf(),
    var meta: Meta = Meta()
)
