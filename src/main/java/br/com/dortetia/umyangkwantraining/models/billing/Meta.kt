/*
 * Three mutable numbers: two Doubles starting at 0.0 and an Int starting at 1.
 */
package br.com.dortetia.umyangkwantraining.models.billing

class Meta(
    var expected: Double = 0.0,
    var current: Double = 0.0,
    var expiresAt: Int = 1
)
