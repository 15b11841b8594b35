/*
 * Runs a suspend lambda with a receiver as a hand-written coroutine state machine, passing itself
 * to the lambda as its continuation. The file-level suppression lets it subclass the coroutine
 * library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

private class LambdaContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion, context) {
    private var label = 0
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The first entry starts the block at label 0. If the block suspends, the next resumption
        // lands at label 1 and returns its result, and any later resumption fails.
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Invoke the suspend block directly with this object as its continuation
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
