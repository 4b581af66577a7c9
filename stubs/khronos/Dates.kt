// Stand-in for Khronos (not served here): the current date.
package khronos

import java.util.Date

object Dates {
    /** Now, read anew at each access. */
    val today: Date
        get() = Date()
}
