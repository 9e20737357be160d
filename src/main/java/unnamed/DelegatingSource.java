/*
 * A ReadableSource that passes read, peek and isReady unchanged to a SwitchingSource built from
 * the config with variant byte 4.
 */
package unnamed;

public final class DelegatingSource implements ReadableSource {
   public final ReadableSource delegate;

   public DelegatingSource(SourceConfig config) {
      // The delegate is created once per instance, so all calls share its state.
      this.delegate = new SwitchingSource(config, (byte)4);
   }

   @Override
   public final int read(SourceInput input, int size) {
      return this.delegate.read(input, size);
   }

   @Override
   public final int peek(SourceInput input, int size) {
      return this.delegate.peek(input, size);
   }

   @Override
   public final boolean isReady() {
      return this.delegate.isReady();
   }
}
