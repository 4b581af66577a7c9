/*
 * Lists a cell's possible states, each paired with a one-character string.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

enum class Seed(val value: String) {
    EMPTY("_"),
    CROSS("X"),
    NOUGHT("O")
}
