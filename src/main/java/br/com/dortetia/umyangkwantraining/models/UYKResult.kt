/*
 * Mutable pair of an integer type code and a message.
 */
package br.com.dortetia.umyangkwantraining.models

class UYKResult(
    var type: Int = 0,
    var message: String = "",
)
