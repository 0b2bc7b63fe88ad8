package lj

object q0 {
    /** The simple name of the value's class. */
    fun a(value: Any): String = value::class.java.simpleName

    /** The value's identity hash, in hex. */
    fun b(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
