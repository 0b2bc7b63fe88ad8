/*
 * Contract for recording a select result and attempting to select a clause.
 */
package app.select

import kotlin.coroutines.CoroutineContext

internal interface SelectBuilder<in R> {
    fun setResult(result: Any?)

    fun trySelect(clauseObject: Any, result: Any?): Boolean

    val context: CoroutineContext
}
