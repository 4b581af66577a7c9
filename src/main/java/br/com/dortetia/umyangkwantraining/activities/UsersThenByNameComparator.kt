/*
 * Wraps another user comparator and breaks its ties by the tuc form of the name; for example,
 * users with the same geupID fall back to name order.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersThenByNameComparator(private val previous: Comparator<UYKUser>) : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser): Int {
        val result = previous.compare(a, b)
        return if (result != 0) result else compareValues(a.name.tuc(), b.name.tuc())
    }
}
