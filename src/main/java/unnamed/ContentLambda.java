/*
 * Packs two captured objects and a kind byte into one two-argument callback, so a single class
 * serves many call sites. invoke casts the captures and both arguments to the types its kind
 * expects, then calls a composable with them, updates shared state, or shows an action sheet, and
 * always returns Unit. The kind must match what the captures really are, since a mismatch fails
 * with a ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Lambda2 {
    /**
     * Fixed at construction; selects which casts and which call invoke performs.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The arity argument is not stored; only kind and the two captures affect behaviour.
     */
    public ContentLambda(byte kind, int arity, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ComposeAction action = (ComposeAction) first;
                CategoryTabsViewModel viewModel = (CategoryTabsViewModel) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // The incoming changed flags in arg1 are only null-checked and then ignored; the
                // call passes updateChangedFlags(1) instead.
                CategoryTabsUi.categoryTabs(action, viewModel, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                ComposeAction action = (ComposeAction) first;
                CardModel cardModel = (CardModel) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                Cards.cardScreen(action, cardModel, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                PlayerOverlayState playerOverlayState = (PlayerOverlayState) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                PlayerUtilsKt.playerOverlay(playerOverlayState, modifier, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                NumberHolder numberHolder = (NumberHolder) first;
                SpringSpec springSpec = (SpringSpec) second;
                float floatValue = (Float) arg0;
                ((Float) arg1).getClass();
                float previous = numberHolder.value;
                // Moves the held value toward the new target by the spring's response to the gap:
                // with previous 10 and target 14, the new value is apply(4) + 10.
                numberHolder.value = springSpec.apply(floatValue - previous) + previous;
                return unit;
            }
            case 4: {
                IconPainter iconPainter = (IconPainter) first;
                Drawable drawable = (Drawable) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                iconPainter.render(drawable, composer, ComposeUtils.updateChangedFlags(49));
                return unit;
            }
            case 5: {
                PlaybackHolder playbackHolder = (PlaybackHolder) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                ActionSheet actionSheet = (ActionSheet) arg0;
                Context context = (Context) arg1;
                boolean editable = playbackHolder.isEditable();
                MediaRef mediaRef = playbackHolder.currentRef();
                String title = mediaRef != null ? mediaRef.title : null;
                Position range = playbackHolder.range;
                Position position;
                if (range != null) {
                    // The range packs start in the high 32 bits and end in the low 32 bits, so
                    // packed (3 << 32) | 7 gives start 3 and end 7.
                    long packed = range.packedValue;
                    OffsetMapping mapping = playbackHolder.offsetMapping;
                    int start = (int) (packed >> 32);
                    // Each end is checked against the offset mapping before the pair is repacked
                    // into a fresh Position.
                    mapping.checkOffset(start);
                    int end = (int) (packed & 0xffffffffL);
                    mapping.checkOffset(end);
                    long repacked = Ranges.packRange(start, end);
                    position = new Position(repacked);
                } else {
                    // Without a range the sheet receives a null position.
                    position = null;
                }
                // The callback gets the same holder, scope and context, with kind 3 selecting its
                // behaviour.
                ActionSheets.show(actionSheet, context, editable, title, position, playbackHolder.sheetState,
                        new SheetCallback(playbackHolder, coroutineScope, context, (byte) 3));
                return unit;
            }
            case 6: {
                Stream stream = (Stream) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                ActionSheet actionSheet = (ActionSheet) arg0;
                Context context = (Context) arg1;
                boolean editable = stream.isEditable();
                SyncFlow2 syncFlow2 = stream.flow;
                // Text and selection are read through two separate current() calls on the flow.
                CharSequence text = syncFlow2.current().text;
                long selection = syncFlow2.current().selection;
                ActionSheets.show(actionSheet, context, editable, text, new Position(selection), stream.sheetState,
                        new SheetCallback(stream, coroutineScope, context, (byte) 6));
                return unit;
            }
            case 7: {
                MutableState2 sizeState = (MutableState2) first;
                ComposableContent content = (ComposableContent) second;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // Runs only when the changed bits say this group must recompose; otherwise
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // The size callback is built once and stored in the slot table, so later
                    // recompositions reuse the same instance.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateLambda(sizeState, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Lambda1 onSize = (Lambda1) remembered;
                    Modifier modifier = LayoutModifiers.onSizeChanged(ModifierCompanion.INSTANCE, onSize);
                    MeasurePolicy policy = Boxes.measurePolicy(UiConstants.topStart, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = RememberHelper.materialize(composer, modifier);
                    UiNode.COMPANION.getClass();
                    // Node setup follows a fixed order: start the reusable node, create it on
                    // first insertion or reuse it otherwise, set policy, locals, key hash and
                    // modifier, then emit the children and close the node with end(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(UiConstants.setMeasurePolicy, composer, policy);
                    Updaters.set(UiConstants.setLocalMap, composer, localMap);
                    Integer keyHash = hashCode;
                    Updaters.set(UiConstants.setCompositeKeyHash, composer, keyHash);
                    Updaters.applyKeyHash(composer);
                    Updaters.set(UiConstants.setModifier, composer, materialized);
                    content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                SeekState seekState = (SeekState) first;
                MutableState2 mutableState2 = (MutableState2) second;
                BarState change = (BarState) arg0;
                PackedOffset dragAmount = (PackedOffset) arg1;
                change.getClass();
                change.consume();
                // The x coordinate is stored as float bits in the high 32 bits of position;
                // dividing by the track width and clamping gives a fraction, so x 150 on a 300
                // wide track sets 0.5 and x -20 sets 0.
                mutableState2.setValue(Ranges.coerceIn(
                        Float.intBitsToFloat((int) (change.position >> 32)) / seekState.trackWidth(), 0.0F, 1.0F));
                return unit;
            }
            case 9: {
                CardBorderSpec icon = (CardBorderSpec) first;
                String label = (String) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                CommonViews.iconLabel(icon, label, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            default: {
                // Kinds 10 and above, and negative bytes, render the action pair with both
                // captures.
                ComposeAction firstAction = (ComposeAction) first;
                ComposeAction secondAction = (ComposeAction) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                CommonViews.actionPair(firstAction, secondAction, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * Same as the first constructor without the unused arity argument; here the kind comes last.
     */
    public ContentLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
