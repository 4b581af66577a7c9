/*
 * Mutable counter of users plus a list of geups, starting at zero and empty.
 */
package br.com.dortetia.umyangkwantraining.models

class Statistics {
    var users: Int = 0
    var geups = mutableListOf<Int>()
}
