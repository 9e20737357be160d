/*
 * BaseScope subclass that adds no fields or behaviour of its own.
 */
package unnamed;

public final class EmptyScopeStub extends BaseScope {
}
