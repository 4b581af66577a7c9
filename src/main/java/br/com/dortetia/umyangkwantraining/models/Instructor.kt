/*
 * Holds one instructor record whose geup id defaults to -1.
 */
package br.com.dortetia.umyangkwantraining.models

class Instructor {

    var key: String = ""

    var geupID: Int = -1

    var name: String = ""

    var photoUrl: String = ""

    var title: String = ""

}
