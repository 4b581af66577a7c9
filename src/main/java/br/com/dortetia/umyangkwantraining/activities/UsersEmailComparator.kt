/*
 * Orders users by email, ascending, using the field's natural ordering.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersEmailComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(a.email, b.email)
}
