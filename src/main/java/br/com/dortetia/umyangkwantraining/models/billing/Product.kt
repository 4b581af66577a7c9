/*
 * Mutable record for one product, every field defaulting to empty, zero or false.
 */
package br.com.dortetia.umyangkwantraining.models.billing

class Product(
    var sku: String = "",
    var title: String = "",
    var type: String = "",
    var price: Double = 0.0,
    var description: String = "",
    var purchased: Boolean = false
)
