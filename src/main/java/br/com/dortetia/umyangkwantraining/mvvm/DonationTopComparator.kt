/*
 * Orders DonationTop items by v in descending order.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.DonationTop

class DonationTopComparator : Comparator<DonationTop> {
    override fun compare(donationTop: DonationTop, otherDonationTop: DonationTop): Int {
        // The arguments are swapped, so v 10 sorts before v 3.
        return compareValues(otherDonationTop.v, donationTop.v)
    }
}
