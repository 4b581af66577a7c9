/*
 * Holds tips keyed by Long, with a version that starts at zero.
 */
package br.com.dortetia.umyangkwantraining.models

class Tips {
    var version: Int = 0
    var list: MutableMap<Long, Tip> = mutableMapOf()
}
