/*
 * Swapping the compared arguments gives descending order, so the highest app version comes first.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersAppVersionDescendingComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(b.appVersion, a.appVersion)
}
