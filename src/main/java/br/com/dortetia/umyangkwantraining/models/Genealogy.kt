/*
 * Holds one genealogy entry with a geup id that defaults to -1, plus two lateinit listener
 * callbacks that must be assigned before they are read.
 */
package br.com.dortetia.umyangkwantraining.models

class Genealogy {

    constructor()

    var key: String = ""

    var geupID: Int = -1
    var instructor: String = ""
    var name: String = ""
    var photoUrl: String = ""
    var lastConnection: String = "0"

    lateinit var onInstructorChangeListener: (model: Genealogy) -> Unit

    lateinit var onPhotoLongClickListener: (model: Genealogy) -> Unit

}
