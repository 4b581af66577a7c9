/*
 * Mutable record that starts unconfirmed (0), with geupID -1 until assigned.
 */
package br.com.dortetia.umyangkwantraining.models

class Confirmation {
    var key = ""
    var photoUrl = ""
    var name = ""
    var isConfirmed = 0
    var geupID = -1
    var isInstructor = false
}
