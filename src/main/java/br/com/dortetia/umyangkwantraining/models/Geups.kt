/*
 * Holds a map from integer keys to integer values, initially empty.
 */
package br.com.dortetia.umyangkwantraining.models

class Geups {

    var list: MutableMap<Int, Int> = mutableMapOf()

}
