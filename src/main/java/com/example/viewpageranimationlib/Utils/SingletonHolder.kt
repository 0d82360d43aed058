/*
 * Creates the instance once, using double-checked locking. The first read of the volatile field
 * takes no lock, and a second check under the lock stops two racing callers from both running the
 * creator.
 */
package com.example.viewpageranimationlib.Utils

/**
 * Base for a companion object that holds one lazily created instance built from an argument
 * (the first caller's argument wins).
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val again = instance
            if (again != null) {
                again
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator after its one call frees the lambda and whatever it
                // captured. No later call reaches it, because every later call finds instance
                // already set.
                creator = null
                created
            }
        }
    }
}
