/*
 * Builds settings screen sections as composable content, with kind choosing which section. Kind 0
 * lays out a column with the accent title, a row holding one clickable swatch per PlayerEngine
 * entry, the chosen accent's name and an amoled switch. Any other kind lays out EPG and playlist
 * refresh-interval pickers plus an immediate EPG refresh action. Current values come from
 * settingsState read as SettingsState, and each callback is a cached reference to a viewModel
 * method, rebuilt only when the viewModel changes.
 */
package unnamed;

import app.fenrivan.R;

import java.util.Iterator;
import java.util.List;

public final class SettingsScreenContent implements fg1 {
    public final byte kind;
    public final SyncUseCaseHolder viewModel;
    public final ou2 settingsState;

    public SettingsScreenContent(SyncUseCaseHolder viewModel, ou2 settingsState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public final Object i(Object first, Object second) {
        byte kind = this.kind;
        j45 unit = j45.a;
        ab0 empty = bb0.a;
        wj4 state = this.settingsState;
        switch (kind) {
            case 0:
                {
                    w90 setModifier = o6.P;
                    w90 setKeyHash = o6.S;
                    w90 setLocals = o6.Q;
                    w90 setPolicy = o6.R;
                    ah1 composer = (ah1) first;
                    int changed = (Integer) second;
                    // The second argument is false only when the low two bits of changed are
                    // exactly 2, so changed 2 passes false and 0, 1 or 3 pass true; on false the
                    // whole section is replaced by V.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        kq2 base = kq2.k;
                        nq2 columnModifier = z15.Z(base, 0.0F, 8.0F, 1);
                        a70 columnPolicy = y60.a(ki.b, o6.x, composer, 0);
                        // U is hashed before the node starts and is handed to q43.m together with
                        // setKeyHash once the node exists.
                        int columnKey = Long.hashCode(composer.U);
                        oc3 columnLocals = composer.l();
                        nq2 columnNodeModifier = r02.E(composer, columnModifier);
                        // Node start: d0 opens it, then k builds a new node with the factory while
                        // the composer is inserting (T), or m0 reuses the existing one. The four
                        // setters that follow must come after this, and the node stays open until
                        // a matching p(true).
                        composer.d0();
                        boolean inserting = composer.T;
                        cf1 nodeFactory = u52.c0;
                        if (inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        vo1.C(setPolicy, composer, columnPolicy);
                        vo1.C(setLocals, composer, columnLocals);
                        q43.m(columnKey, composer, setKeyHash, composer);
                        vo1.C(setModifier, composer, columnNodeModifier);
                        rv4.b(dt1.O(R.string.settings_accent, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((el2) composer.j(gl2.a)).b.i, composer, 0, 0, 131070);
                        cu1.c(composer, ra3.E(base, 12.0F));
                        // The row arranges its children with an ii built from 14 and an oz0 of
                        // kind 6, aligned by o6.u, and opens its node the same way as the column.
                        gx3 rowPolicy = fx3.a(new ii(14.0F, new oz0((byte) 6)), o6.u, composer, 6);
                        int rowKey = Long.hashCode(composer.U);
                        oc3 rowLocals = composer.l();
                        nq2 rowNodeModifier = r02.E(composer, base);
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        vo1.C(setPolicy, composer, rowPolicy);
                        vo1.C(setLocals, composer, rowLocals);
                        q43.m(rowKey, composer, setKeyHash, composer);
                        vo1.C(setModifier, composer, rowNodeModifier);
                        composer.a0(-1621194654);
                        // The whole swatch loop runs inside the group that a0 opens and the
                        // p(false) after the loop closes, and inside the row that the next p(true)
                        // closes.
                        Iterator iterator = PlayerEngine.entries.iterator();
                        SyncUseCaseHolder viewModel;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // viewModel is assigned before the hasNext test, so it still holds the
                            // field after the last entry, where later code uses it.
                            viewModel = this.viewModel;
                            if (!hasNext) {
                                break;
                            }
                            PlayerEngine accent = (PlayerEngine) iterator.next();
                            Host colors = cu1.O(accent);
                            // Each pass compares this entry by identity with the accent read fresh
                            // from state.
                            boolean selected = accent == ((SettingsState) state.getValue()).accent;
                            nq2 sized = ra3.Q(base, 52.0F);
                            vw3 shape = ww3.a;
                            // Each swatch is filled with the background of the Host that cu1.O
                            // returns for its entry, on the shape ww3.a.
                            nq2 swatch = vi5.r(l9.m(jr1.v(sized, shape, 1.12F, 8.0F, 8), shape), colors.background(), null,
                                    6);
                            nq2 border;
                            // The selected accent gets a white outline
                            if (selected) {
                                uf4 white = new uf4(-4294967296L);
                                border = new st(3.0F, white, shape);
                            } else {
                                border = base;
                            }
                            nq2 outlined = app.fenrivan.R(border);
                            ew3 role = new ew3(3);
                            // The cached sc1 click handler is keyed on both viewModel and the
                            // entry's ordinal, so each swatch keeps its own handler until either
                            // changes; | runs both checks without short-circuiting.
                            boolean keysChanged = composer.h(viewModel) | composer.d(accent.ordinal());
                            Object onClick = composer.P();
                            if (keysChanged || onClick == empty) {
                                onClick = new sc1(viewModel, accent, (byte) 24);
                                composer.j0(onClick);
                            }
                            nq2 clickable = z3.r(outlined, false, null, role, (pf1) onClick, 11);
                            tl2 boxPolicy = uu.c(o6.p, false);
                            int boxKey = Long.hashCode(composer.U);
                            oc3 boxLocals = composer.l();
                            nq2 boxNodeModifier = r02.E(composer, clickable);
                            composer.d0();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            vo1.C(setPolicy, composer, boxPolicy);
                            vo1.C(setLocals, composer, boxLocals);
                            q43.m(boxKey, composer, setKeyHash, composer);
                            vo1.C(setModifier, composer, boxNodeModifier);
                            // The two a0 calls open groups with different keys, so selected and
                            // unselected swatches keep separate content; only the selected one
                            // draws gt1.a tinted with colors.tint. The p(false) then closes that
                            // group and p(true) closes the box.
                            if (selected) {
                                composer.a0(-733062906);
                                gt1.a(z15.I(), null, null, colors.tint, composer, 48, 4);
                            } else {
                                composer.a0(-1250066515);
                            }
                            composer.p(false);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                        cu1.c(composer, ra3.E(base, 10.0F));
                        int ordinal = ((SettingsState) state.getValue()).accent.ordinal();
                        int accentName;
                        // Maps the accent's ordinal to a name resource: 0 aurora, 1 ocean, 2
                        // sunset, 3 emerald, 4 gold, so ordinal 3 shows accent_emerald. Any other
                        // ordinal calls un0.a() and returns null before the column is closed.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            un0.a();
                                            return null;
                                        }
                                        accentName = R.string.accent_gold;
                                    } else {
                                        accentName = R.string.accent_emerald;
                                    }
                                } else {
                                    accentName = R.string.accent_sunset;
                                }
                            } else {
                                accentName = R.string.accent_ocean;
                            }
                        } else {
                            accentName = R.string.accent_aurora;
                        }
                        String accentLabel = dt1.O(accentName, composer);
                        pw4 style = ((el2) composer.j(gl2.a)).b.l;
                        w93 colorState = aj2.a;
                        rv4.b(accentLabel, null, aj2.e(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                131066);
                        // Closes the column opened at the start, so bv1.b and the amoled switch
                        // are emitted after it and outside it.
                        composer.p(true);
                        bv1.b(0, composer);
                        String amoledTitle = dt1.O(R.string.settings_amoled, composer);
                        String amoledHint = dt1.O(R.string.settings_amoled_hint, composer);
                        boolean amoled = ((SettingsState) state.getValue()).amoled;
                        // The toggle is a k24 reference to setAmoled bound to viewModel; it is
                        // stored with j0 and reused until h reports a different viewModel.
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onToggle = composer.P();
                        if (viewModelChanged || onToggle == empty) {
                            k24 reference = new k24(1, viewModel, SyncUseCaseHolder.class, "setAmoled",
                                    "setAmoled(Z)Lkotlinx/coroutines/Job;", 8, (byte) 11);
                            composer.j0(reference);
                            onToggle = reference;
                        }
                        bv1.j(amoledTitle, amoledHint, amoled, (rf1) onToggle, composer, 0);
                        return unit;
                    }
                    composer.V();
                    return unit;
                }
            default:
                {
                    ah1 composer = (ah1) first;
                    int changed = (Integer) second;
                    // The boxed 12 and 24 are created once and shared by both option lists.
                    Integer twentyFour = 24;
                    Integer twelve = 12;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        String epgTitle = dt1.O(R.string.settings_epg_refresh, composer);
                        List epgOptions = r02.C(new Integer[]{6, twelve, twentyFour});
                        Integer epgHours = ((SettingsState) state.getValue()).epgHours;
                        i3 epgLabel = new i3((byte) 28);
                        SyncUseCaseHolder viewModel = this.viewModel;
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onEpgHours = composer.P();
                        if (viewModelChanged || onEpgHours == empty) {
                            k24 reference = new k24(1, viewModel, SyncUseCaseHolder.class, "setEpgHours",
                                    "setEpgHours(I)Lkotlinx/coroutines/Job;", 8, (byte) 1);
                            composer.j0(reference);
                            onEpgHours = reference;
                        }
                        rf1 epgSelect = (rf1) onEpgHours;
                        // The array is filled in steps: 12 and 24 here, and 72 just before r02.C,
                        // giving options 12, 24 and 72. The list must be made only after the third
                        // slot is set, because an unset slot is still null.
                        Integer[] playlistValues = new Integer[3];
                        playlistValues[0] = twelve;
                        playlistValues[1] = twentyFour;
                        bv1.a(epgTitle, epgOptions, epgHours, epgLabel, epgSelect, null, composer, 48, 32);
                        bv1.b(0, composer);
                        String playlistTitle = dt1.O(R.string.settings_playlist_refresh, composer);
                        playlistValues[2] = 72;
                        List playlistOptions = r02.C(playlistValues);
                        Integer playlistHours = ((SettingsState) state.getValue()).playlistHours;
                        i3 playlistLabel = new i3((byte) 29);
                        // Each picker caches its k24 reference in its own slot, so the EPG and
                        // playlist callbacks are checked against viewModel separately.
                        boolean playlistViewModelChanged = composer.h(viewModel);
                        Object onPlaylistHours = composer.P();
                        if (playlistViewModelChanged || onPlaylistHours == empty) {
                            k24 reference = new k24(1, viewModel, SyncUseCaseHolder.class, "setPlaylistHours",
                                    "setPlaylistHours(I)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                            composer.j0(reference);
                            onPlaylistHours = reference;
                        }
                        bv1.a(playlistTitle, playlistOptions, playlistHours, playlistLabel, (rf1) onPlaylistHours, null,
                                composer, 48, 32);
                        bv1.b(0, composer);
                        xu1 refreshIcon = jr1.B();
                        String refreshTitle = dt1.O(R.string.settings_epg_now, composer);
                        boolean refreshViewModelChanged = composer.h(viewModel);
                        Object onRefresh = composer.P();
                        if (refreshViewModelChanged || onRefresh == empty) {
                            // refreshEpg takes no argument, so it is wrapped as a d5 rather than a
                            // k24 and passed on as pf1 through qg1.
                            d5 reference = new d5(0, viewModel, SyncUseCaseHolder.class, "refreshEpg", "refreshEpg()V", 0,
                                    (byte) 20);
                            composer.j0(reference);
                            onRefresh = reference;
                        }
                        bv1.d(refreshIcon, refreshTitle, null, (pf1) (qg1) onRefresh, composer, 384);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
