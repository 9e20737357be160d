/*
 * Packs the arguments of two composable calls into one Function2, so a composer can call it back
 * later. Each constructor fixes kind and stores its arguments in untyped slots. invoke casts them
 * back according to kind and calls either CardBorder.render or EntryLookup.textRow with the
 * composer and recomputed flags.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {
   /**
    * 0 for the card constructor and 1 for the text-row one; invoke treats any nonzero value as a
    * text row.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Holds the changed flags for the card call, but is passed to textRow as a plain int argument.
    */
   public final int number;
   public final Function1 function;
   public final Object fourth;
   public final int flags;

   public ComposableInvoker(CardContent card, Modifier2 modifier, Function1 function, ListState channels, Scale standbyChannel, int number, int flags) {
      this.kind = 0;
      this.first = card;
      this.second = modifier;
      this.function = function;
      this.third = channels;
      this.fourth = standbyChannel;
      this.number = number;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            CardContent card = (CardContent) this.first;
            Modifier2 modifier = (Modifier2) this.second;
            ListState channels = (ListState) this.third;
            Scale standbyChannel = (Scale) this.fourth;
            Composer $composer = (Composer) composer;
            // Bit 0 is set before updateChangedFlags. In the card case the flags come from number,
            // with flags as the default mask; the text-row case takes them from flags.
            int $force = RecomposeFlags.updateChangedFlags(this.number | 1);
            int $default = this.flags;
            CardBorder.render(card, modifier, this.function, channels, standbyChannel, $composer, $force, $default);
            return unit;
         }
         default: {
            String firstText = (String) this.first;
            String secondText = (String) this.second;
            String thirdText = (String) this.third;
            ComposeAction action = (ComposeAction) this.fourth;
            Composer $composer = (Composer) composer;
            int $force = RecomposeFlags.updateChangedFlags(this.flags | 1);
            EntryLookup.textRow(firstText, secondText, thirdText, this.number, this.function, action, $composer, $force);
            return unit;
         }
      }
   }

   public ComposableInvoker(String firstText, String secondText, String thirdText, int number, Function1 function, ComposeAction action, int flags) {
      this.kind = 1;
      this.first = firstText;
      this.second = secondText;
      this.third = thirdText;
      this.number = number;
      this.function = function;
      this.fourth = action;
      this.flags = flags;
   }
}
