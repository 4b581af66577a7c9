/*
 * Plain data holder of two strings; it does not extend Throwable.
 */
package br.com.dortetia.umyangkwantraining.models

class ViewModelException(
    var tryAgain: String = "",
    var message: String = ""
)
