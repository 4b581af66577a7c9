/*
 * Holds a two-level string map, starting as a mutable map typed as a read-only Map.
 */
package br.com.dortetia.umyangkwantraining.models

class Permissions {
    var list: Map<String, Map<String, String>> = mutableMapOf()
}
