package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser

/**
 * Same tie-break as UsersThenByNameComparator1: previous order first, then the tuc-normalised
 * name.
 */
class UsersThenByNameComparator2(private val previous: Comparator<UYKUser>) : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser): Int {
        val result = previous.compare(a, b)
        return if (result != 0) result else compareValues(a.name.tuc(), b.name.tuc())
    }
}
