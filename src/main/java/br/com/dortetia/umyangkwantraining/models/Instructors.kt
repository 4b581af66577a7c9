/*
 * Keeps instructors in a string-keyed map that starts empty.
 */
package br.com.dortetia.umyangkwantraining.models

class Instructors {

    var list: MutableMap<String, Instructor> = mutableMapOf()

}
