/*
 * Orders users by name, comparing the tuc forms of both names rather than the raw strings.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersNameComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(a.name.tuc(), b.name.tuc())
}
