/*
 * Five-argument function contract: apply maps five objects to one result.
 */
package unnamed;

public interface Invoker5 extends kotlin.Function {
    
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
