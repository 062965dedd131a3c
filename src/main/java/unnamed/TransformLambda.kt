/*
 * Wraps a two-argument suspending block as a reusable lambda whose kind picks how the block's
 * result is handled: kind 0 negates a Boolean, kind 1 freezes the returned preferences, kind 2
 * runs the block on a mutable copy of the input preferences and returns that copy, and kind 3 runs
 * it with a coroutine scope and returns Unit. Each invocation builds a fresh instance through
 * create, and that instance's label and value carry one run across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class TransformLambda(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the block is called and 1 once it has been called; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * The argument of the current run; kind 2 overwrites it with the mutable copy so the copy is
     * still reachable after a suspension.
     */
    @JvmField var value: Any? = null

    /**
     * Kinds above 2 collapse to 3 in the new instance, so the copy always takes the Unit-returning
     * branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                val lambda = TransformLambda(block, completion as Continuation<Any?>, 0)
                lambda.value = value
                lambda
            }
            1 -> {
                val lambda = TransformLambda(block, completion as Continuation<Any?>, 1)
                lambda.value = value
                lambda
            }
            2 -> {
                val lambda = TransformLambda(block, completion as Continuation<Any?>, 2)
                lambda.value = value
                lambda
            }
            else -> {
                val lambda = TransformLambda(block, completion as Continuation<Any?>, 3)
                lambda.value = value
                lambda
            }
        }
    }

    /**
     * Each call runs on a new instance from create, so repeated calls never share label or value;
     * the per-kind casts throw ClassCastException for a wrong argument type, and
     * COROUTINE_SUSPENDED is returned when the block suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1, p2 as Continuation<*>) as TransformLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as Preferences?, p2 as Continuation<*>) as TransformLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as Preferences?, p2 as Continuation<*>) as TransformLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as TransformLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        // Rethrows a failure passed to the first resume before the block is ever
                        // called.
                        result.getOrThrow()
                        val input = value
                        // Set before the call so that a resume after suspension lands in the
                        // label-1 branch instead of running the block again.
                        label = 1
                        outcome = block.invoke(input, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // After a suspension, the block's result arrives as the resume value rather
                    // than as the return of the call.
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: a block result of true returns false; a non-Boolean result throws
                // ClassCastException.
                return !(outcome as Boolean)
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val input = value as Preferences?
                        label = 1
                        outcome = block.invoke(input, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block must return MutablePreferences, and freeze() is called on it before it
                // is returned; a null result fails the non-null cast.
                val preferences = outcome as Preferences?
                (preferences as MutablePreferences).freeze()
                return preferences
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The input must be non-null; toMutablePreferences gives the block a
                        // mutable copy, so the caller's Preferences object is not edited.
                        val preferences = (value as Preferences).toMutablePreferences()
                        value = preferences
                        label = 1
                        // The block's own return value is ignored; the edited copy is the result,
                        // returned now or from the label-1 branch after a suspension.
                        return if (block.invoke(preferences, this) !== suspended) preferences else suspended
                    }
                    1 -> {
                        val preferences = value as MutablePreferences?
                        result.getOrThrow()
                        return preferences
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = value as CoroutineScope?
                        label = 1
                        // Only suspension matters here; any other value the block returns is
                        // dropped and Unit is returned.
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
