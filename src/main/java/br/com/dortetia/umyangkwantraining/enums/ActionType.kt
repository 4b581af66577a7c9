/*
 * Integer codes for kinds of data action, from NONE as 0 up to DELETE as 5.
 */
package br.com.dortetia.umyangkwantraining.enums

@Suppress("SpellCheckingInspection")
class ActionType {
    companion object {
        const val NONE = 0
        const val REFRESH = 1
        const val REFRESH_ALL = 2
        const val INSERT = 3
        const val UPDATE = 4
        const val DELETE = 5
    }
}
