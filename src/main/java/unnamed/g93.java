/*
 * Turns one method argument into a request body: d rejects a null value, converts the value with q
 * and stores the result in builder.k. Both failures are reported through so3 with the method and
 * parameter index p, and a conversion IOException becomes a message naming the value.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class g93 extends nq1 {
    public final Method o;
    public final int p;
    public final qh0 q;

    public g93(Method method, int parameterIndex, qh0 converter) {
        this.o = method;
        this.p = parameterIndex;
        this.q = converter;
    }

    @Override
    public final void d(st3 builder, Object value) {
        int parameterIndex = this.p;
        Method method = this.o;
        if (value == null) {
            throw so3.K0(method, parameterIndex, "Body parameter value must not be null.");
        }
        qt3 body;
        try {
            if (false) {
                throw (IOException) null;
            }
            body = (qt3) q.o(value);
        } catch (IOException e) {
            throw so3.L0(method, e, parameterIndex, "Unable to convert " + value + " to RequestBody");
        }
        builder.k = body;
    }
}
