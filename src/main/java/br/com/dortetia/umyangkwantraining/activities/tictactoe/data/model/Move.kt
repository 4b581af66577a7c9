/*
 * Holds a move's row and column plus a score, which the tree search sets to -1.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

data class Move(
    val row: Int,
    val col: Int,
    val score: Int
)
