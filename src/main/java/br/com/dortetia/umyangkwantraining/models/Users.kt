/*
 * Mutable holder: a map of UYKUser keyed by string, plus the fromNet flag.
 */
package br.com.dortetia.umyangkwantraining.models

class Users {
    var list: MutableMap<String, UYKUser> = mutableMapOf()
    var fromNet: Boolean = false
}
