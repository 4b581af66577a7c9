/*
 * Holds a string-to-string map; the reference is fixed but its entries can change.
 */
package br.com.dortetia.umyangkwantraining.models

class Tokens {
    val list: MutableMap<String, String> = mutableMapOf()
}
