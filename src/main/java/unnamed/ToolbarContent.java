/*
 * Composes content inside a frame scope: it decides from the change flags whether to do work,
 * derives padding from the sources state and height source, and passes a remembered content lambda
 * to mn1.c.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ToolbarContent implements gg1 {
   public final SourcesState density;
   public final HeightSource width;
   public final CategoryTabsViewModel layout;
   public final ComposeAction scope;
   public final FlagFlow first;
   public final FlagFlow second;
   public final Delayable shape;
   public final FlagFlow third;

   public ToolbarContent(SourcesState density, HeightSource width, CategoryTabsViewModel layout, ComposeAction scope, FlagFlow first, FlagFlow second, Delayable shape, FlagFlow third) {
      this.density = density;
      this.width = width;
      this.layout = layout;
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.shape = shape;
      this.third = third;
   }

   @Override
   public final Object h(Object receiver, Object composerArg, Object changedArg) {
      FrameScope frame = (FrameScope)receiver;
      ah1 composer = (ah1)composerArg;
      int changed = (Integer)changedArg;
      frame.getClass();
      byte wide = 1;
      boolean needsUpdate = false;
      int forced;
      if ((changed & 1) == 1) {
         forced = 1;
      } else {
         forced = 0;
      }

      if ((changed & 17) != 16) {
         needsUpdate = true;
      }

      if (composer.S(forced, needsUpdate)) {
         nq2 modifier = Database.combine(CoroutineHelper.fill, Database.root);
         SourcesState density = this.density;
         float horizontal = density.horizontalPadding;
         if (!density.expanded) {
            wide = 0;
         }

         float top;
         // Expanded layouts get 32 of top padding and others get 8.
         if (wide != 0) {
            top = 32.0F;
         } else {
            top = 8.0F;
         }

         // Bottom padding is the height from width plus 40; for example, a height of 56 gives 96.
         Padding padding = new Padding(horizontal, top, horizontal, this.width.height() + 40.0F + 0.0F);
         SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(8.0F, new CoroutineErrors((byte)6));
         boolean densityChanged = composer.f(density);
         boolean scopeChanged = composer.f(this.scope);
         boolean firstChanged = composer.f(this.first);
         boolean layoutChanged = composer.h(this.layout);
         boolean secondChanged = composer.f(this.second);
         Object remembered = composer.P();
         // The lambda is rebuilt only when one of the five compared inputs changed or the slot is
         // empty; shape and third are captured but not compared, so a change to only those keeps
         // the old lambda.
         if (densityChanged | scopeChanged | firstChanged | layoutChanged | secondChanged || remembered == Composer.Companion.getEmpty()) {
            ToolbarLambda lambda = new ToolbarLambda(density, this.scope, this.layout, this.shape, this.first, this.second, this.third);
            composer.j0(lambda);
            remembered = lambda;
         }

         mn1.c(modifier, null, padding, arrangement, null, null, false, null, null, (Transformer)remembered, composer, 24576, 0, 1002);
      } else {
         composer.V();
      }

      return j45.a;
   }
}
