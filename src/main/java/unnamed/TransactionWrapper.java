/*
 * Prepares one SQL statement on the host's connection, passes it to the given block, returns the
 * block's result and always closes the statement. transform builds a fresh instance bound to the
 * supplied continuation and runs invokeSuspend immediately.
 */
package unnamed;

public final class TransactionWrapper extends SuspendLambda implements Transformer {
    public final TransactionHost host;
    public final String sql;
    public final Transformer block;

    public TransactionWrapper(TransactionHost host, String sql, Transformer block, Continuation continuation) {
        super(1, continuation);
        this.host = host;
        this.sql = sql;
        this.block = block;
    }

    @Override
    public final Object transform(Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        String sql = this.sql;
        Transformer block = this.block;
        return new TransactionWrapper(this.host, sql, block, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailed(result);
        SqlStatement statement = this.host.connection.prepare(sql);
        Transformer block = this.block;
        Object value;
        // The statement is closed whether or not the block throws.
        try {
            value = block.transform(statement);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                RuntimeHelpers.closeFinally(statement, e);
            }
        }
        // On success closeFinally receives null because no error is pending.
        RuntimeHelpers.closeFinally(statement, null);
        return value;
    }
}
