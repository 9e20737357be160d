/*
 * Composable content for a country picker, selected by kind. Kind 0 draws the "all countries"
 * item, and other kinds draw a title above a list built by an oj0 from the countries. Both read
 * position, selectedCountry and onSelect. payload is a focus object for kind 0 and the country
 * list otherwise. Callbacks are stored with composer.j0 and reused through P until one of their
 * inputs changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import app.fenrivan.R;

import java.util.List;

public final class CountryPickerLambda implements gg1 {
    public final byte kind;
    public final int position;
    public final String selectedCountry;
    public final rf1 onSelect;
    public final Object payload;

    public CountryPickerLambda(int position, String selectedCountry, rf1 onSelect, Object payload, byte kind) {
        this.kind = kind;
        this.position = position;
        this.selectedCountry = selectedCountry;
        this.onSelect = onSelect;
        this.payload = payload;
    }

    @Override
    public final Object h(Object scope, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        j45 unit = j45.a;
        Object empty = Composer.Companion.getEmpty();
        Object payload = this.payload;
        rf1 onSelect = this.onSelect;
        String selected = this.selectedCountry;
        switch (kind) {
            case 0:
                {
                    // The "all countries" entry, focused and selected while no country is chosen.
                    kc1 focus = (kc1) payload;
                    ah1 composer = (ah1) composerArg;
                    int changed = (Integer) changedArg;
                    // The item is emitted only when composer.S returns true; otherwise V is called
                    // and nothing is drawn.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        String label = dt1.O(R.string.live_all_countries, composer);
                        // An empty selectedCountry means no country is chosen, so this item shows
                        // as selected and gets the focus modifier.
                        boolean isSelected = selected.length() == 0;
                        boolean callbackChanged = composer.f(onSelect);
                        Object remembered = composer.P();
                        // The kv click callback wrapping onSelect is rebuilt only when onSelect
                        // changed or nothing was stored yet.
                        if (callbackChanged || remembered == empty) {
                            remembered = new kv(onSelect, (byte) 1);
                            composer.j0(remembered);
                        }
                        pf1 onClick = (pf1) remembered;
                        int length = selected.length();
                        nq2 modifier = kq2.k;
                        nq2 itemModifier = length == 0 ? k10.A(modifier, focus) : modifier;
                        mw3.u("", label, this.position, isSelected, onClick, itemModifier, composer, 6, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    List countries = (List) payload;
                    ah1 composer = (ah1) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        String title = dt1.O(R.string.live_choose_country, composer);
                        pw4 style = ((el2) composer.j(gl2.a)).b.g;
                        kq2 modifier = kq2.k;
                        rv4.b(title, z15.b0(modifier, 24.0F, 0.0F, 24.0F, 12.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 48, 0, 131068);
                        nq2 listModifier = lu.H(modifier, lu.l);
                        o63 contentPadding = z15.i(12.0F, 0.0F, 12.0F, 24.0F, 2);
                        ii spacing = new ii(2.0F, new oz0((byte) 6));
                        int position = this.position;
                        // The four checks are joined with | rather than ||, so every check runs;
                        // the oj0 item builder is rebuilt when any input changed or nothing was
                        // stored yet.
                        boolean inputsChanged = composer.d(position) | composer.f(selected) | composer.f(onSelect) | composer.h(countries);
                        Object remembered = composer.P();
                        if (inputsChanged || remembered == empty) {
                            remembered = new oj0(position, onSelect, selected, countries);
                            composer.j0(remembered);
                        }
                        mn1.c(listModifier, null, contentPadding, spacing, null, null, false, null, null, (rf1) remembered, composer, 24960, 0, 1002);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
