/*
 * Callback that receives an event together with the p64 key it was dispatched under.
 */
package unnamed;

public interface EventListener {
    void dispatch(p64 key, Object event);
}
