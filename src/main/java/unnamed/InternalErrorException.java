/*
 * Unchecked exception with no message or cause of its own, so it can only be told apart by its
 * class.
 */
package unnamed;

public final class InternalErrorException extends RuntimeException {
}
