package app.scheduler

/** The simple name of the value's class. */
internal val Any.classSimpleName: String get() = this::class.java.simpleName

/** The value's identity hash, in hex. */
internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
