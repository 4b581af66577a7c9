/*
 * Groups events in a string-keyed map, alongside an integer version.
 */
package br.com.dortetia.umyangkwantraining.models

class Events {

    var list: MutableMap<String, Event> = mutableMapOf()

    var version: Int = 0

}
