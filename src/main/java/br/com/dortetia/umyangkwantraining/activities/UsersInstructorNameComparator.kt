/*
 * Orders users by instructor name in ascending natural order, with no tuc applied.
 */
package br.com.dortetia.umyangkwantraining.activities

import br.com.dortetia.umyangkwantraining.models.UYKUser

class UsersInstructorNameComparator : Comparator<UYKUser> {
    override fun compare(a: UYKUser, b: UYKUser) = compareValues(a.instructorName, b.instructorName)
}
