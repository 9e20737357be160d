/*
 * Asks the given OptionHolder whether it has the stored option, writes the answer into the shared
 * ObjectRef and returns the same value.
 */
package unnamed;

public final class BooleanStateSetter implements Transformer {

    public final byte option;
    public final ObjectRef state;

    public BooleanStateSetter(ObjectRef ref, int i) {
        this.state = ref;
        // The int is narrowed to a byte, so 300 becomes 44.
        this.option = (byte) i;
    }

    @Override
    public final Object transform(Object p) {
        byte option = this.option;
        Boolean result = ((OptionHolder) p).hasOption(option);
        state.value = result;
        return result;
    }
}
