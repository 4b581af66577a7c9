/*
 * Wraps a mutable string-to-string map, empty by default.
 */
package br.com.dortetia.umyangkwantraining.models

class Delegation {
    var list = mutableMapOf<String, String>()
}
