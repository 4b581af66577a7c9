/*
 * Integer result codes. SUCCESS is -1, while ERROR is 0 and the others count upward to
 * NO_CONNECTION at 5.
 */
package br.com.dortetia.umyangkwantraining.enums

@Suppress("SpellCheckingInspection")
class ResultType {
    companion object {
        const val SUCCESS = -1
        const val ERROR = 0
        const val WARNING = 1
        const val INFORMATION = 2
        const val EXCEPTION = 3
        const val NO_RESPONSE = 4
        const val NO_CONNECTION = 5
    }
}
