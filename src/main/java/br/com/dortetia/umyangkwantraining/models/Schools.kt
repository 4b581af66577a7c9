/*
 * Holds schools keyed by string; the read-only Map type means updates assign a whole new map.
 */
package br.com.dortetia.umyangkwantraining.models

class Schools {
    var list: Map<String, School> = mutableMapOf()
}
