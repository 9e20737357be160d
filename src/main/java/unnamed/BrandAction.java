/*
 * The buttons of the brand card: kind 16 opens the brand's site in the browser and closes the
 * card; kind 5 turns the brand's showing on or off (the opposite of visible) and closes the card.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrandAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Function0 onDismiss;
    public final byte kind;

    /** Kind 16 takes the Context; kind 5 the visibility callback and the flag. */
    public BrandAction(Object first, Object second, Function0 onDismiss, byte kind) {
        this.first = first;
        this.second = second;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://brand.example/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Context) this.first).startActivity(intent);
        } else {
            ((Function1) this.first).invoke(!(Boolean) this.second);
        }
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
