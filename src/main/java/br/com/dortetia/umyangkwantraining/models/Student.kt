/*
 * Mutable student record whose fields default to empty strings, false flags and geupID -1.
 */
package br.com.dortetia.umyangkwantraining.models

class Student {
    var key: String = ""
    var geupID: Int = -1
    var name: String = ""
    var photoUrl: String = ""

    var isInstructor: Boolean = false
    var isConfirmed: Boolean = false
}
