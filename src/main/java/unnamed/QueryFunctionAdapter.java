/*
 * Adapts QueryExecutor.execute, bound to the receiver, to a three-argument suspend function. The
 * SimpleSql and continuation are forwarded, and the integer index is unboxed but not used.
 */
package unnamed;

public final class QueryFunctionAdapter extends FunctionMarker implements SuspendFunction3 {
    @Override
    public final Object invoke(Object sqlArg, Object indexArg, Object continuationArg) {
        SimpleSql simpleSql = (SimpleSql) sqlArg;
        ((Number) indexArg).intValue();
        Continuation continuation = (Continuation) continuationArg;
        return ((QueryExecutor) receiver).execute(simpleSql, continuation);
    }

    public QueryFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
