/*
 * Packs several small behaviours into one object whose byte type picks among them:
 * extractorConstructor and c switch on type, while a and apply ignore it. The static helpers never
 * return normally; each throws its own exception.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class CoroutineUtils implements td2, o01, ng1 {
   public final byte type;

   public CoroutineUtils(byte type) {
      super();
      this.type = type;
   }

   /**
    * Ignores source and flags and always sets type 19, which c treats like the other values 0 to
    * 20.
    */
   public CoroutineUtils(x6 source, int flags) {
      super();
      this.type = 19;
   }

   public static void fail() {
      throw new m80();
   }

   public static void failWithValue(Object value, String message) {
      // The message comes first and the value is appended, so message "bad: " with value 5 gives
      // "bad: 5".
      throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
   }

   public static void failIndex(String message) {
      throw new IndexOutOfBoundsException(message);
   }

   /**
    * Returns its input unchanged, so 0.25 maps to 0.25.
    */
   @Override
   public final float a(float fraction) {
      return fraction;
   }

   @Override
   public final Object apply(Object input) {
      return new no0((ap4) input);
   }

   // Loads an optional extension extractor by reflection; the FLAC one is null when its library is unavailable.
   public final Constructor extractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Type 21 returns null unless FlacLibrary.isAvailable returns Boolean.TRUE; comparing
      // through Boolean.TRUE.equals also yields null for a null or non-Boolean result.
      // invoke(null) requires isAvailable to be static. The FLAC constructor takes an int, while
      // every other type loads MidiExtractor's no-argument constructor.
      byte type = this.type;
      Constructor constructor = null;
      switch (type) {
         case 21:
            Object available = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
               .getMethod("isAvailable")
               .invoke(null);
            if (Boolean.TRUE.equals(available)) {
               constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                  .asSubclass(j61.class)
                  .getConstructor(int.class);
            }

            return constructor;
         default:
            // A missing class here throws ClassNotFoundException rather than returning null.
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
               .asSubclass(j61.class)
               .getConstructor();
      }
   }

   @Override
   public final void c(Object event) {
      // Types 0 to 20 only cast event to y6 and call getClass. A wrong type throws
      // ClassCastException, null throws NullPointerException, and nothing else happens.
      switch (this.type) {
         case 0:
            ((y6) event).getClass();
            return;
         case 1:
            ((y6) event).getClass();
            return;
         case 2:
            ((y6) event).getClass();
            return;
         case 3:
            ((y6) event).getClass();
            return;
         case 4:
            ((y6) event).getClass();
            return;
         case 5:
            ((y6) event).getClass();
            return;
         case 6:
            ((y6) event).getClass();
            return;
         case 7:
            ((y6) event).getClass();
            return;
         case 8:
            ((y6) event).getClass();
            return;
         case 9:
            ((y6) event).getClass();
            return;
         case 10:
            ((y6) event).getClass();
            return;
         case 11:
            ((y6) event).getClass();
            return;
         case 12:
            ((y6) event).getClass();
            return;
         case 13:
            ((y6) event).getClass();
            return;
         case 14:
            ((y6) event).getClass();
            return;
         case 15:
            ((y6) event).getClass();
            return;
         case 16:
            ((y6) event).getClass();
            return;
         case 17:
            ((y6) event).getClass();
            return;
         case 18:
            ((y6) event).getClass();
            return;
         case 19:
            ((y6) event).getClass();
            return;
         case 20:
            ((y6) event).getClass();
            return;
         default:
            // Any other type, such as 21, treats event as a kf3 and passes it a d51 wrapping an
            // m80 with the timeout message.
            kf3 listener = (kf3) event;
            m80 timeout = new m80("Player release timed out.");
            d51 error = new d51(2, timeout, 1003);
            listener.o(error);
            return;
      }
   }
}
