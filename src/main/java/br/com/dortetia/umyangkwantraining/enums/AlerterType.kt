/*
 * Integer codes for alert styles, from NORMAL as 0 up to EXCEPTION as 5.
 */
package br.com.dortetia.umyangkwantraining.enums

@Suppress("SpellCheckingInspection")
class AlerterType {
    companion object {
        const val NORMAL = 0
        const val SUCCESS = 1
        const val INFORMATION = 2
        const val WARNING = 3
        const val ERROR = 4
        const val EXCEPTION = 5
    }
}
