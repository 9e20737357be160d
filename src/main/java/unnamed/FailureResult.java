/*
 * Holds a Throwable as a serializable failure value whose equality, hash and text all come from
 * that exception.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult
implements Serializable {

    public final Throwable exception;

    public FailureResult(Throwable throwable) {
        // Calling getClass rejects a null throwable with a NullPointerException.
        throwable.getClass();
        this.exception = throwable;
    }

    public boolean equals(Object object) {
        return object instanceof FailureResult && UiHelpers.safeEquals(this.exception, ((FailureResult)object).exception);
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
