/*
 * One board square at a fixed row and column, holding a Seed that is EMPTY until set.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

class Cell(val row: Int, val col: Int) {

    var content : Seed = Seed.EMPTY

    fun clear() {
        content = Seed.EMPTY
    }
}
