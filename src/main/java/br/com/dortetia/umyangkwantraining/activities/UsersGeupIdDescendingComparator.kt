/*
 * Orders users by geupID in descending order, since the arguments are swapped.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersGeupIdDescendingComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(b.geupID, a.geupID)
}
