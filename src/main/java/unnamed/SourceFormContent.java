/*
 * Emits the add-source form into the composer. It builds a vertically scrolling outer column and a
 * width-bounded form column inside it. The form column holds an icon button (narrow layout only),
 * a header row with a tinted icon box and title, and a fields column whose fields depend on
 * viewModel.sourceType, followed by a shared name field. Below come an animated error area, a
 * submit button and a privacy row. Every layout node follows one sequence: compute the measure
 * policy, key hash, locals and modifier; start a reusable node; create or reuse it; set those four
 * slots; emit the children; then end the group. Each start is matched by an endNode or
 * endReplaceGroup in the same nesting order. formState supplies the file name, error message and
 * loading flag. errors maps field keys to string resource ids.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.fenrivan.R;
import app.fenrivan.core.model.SourceType;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

public final class SourceFormContent implements Function3 {
    public final SourcesState state;
    public final Function0 onSubmit;
    public final SourceViewModel viewModel;
    /**
     * A string resource id that is resolved into the header title.
     */
    public final int labelRes;
    /**
     * Drawn inside the rounded accent box in the header row.
     */
    public final ImageVector icon;
    /**
     * Keys looked up here are "m3u", "epg", "file", "server", "username" and "password". A missing
     * key means no error for that field. Values are cast to Integer and used as string resource
     * ids.
     */
    public final Map errors;
    public final ActivityResultLauncher onFilePick;
    /**
     * Its value is cast to FormState and read for fileName, errorMessage and isLoading.
     */
    public final State formState;

    public SourceFormContent(SourcesState state, Function0 onSubmit,
                             SourceViewModel viewModel, int labelRes,
                             ImageVector icon, Map errors,
                             ActivityResultLauncher onFilePick, State formState) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.viewModel = viewModel;
        this.labelRes = labelRes;
        this.icon = icon;
        this.errors = errors;
        this.onFilePick = onFilePick;
        this.formState = formState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SourceViewModel vm = this.viewModel;
        // Read before the skip check. It chooses the switch branch and the submit button label.
        SourceType type = vm.sourceType;
        BoxScope column = (BoxScope) scope;
        Composer comp = (Composer) composer;
        int flags = (Integer) changed;
        // Shared start alignment for the narrow outer column, the form column and the fields
        // column.
        Alignment.Horizontal start = ComposeSlots.horizontalStart;
        // Throws NullPointerException at once when scope is null.
        column.getClass();
        // Same skip test as in the other composable lambdas. For example, flags 16 yields false
        // for the first argument, while 17 yields true. When shouldExecute returns false, nothing
        // is emitted.
        if (!comp.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            comp.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The modifier chain fills the space, then adds top insets, then bottom insets, and
        // finally wraps everything in a vertical scroll. The scroll state is remembered through
        // the composer, so this call must run on every pass at the same position.
        Modifier flex = SyncDriver.verticalScroll(
                Database.withInsets(Database.withInsets(CoroutineHelper.fillModifier, Database.topInsets),
                        Database.bottomInsets),
                SyncDriver.rememberScrollState(comp), true);
        SourcesState state = this.state;
        float horizontalPadding = state.horizontalPadding;
        boolean wide = state.wideLayout;
        // The horizontal amount comes from state. The second amount is 40 in wide layout and 12
        // otherwise.
        Modifier padded = BaseScope.symmetricPadding(flex, horizontalPadding, wide ? 40.0f : 12.0f);
        // Wide layout centers the form column horizontally; narrow layout keeps it at the start.
        Alignment.Horizontal outerAlignment = wide ? ComposeSlots.horizontalCenter : start;
        Arrangement.Vertical top = Alignments.top;
        MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, outerAlignment, comp, 0);
        // The key hash and locals are captured before startReusableNode, so they describe the
        // position where the node is placed.
        int outerHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap outerLocals = comp.getCurrentCompositionLocalMap();
        Modifier outerModifier = ComposedModifierKt.materializeModifier(comp, padded);
        comp.startReusableNode();
        boolean inserting = comp.getInserting();
        Function0 factory = ComposeNodes.nodeFactory;
        // On the first composition inserting is true and a new node is created from the factory.
        // On later passes the existing node is reused, and the setters below update only its
        // slots.
        if (inserting)
            comp.createNode(factory);
        else
            comp.useNode();
        // These four setters are reused for every node in this method; only the values passed to
        // them differ.
        Function2 setPolicy = ComposeSlots.setMeasurePolicy;
        NodeUpdater.set(setPolicy, comp, outerPolicy);
        Function2 setLocals = ComposeSlots.setLocals;
        NodeUpdater.set(setLocals, comp, outerLocals);
        Integer outerKey = outerHash;
        Function2 setKeyHash = ComposeSlots.setKeyHash;
        NodeUpdater.set(setKeyHash, comp, outerKey);
        // Only the outer node calls finishKeyHash directly. The nested nodes route their hash
        // through SpacerRow.applyKeyHash instead.
        NodeUpdater.finishKeyHash(comp);
        Function2 setModifier = ComposeSlots.setModifier;
        NodeUpdater.set(setModifier, comp, outerModifier);
        Modifier base = Modifier.Companion;
        // The form column is bounded by the 620 widthIn and then asked for full width with
        // fraction 1.0.
        Modifier formWidth = CoroutineHelper.fillMaxWidth(
                CoroutineHelper.widthIn(620.0f, 1, base), 1.0f);
        MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(top, start, comp, 0);
        int formHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap formLocals = comp.getCurrentCompositionLocalMap();
        Modifier formModifier = ComposedModifierKt.materializeModifier(comp, formWidth);
        comp.startReusableNode();
        if (comp.getInserting())
            comp.createNode(factory);
        else
            comp.useNode();
        NodeUpdater.set(setPolicy, comp, formPolicy);
        NodeUpdater.set(setLocals, comp, formLocals);
        SpacerRow.applyKeyHash(formHash, comp, setKeyHash, comp);
        NodeUpdater.set(setModifier, comp, formModifier);
        // The narrow layout shows an icon button wired to onSubmit, followed by an 8 spacer. The
        // wide branch opens and closes an empty group under a different key. Switching layout
        // therefore replaces that group instead of misreading the slots of the other branch.
        if (!wide) {
            comp.startReplaceGroup(1083709711);
            Function2 iconContent = ComposeRemember.iconContent;
            StringResources.iconButton(this.onSubmit, null, false,
                    null, null, iconContent, comp, 1572864, 62);
            SpacerHelper.spacer(comp, CoroutineHelper.height(base, 8.0f));
            comp.endReplaceGroup();
        } else {
            comp.startReplaceGroup(1083904794);
            comp.endReplaceGroup();
        }
        Alignment.Vertical centerVertically = ComposeSlots.verticalCenter;
        Arrangement.Horizontal rowStart = Alignments.start;
        // The header row centers its children vertically: the icon box, a 16 spacer and the title.
        MeasurePolicy headerPolicy = BoxHelper.rowPolicy(rowStart, centerVertically, comp, 48);
        int headerHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap headerLocals = comp.getCurrentCompositionLocalMap();
        Modifier headerModifier = ComposedModifierKt.materializeModifier(comp, base);
        comp.startReusableNode();
        if (comp.getInserting())
            comp.createNode(factory);
        else
            comp.useNode();
        NodeUpdater.set(setPolicy, comp, headerPolicy);
        NodeUpdater.set(setLocals, comp, headerLocals);
        SpacerRow.applyKeyHash(headerHash, comp, setKeyHash, comp);
        NodeUpdater.set(setModifier, comp, headerModifier);
        // A 48 square is clipped to 14 corners and filled with the accent color from the colors
        // local. The icon inside is tinted with onAccent from the same local.
        Modifier iconBox = CardBorder.clip(CoroutineHelper.size(base, 48.0f), CardDefaults.roundedShape(14.0f));
        CompositionLocal colorsLocal = LocalHostProvider.colors;
        Modifier iconBackground = Comparators.background(iconBox, ((Host) comp.consume(colorsLocal)).accent, null, 6);
        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeSlots.center, false);
        int boxHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap boxLocals = comp.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(comp, iconBackground);
        comp.startReusableNode();
        if (comp.getInserting())
            comp.createNode(factory);
        else
            comp.useNode();
        NodeUpdater.set(setPolicy, comp, boxPolicy);
        NodeUpdater.set(setLocals, comp, boxLocals);
        SpacerRow.applyKeyHash(boxHash, comp, setKeyHash, comp);
        NodeUpdater.set(setModifier, comp, boxModifier);
        long iconTint = ((Host) comp.consume(colorsLocal)).onAccent;
        ImageVector headerIcon = this.icon;
        IconButtonHelper.icon(headerIcon, null, null, iconTint, comp, 48, 4);
        // Closes the icon box; the header row stays open for the spacer and title.
        comp.endNode();
        SpacerHelper.spacer(comp, CoroutineHelper.width(base, 16.0f));
        String title = StringResources.stringResource(labelRes, comp);
        CompositionLocal themeLocal = TypographyKt.getLocalTypography();
        TextView.text(title, null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, ((Typography) comp.consume(themeLocal)).getHeadlineSmall(), comp, 0, 0, 131070);
        // Closes the header row.
        comp.endNode();
        SpacerHelper.spacer(comp, CoroutineHelper.height(base, 28.0f));
        // The fields column puts 18 of spacing between its children.
        MeasurePolicy fieldsPolicy = ColumnKt.columnMeasurePolicy(
                Alignments.spacedAligned(18.0f, new CoroutineErrors((byte) 6)), start, comp, 6);
        int fieldsHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap fieldsLocals = comp.getCurrentCompositionLocalMap();
        Modifier fieldsModifier = ComposedModifierKt.materializeModifier(comp, base);
        comp.startReusableNode();
        if (comp.getInserting())
            comp.createNode(factory);
        else
            comp.useNode();
        NodeUpdater.set(setPolicy, comp, fieldsPolicy);
        NodeUpdater.set(setLocals, comp, fieldsLocals);
        SpacerRow.applyKeyHash(fieldsHash, comp, setKeyHash, comp);
        NodeUpdater.set(setModifier, comp, fieldsModifier);
        // The ordinal picks the branch, so the order of the enum constants matters. Any ordinal
        // other than 0, 1 or 2 falls to the default branch.
        int ordinal = type.ordinal();
        Map errors = this.errors;
        State form = this.formState;
        Object empty = Composer.Companion.getEmpty();
        // Fields that depend on the kind of source
        switch (ordinal) {
            case 0 -> {
                comp.startReplaceGroup(-1654105612);
                TextFieldState urlField = vm.urlField;
                String urlLabel = StringResources.stringResource(R.string.field_m3u_url, comp);
                String urlHint = StringResources.stringResource(R.string.field_m3u_url_placeholder, comp);
                ImageVector urlIcon = JsonUtils.playlistIcon();
                // A null lookup opens and closes an empty group and leaves the error text null. A
                // non-null lookup resolves the id inside a sibling group with a different key.
                // Adding or clearing an error therefore swaps one group for the other.
                Number urlError = (Integer) errors.get("m3u");
                String urlErrorText;
                if (urlError == null) {
                    comp.startReplaceGroup(-1653739255);
                    comp.endReplaceGroup();
                    urlErrorText = null;
                } else {
                    comp.startReplaceGroup(-1653739254);
                    urlErrorText = StringResources.stringResource(urlError.intValue(), comp);
                    comp.endReplaceGroup();
                }
                Callback2.textField(urlField, urlLabel, null, urlHint, urlIcon, false, 5, 0, null, urlErrorText, null, comp, 1572864, 0, 1444);
                // Branches 0 and 1 both end with the EPG field, whose error comes from the "epg"
                // key.
                UiHelpers.epgField(vm, (Integer) errors.get("epg"), comp, 8);
                comp.endReplaceGroup();
            }
            case 1 -> {
                comp.startReplaceGroup(-1653508831);
                // The file branch puts the picker button and its error caption in their own nested
                // column.
                MeasurePolicy filePolicy = ColumnKt.columnMeasurePolicy(top, start, comp, 0);
                int fileHash = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap fileLocals = comp.getCurrentCompositionLocalMap();
                Modifier fileModifier = ComposedModifierKt.materializeModifier(comp, base);
                comp.startReusableNode();
                if (comp.getInserting())
                    comp.createNode(factory);
                else
                    comp.useNode();
                NodeUpdater.set(setPolicy, comp, filePolicy);
                NodeUpdater.set(setLocals, comp, fileLocals);
                SpacerRow.applyKeyHash(fileHash, comp, setKeyHash, comp);
                NodeUpdater.set(setModifier, comp, fileModifier);
                String fileLabel = null;
                // For example, a fileName of "list.m3u" produces the file_selected string
                // formatted with that name. A null fileName leaves fileLabel null, and it falls
                // back to pick_file below.
                String fileName = ((FormState) form.getValue()).fileName;
                if (fileName == null) {
                    comp.startReplaceGroup(-1323005349);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(-1323005348);
                    fileLabel = StringResources.formattedString(
                            R.string.file_selected,
                            new Object[]{fileName}, comp);
                    comp.endReplaceGroup();
                }
                // Each path keeps a group here, so the slot structure stays the same whether or
                // not a file is chosen.
                if (fileLabel == null) {
                    fileLabel = Strings.stringInGroup(comp, 2035534102, R.string.pick_file, comp, false);
                } else {
                    comp.startReplaceGroup(2035531746);
                    comp.endReplaceGroup();
                }
                ImageVector fileIcon = Comparators.fileIcon();
                Modifier pickerWidth = CoroutineHelper.fillMaxWidth(base, 1.0f);
                ActivityResultLauncher fp = this.onFilePick;
                // The pick action is rebuilt only when the onFilePick or vm instance changes.
                // Otherwise the stored action is reused, so the button keeps the same callback
                // across passes.
                boolean pickChanged = comp.changedInstance(fp)
                        | comp.changedInstance(vm);
                Object pickAction = comp.rememberedValue();
                if (pickChanged || pickAction == empty) {
                    pickAction = new FilePickAction(fp, vm, (byte) 0);
                    comp.updateRememberedValue(pickAction);
                }
                Callback2.filePickerButton(384, 48, 0L, (Function0) pickAction,
                        comp, fileIcon, pickerWidth, fileLabel, false);
                // The file error appears as a caption in errorColor with 4 and 6 padding, under
                // the picker.
                Number fileError = (Integer) errors.get("file");
                if (fileError == null) {
                    comp.startReplaceGroup(-1322150741);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(-1322150740);
                    String fileErrorText = StringResources.stringResource(fileError.intValue(), comp);
                    long errorColor = BrandFont.errorColor;
                    TextStyle captionStyle = ((Typography) comp.consume(themeLocal)).getBodySmall();
                    TextView.text(fileErrorText, BaseScope.paddingEach(base, 4.0f, 6.0f, 0.0f, 0.0f, 12), errorColor, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, comp, 0, 0, 131064);
                    comp.endReplaceGroup();
                }
                // Closes the file column before the EPG field, so the EPG field sits directly in
                // the fields column.
                comp.endNode();
                UiHelpers.epgField(vm, (Integer) errors.get("epg"), comp, 8);
                comp.endReplaceGroup();
            }
            case 2 -> {
                comp.startReplaceGroup(-1655248768);
                TextFieldState serverField = vm.serverField;
                String serverLabel = StringResources.stringResource(R.string.field_server, comp);
                String serverHint = StringResources.stringResource(R.string.field_server_placeholder, comp);
                ImageVector serverIcon = BaseScope.serverIcon();
                Number serverError = (Integer) errors.get("server");
                String serverErrorText;
                if (serverError == null) {
                    comp.startReplaceGroup(-1654900887);
                    comp.endReplaceGroup();
                    serverErrorText = null;
                } else {
                    comp.startReplaceGroup(-1654900886);
                    serverErrorText = StringResources.stringResource(serverError.intValue(), comp);
                    comp.endReplaceGroup();
                }
                // Server field with its hint. The username and password fields below pass no hint.
                Callback2.textField(serverField, serverLabel, null, serverHint, serverIcon, false, 5, 0, null, serverErrorText, null, comp, 1572864, 0, 1444);
                TextFieldState usernameField = vm.usernameField;
                String usernameLabel = StringResources.stringResource(R.string.field_username, comp);
                ImageVector personIcon = JsonUtils.personIcon;
                // The icon is built only while the static cache is null, then stored in
                // JsonUtils.personIcon. Later passes reuse the same ImageVector.
                if (personIcon == null) {
                    ImageVector.Builder spec1 = PathBuilderSpec.builder(
                            "Rounded.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor sc1 = PathBuilderSpec.solidColor(-72057594037927936L);
                    PathBuilder pb1 = SpacerRow.pathFrom(12.0f, 12.0f);
                    pb1.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                    pb1.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                    pb1.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                    pb1.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                    pb1.close();
                    pb1.moveTo(12.0f, 14.0f);
                    pb1.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                    pb1.verticalLineToRelative(1.0f);
                    pb1.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    pb1.horizontalLineToRelative(14.0f);
                    pb1.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    pb1.verticalLineToRelative(-1.0f);
                    pb1.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                    pb1.close();
                    PathBuilderSpec.addPath(spec1, pb1.getNodes(), sc1);
                    personIcon = spec1.build();
                    JsonUtils.personIcon = personIcon;
                }
                Number usernameError = (Integer) errors.get("username");
                String usernameErrorText;
                if (usernameError == null) {
                    comp.startReplaceGroup(-1654583447);
                    comp.endReplaceGroup();
                    usernameErrorText = null;
                } else {
                    comp.startReplaceGroup(-1654583446);
                    usernameErrorText = StringResources.stringResource(usernameError.intValue(), comp);
                    comp.endReplaceGroup();
                }
                // The username error follows the same null or non-null group pattern as the other
                // fields.
                Callback2.textField(usernameField, usernameLabel, null, null, personIcon, false, 0, 0, null, usernameErrorText, null, comp, 0, 0, 1516);
                TextFieldState passwordField = vm.passwordField;
                String passwordLabel = StringResources.stringResource(R.string.field_password, comp);
                ImageVector keyIcon = JwtIcons.keyIcon;
                // Uses the same build-once cache as the person icon, stored in JwtIcons.keyIcon.
                if (keyIcon == null) {
                    ImageVector.Builder spec2 = PathBuilderSpec.builder(
                            "Rounded.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor sc2 = PathBuilderSpec.solidColor(-72057594037927936L);
                    PathBuilder pb2 = new PathBuilder();
                    pb2.moveTo(20.59f, 10.0f);
                    pb2.horizontalLineToRelative(-7.94f);
                    pb2.curveTo(11.7f, 7.31f, 8.89f, 5.5f, 5.77f, 6.12f);
                    pb2.curveToRelative(-2.29f, 0.46f, -4.15f, 2.3f, -4.63f, 4.58f);
                    pb2.curveTo(0.32f, 14.58f, 3.26f, 18.0f, 7.0f, 18.0f);
                    pb2.curveToRelative(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                    pb2.horizontalLineTo(13.0f);
                    pb2.lineToRelative(1.29f, 1.29f);
                    pb2.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    pb2.lineTo(17.0f, 14.0f);
                    pb2.lineToRelative(1.29f, 1.29f);
                    pb2.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f);
                    pb2.lineToRelative(2.59f, -2.61f);
                    pb2.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, -0.01f, -1.42f);
                    pb2.lineToRelative(-0.99f, -0.97f);
                    pb2.curveTo(21.1f, 10.1f, 20.85f, 10.0f, 20.59f, 10.0f);
                    pb2.close();
                    pb2.moveTo(7.0f, 15.0f);
                    pb2.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                    pb2.curveToRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                    pb2.reflectiveCurveToRelative(3.0f, 1.35f, 3.0f, 3.0f);
                    pb2.curveTo(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                    pb2.close();
                    PathBuilderSpec.addPath(spec2, pb2.getNodes(), sc2);
                    keyIcon = spec2.build();
                    JwtIcons.keyIcon = keyIcon;
                }
                Number passwordError = (Integer) errors.get("password");
                String passwordErrorText;
                if (passwordError == null) {
                    comp.startReplaceGroup(-1654250135);
                    comp.endReplaceGroup();
                    passwordErrorText = null;
                } else {
                    comp.startReplaceGroup(-1654250134);
                    passwordErrorText = StringResources.stringResource(passwordError.intValue(), comp);
                    comp.endReplaceGroup();
                }
                // The password field passes true in the sixth argument, where the other fields in
                // this method pass false.
                Callback2.textField(passwordField, passwordLabel, null, null, keyIcon, true, 0, 0, null, passwordErrorText, null, comp, 196608, 0, 1484);
                comp.endReplaceGroup();
            }
            default -> {
                // Opens and closes a group, reports that no branch matched, and returns null.
                comp.startReplaceGroup(-469037265);
                comp.endReplaceGroup();
                UnreachableSignal.fail();
                return null;
            }
        }
        // The name field appears for every source type, after the type-specific fields.
        TextFieldState nameField = vm.nameField;
        String nameLabel = StringResources.stringResource(R.string.field_name, comp);
        String nameHint = StringResources.stringResource(R.string.field_name_placeholder, comp);
        ImageVector badge = IconButtonHelper.badgeIcon;
        // Uses the same build-once cache, stored in IconButtonHelper.badgeIcon.
        if (badge == null) {
            ImageVector.Builder spec3 = PathBuilderSpec.builder(
                    "Rounded.Badge", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            SolidColor sc3 = PathBuilderSpec.solidColor(-72057594037927936L);
            PathBuilder pb3 = new PathBuilder();
            pb3.moveTo(20.0f, 7.0f);
            pb3.horizontalLineToRelative(-5.0f);
            pb3.verticalLineTo(4.0f);
            pb3.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pb3.horizontalLineToRelative(-2.0f);
            pb3.curveTo(9.9f, 2.0f, 9.0f, 2.9f, 9.0f, 4.0f);
            pb3.verticalLineToRelative(3.0f);
            pb3.horizontalLineTo(4.0f);
            pb3.curveTo(2.9f, 7.0f, 2.0f, 7.9f, 2.0f, 9.0f);
            pb3.verticalLineToRelative(11.0f);
            pb3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pb3.horizontalLineToRelative(16.0f);
            pb3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pb3.verticalLineTo(9.0f);
            pb3.curveTo(22.0f, 7.9f, 21.1f, 7.0f, 20.0f, 7.0f);
            pb3.close();
            pb3.moveTo(9.0f, 12.0f);
            pb3.curveToRelative(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f);
            pb3.curveToRelative(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f);
            pb3.reflectiveCurveToRelative(-1.5f, -0.67f, -1.5f, -1.5f);
            pb3.curveTo(7.5f, 12.67f, 8.17f, 12.0f, 9.0f, 12.0f);
            pb3.close();
            pb3.moveTo(12.0f, 18.0f);
            pb3.horizontalLineTo(6.0f);
            pb3.verticalLineToRelative(-0.43f);
            pb3.curveToRelative(0.0f, -0.6f, 0.36f, -1.15f, 0.92f, -1.39f);
            pb3.curveTo(7.56f, 15.9f, 8.26f, 15.75f, 9.0f, 15.75f);
            pb3.reflectiveCurveToRelative(1.44f, 0.15f, 2.08f, 0.43f);
            pb3.curveToRelative(0.55f, 0.24f, 0.92f, 0.78f, 0.92f, 1.39f);
            pb3.verticalLineTo(18.0f);
            pb3.close();
            pb3.moveTo(13.0f, 9.0f);
            pb3.horizontalLineToRelative(-2.0f);
            pb3.verticalLineTo(4.0f);
            pb3.horizontalLineToRelative(2.0f);
            pb3.verticalLineTo(9.0f);
            pb3.close();
            pb3.moveTo(17.25f, 16.5f);
            pb3.horizontalLineToRelative(-2.5f);
            pb3.curveToRelative(-0.41f, 0.0f, -0.75f, -0.34f, -0.75f, -0.75f);
            pb3.verticalLineToRelative(0.0f);
            pb3.curveToRelative(0.0f, -0.41f, 0.34f, -0.75f, 0.75f, -0.75f);
            pb3.horizontalLineToRelative(2.5f);
            pb3.curveToRelative(0.41f, 0.0f, 0.75f, 0.34f, 0.75f, 0.75f);
            pb3.verticalLineToRelative(0.0f);
            pb3.curveTo(18.0f, 16.16f, 17.66f, 16.5f, 17.25f, 16.5f);
            pb3.close();
            pb3.moveTo(17.25f, 13.5f);
            pb3.horizontalLineToRelative(-2.5f);
            pb3.curveToRelative(-0.41f, 0.0f, -0.75f, -0.34f, -0.75f, -0.75f);
            pb3.verticalLineToRelative(0.0f);
            pb3.curveToRelative(0.0f, -0.41f, 0.34f, -0.75f, 0.75f, -0.75f);
            pb3.horizontalLineToRelative(2.5f);
            pb3.curveToRelative(0.41f, 0.0f, 0.75f, 0.34f, 0.75f, 0.75f);
            pb3.verticalLineToRelative(0.0f);
            pb3.curveTo(18.0f, 13.16f, 17.66f, 13.5f, 17.25f, 13.5f);
            pb3.close();
            PathBuilderSpec.addPath(spec3, pb3.getNodes(), sc3);
            badge = spec3.build();
            IconButtonHelper.badgeIcon = badge;
        }
        // The name field submits the form from the keyboard action
        boolean vmChanged = comp.changedInstance(vm);
        Object nameSubmit = comp.rememberedValue();
        if (vmChanged || nameSubmit == empty) {
            ResetFunction submitRef = new ResetFunction(0, vm, SourceViewModel.class,
                    "submit", "submit()V", 0, (byte) 0);
            comp.updateRememberedValue(submitRef);
            nameSubmit = submitRef;
        }
        // The submit reference is passed as the keyboard action handler, with 7 as the preceding
        // argument.
        Callback2.textField(nameField, nameLabel, null, nameHint, badge, false, 0, 7,
                (Function0) (FunctionReference) nameSubmit, null, null, comp, 12582912, 0, 1636);
        // Closes the fields column; the items below belong to the form column.
        comp.endNode();
        // The error area is visible only while FormState.errorMessage is non-null. Its content
        // lambda reads the same formState.
        HlsSegmentDownloader.animatedVisibility(((FormState) form.getValue()).errorMessage != null,
                null, null, null, null,
                SyncDriver.composableLambda(1455033056, new BrowseAction(form, (byte) 0), comp),
                comp, 1572870);
        SpacerHelper.spacer(comp, CoroutineHelper.height(base, 28.0f));
        // SourceType.XTREAM gets the connect label; every other type gets import_action.
        String connectText = StringResources.stringResource(
                type == SourceType.XTREAM ? R.string.connect : R.string.import_action, comp);
        boolean vmChangedForButton = comp.changedInstance(vm);
        Object buttonSubmit = comp.rememberedValue();
        // Holds a second remembered submit reference, built the same way, for the primary button.
        if (vmChangedForButton || buttonSubmit == empty) {
            ResetFunction submitRef = new ResetFunction(0, vm, SourceViewModel.class,
                    "submit", "submit()V", 0, (byte) 1);
            comp.updateRememberedValue(submitRef);
            buttonSubmit = submitRef;
        }
        FunctionReference submit = (FunctionReference) buttonSubmit;
        // The loading flag from FormState is passed to the button on each pass, so it follows the
        // current form state.
        boolean loading = ((FormState) form.getValue()).isLoading;
        Modifier buttonWidth = CoroutineHelper.fillMaxWidth(base, 1.0f);
        Callback2.primaryButton(connectText, (Function0) submit, buttonWidth, null, false,
                loading, comp, 384, 24);
        SpacerHelper.spacer(comp, CoroutineHelper.height(base, 16.0f));
        // The privacy row vertically centers a 14 lock icon, a 6 spacer and a caption text, all in
        // hint color.
        MeasurePolicy privacyPolicy = BoxHelper.rowPolicy(rowStart, centerVertically, comp, 48);
        int privacyHash = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap privacyLocals = comp.getCurrentCompositionLocalMap();
        Modifier privacyModifier = ComposedModifierKt.materializeModifier(comp, base);
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(factory);
        } else {
            comp.useNode();
        }
        NodeUpdater.set(setPolicy, comp, privacyPolicy);
        NodeUpdater.set(setLocals, comp, privacyLocals);
        SpacerRow.applyKeyHash(privacyHash, comp, setKeyHash, comp);
        NodeUpdater.set(setModifier, comp, privacyModifier);
        ImageVector lockIcon = MutableState2.lockIcon();
        long hintColor = BrandFont.hintColor();
        IconButtonHelper.icon(lockIcon, null, CoroutineHelper.size(base, 14.0f), hintColor, comp, 432, 0);
        SpacerHelper.spacer(comp, CoroutineHelper.width(base, 6.0f));
        String privText = StringResources.stringResource(R.string.form_privacy, comp);
        TextStyle privStyle = ((Typography) comp.consume(themeLocal)).getBodySmall();
        TextView.text(privText, null, BrandFont.hintColor(), 0L, null, 0L, null, 0L, 0,
                false, 0, 0,
                privStyle, comp, 0, 0, 131066);
        // Closes the privacy row.
        comp.endNode();
        SpacerHelper.spacer(comp, CoroutineHelper.height(base, 24.0f));
        // Closes the form column and then the outer scrolling column, matching the first two
        // startReusableNode calls.
        comp.endNode();
        comp.endNode();
        return Unit.INSTANCE;
    }
}
