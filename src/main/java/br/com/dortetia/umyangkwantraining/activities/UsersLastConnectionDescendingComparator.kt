/*
 * Orders users by last connection with the largest value first, by swapping the compared
 * arguments.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersLastConnectionDescendingComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(b.lastConnection, a.lastConnection)
}
