/*
 * Supplies a ua3, either for a go1 and co1 or by default.
 */
package unnamed;

public interface Resolver {
   ua3 resolve(go1 item, co1 priority);

   ua3 resolveDefault();
}
