/*
 * Builds a login screen as a composed node tree: a gradient background with glow and shade layers,
 * then a centered column holding a logo, a title, a subtitle, a row with a credentials card and a
 * QR panel, and a server line. LoginContent keeps the username, the password and password
 * visibility in remembered state. It reads ctx for its enabled flag, error text and server URL,
 * and hands callbacks built around authManager to both fields and the button. Every startNode is
 * closed by a matching endGroup(true) in strict nesting. WhatsAppSection draws the QR panel, and
 * createFieldColors gives both fields one palette.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.galvevan.tv.R;

import java.net.URLEncoder;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Holds only static members; the color constants below are shared by LoginContent, WhatsAppSection
 * and createFieldColors.
 */
public abstract class LoginScreen {
    public static final int defaultFlags = 0;
    /**
     * dimmedColor is the button accent and fills three entries of the field palette.
     */
    public static final long dimmedColor = DelayUtils.argb(4294928922L);
    /**
     * gradientEnd and gradientStart make the full-screen background gradient, passed end color
     * first.
     */
    public static final long gradientEnd = DelayUtils.argb(4279767563L);
    public static final long gradientStart = DelayUtils.argb(4278519304L);
    /**
     * subtitleColor colors the subtitle, the QR caption, the server line at half alpha and the
     * last field palette entry.
     */
    public static final long subtitleColor = DelayUtils.argb(4291349713L);
    /**
     * Used for both the warning glyph and the error message text.
     */
    public static final long warningColor = DelayUtils.argb(4294929259L);

    /**
     * Composes the whole screen for ctx and authManager; $changed carries the caller's change
     * bits, which are merged with this call's own checks before deciding whether to run the body.
     */
    public static final void LoginContent(AuthState ctx, AuthManager authManager, Composer $composer, int $changed) {
        boolean state2 = ctx.enabled;
        $composer.startRestartGroup(-250546617);
        // Bit 4 marks ctx as a different instance and bit 2 as the same one; bits 32 and 16 do the
        // same for authManager. With $changed 0 and neither parameter changed, the result is 2 |
        // 16 = 18.
        int $dirty = $changed | ($composer.changedInstance(ctx) ? 4 : 2) | ($composer.changed(authManager) ? 32 : 16);
        // (dirty & 19) equals 18 only when both parameters report unchanged and bit 1 is clear, so
        // only then is false passed. If ctx changed, 4 | 16 = 20, and 20 & 19 = 16, so true is
        // passed.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Object[] usernameInputs = new Object[0];
            // A remembered slot yields ComposerDefaults.empty on the first pass; the factory is
            // then created and stored, so later passes reuse that same instance.
            Object usernameInit = $composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (usernameInit == empty) {
                usernameInit = new InitialValueFactory(3);
                $composer.updateRememberedValue(usernameInit);
            }
            // The empty inputs array keys this state to nothing, and the remembered
            // InitialValueFactory(3) supplies its initial value; the password below follows the
            // same steps with 4.
            MutableValue username = (MutableValue) Saveables.rememberSaveable(usernameInputs, (Callback0) usernameInit, $composer);
            Object[] passwordInputs = new Object[0];
            Object passwordInit = $composer.rememberedValue();
            if (passwordInit == empty) {
                passwordInit = new InitialValueFactory(4);
                $composer.updateRememberedValue(passwordInit);
            }
            MutableValue password = (MutableValue) Saveables.rememberSaveable(passwordInputs, (Callback0) passwordInit, $composer);
            Object visibleState = $composer.rememberedValue();
            if (visibleState == empty) {
                // Visibility starts false, so the password is masked until the trailing toggle
                // changes this value.
                visibleState = PackUtils.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(visibleState);
            }
            MutableValue passwordVisible = (MutableValue) visibleState;
            Object screenFocusValue = $composer.rememberedValue();
            // A new focus handle comes from ComposeUtils.newFocusHandle only when the slot is
            // empty. screenFocus belongs to the full-screen focus box and usernameFocus to the
            // username field.
            FocusHandle screenFocus = (FocusHandle) (screenFocusValue == empty ? ComposeUtils.newFocusHandle($composer) : screenFocusValue);
            Object usernameFocusValue = $composer.rememberedValue();
            FocusHandle usernameFocus = (FocusHandle) (usernameFocusValue == empty ? ComposeUtils.newFocusHandle($composer) : usernameFocusValue);
            InputController inputController = $composer.consume(CompositionLocals.inputController);
            Object focusedState = $composer.rememberedValue();
            if (focusedState == empty) {
                // Starts false and is shared by FocusEffect and the focus-change handler of the
                // background box.
                focusedState = PackUtils.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(focusedState);
            }
            MutableValue screenFocused = (MutableValue) focusedState;
            boolean controllerChanged = $composer.changed(inputController);
            Object effect = $composer.rememberedValue();
            // Rebuilt whenever the consumed input controller reports a change, so the effect does
            // not keep an old controller; it also captures screenFocused and screenFocus.
            if (controllerChanged || effect == empty) {
                effect = new FocusEffect(inputController, screenFocused, screenFocus, null);
                $composer.updateRememberedValue(effect);
            }
            // The key is the constant Unit.INSTANCE, so the key itself does not differ between
            // passes.
            Effects.launchedEffect($composer, (Callback2) effect, Unit.INSTANCE);
            FillModifier fillMaxSize = Sizing.fillMaxSize;
            UiModifier backgroundModifier = Modifiers.backgroundBrush(fillMaxSize, ModifierUtils.gradient(ArraysKt.toList(new ComposeColor[]{new ComposeColor(gradientEnd), new ComposeColor(gradientStart)}), 1400.0F, 10));
            LayoutPolicy boxPolicy = Boxes.boxPolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap locals = $composer.currentLocals();
            UiModifier rootModifier = Modifiers.materialize($composer, backgroundModifier);
            NodeFactory nodeFactory = NodeOps.nodeFactory;
            // Reuses the existing node on later passes and creates one from nodeFactory only while
            // inserting. The column, row, card and error row repeat this pattern, and each is
            // closed by its own endGroup(true).
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are applied in this order for every
            // node in this file.
            NodeUpdater.set($composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set($composer, setLocals, locals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdater.setKey($composer, keyHash, setKeyHash);
            NodeAction applyKeyHash = NodeOps.applyKeyHash;
            NodeUpdater.run($composer, applyKeyHash);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set($composer, setModifier, rootModifier);
            BaseModifier base = BaseModifier.INSTANCE;
            // An otherwise empty full-size box that can take focus through screenFocus, giving the
            // screen a focus target of its own.
            UiModifier focusBox = Modifiers.focusable(Ui.focusRequester(Sizing.fillSize(base, 1.0F), screenFocus), true, null);
            Object focusHandler = $composer.rememberedValue();
            if (focusHandler == empty) {
                // The handler is given screenFocused and usernameFocus, the two values that link
                // this background box to the username field.
                focusHandler = new FocusChangeHandler(screenFocused, 17, usernameFocus);
                $composer.updateRememberedValue(focusHandler);
            }
            Boxes.box(FocusModifiers.onFocusChanged(focusBox, (Callback1) focusHandler), $composer, 0);
            BoxAlignment glowAlignment = Alignments.glowAlignment;
            // The glow area is 720 by 360, placed by glowAlignment with a 40 padding on one side.
            UiModifier glowBounds = Sizing.size(Padding.paddingSides(BoxContentScope.INSTANCE.align(base, glowAlignment), 0.0F, 40.0F, 0.0F, 0.0F, 13), 720.0F, 360.0F);
            Object glowDrawer = $composer.rememberedValue();
            if (glowDrawer == empty) {
                glowDrawer = new GlowDrawer(27);
                $composer.updateRememberedValue(glowDrawer);
            }
            UiModifier glow = DelayUtils.drawWith(glowBounds, (Callback1) glowDrawer);
            ComposeColor[] glowColors = new ComposeColor[2];
            long glowStart = DelayUtils.colorOf(1157589530);
            glowColors[0] = new ComposeColor(glowStart);
            long glowEnd = DelayUtils.colorOf(16738842);
            glowColors[1] = new ComposeColor(glowEnd);
            // Paints the glow area with a two-color gradient, then draws it as the second layer of
            // the root box.
            Boxes.box(Modifiers.backgroundBrush(glow, ModifierUtils.gradient(ArraysKt.toList(glowColors), 0.0F, 14)), $composer, 0);
            ComposeColor[] shadeColors = new ComposeColor[2];
            long shadeStart = DelayUtils.colorOf(0);
            shadeColors[0] = new ComposeColor(shadeStart);
            long shadeEnd = DelayUtils.colorOf(1426063360);
            shadeColors[1] = new ComposeColor(shadeEnd);
            // A full-size shade layer drawn over the glow and under the content column, which is
            // added after it.
            Boxes.box(Modifiers.backgroundBrush(fillMaxSize, ModifierUtils.gradient(ArraysKt.toList(shadeColors), 1100.0F, 10)), $composer, 6);
            // The content column fills the screen with a 48 padding and centers its children on
            // both axes.
            UiModifier columnModifier = Padding.paddingWithDefaults(fillMaxSize, 0.0F, 48.0F, 1);
            HorizontalAlignment centerX = Alignments.centerX;
            ColumnPolicy columnPolicy = Columns.policy(Arrangement.INSTANCE.getCenter(), centerX, $composer, 54);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap columnLocals = $composer.currentLocals();
            UiModifier columnNodeModifier = Modifiers.materialize($composer, columnModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setPolicy, columnPolicy);
            NodeUpdater.set($composer, setLocals, columnLocals);
            // Same node setup as the root box, with updateKeyHash doing both the key set and the
            // apply step.
            ComposeUtils.updateKeyHash(columnKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            NodeUpdater.set($composer, setModifier, columnNodeModifier);
            // The logo is drawn 56 tall with no content description.
            Modifiers.image(Painters.painterResource(R.drawable.galvevan_wordmark, $composer), null, Sizing.height(base, 56.0F), null, null, 0.0F, $composer, 440, 120);
            Spacers.spacer($composer, Sizing.height(base, 28.0F));
            long foreground = ComposeColor.foreground;
            // The title is bold at 28sp with 0.3sp letter spacing, in the foreground color.
            Texts.text("Iniciar sesi\u00f3n", null, foreground, TextUnitKt.getSp(28), FontWeight.Companion.getBold(), TextUnitKt.getSp(0.3), null, 0L, 0, false, 0, 0, null, $composer,
                    102261126, 0, 261802);
            Spacers.spacer($composer, Sizing.height(base, 6.0F));
            long subtitleSize = TextUnitKt.getSp(14);
            long subtitle = subtitleColor;
            Texts.text("Ingres\u00e1 con tu cuenta de Nimbo Play", null, subtitle, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    $composer, 24966, 0, 262122);
            Spacers.spacer($composer, Sizing.height(base, 24.0F));
            VerticalAlignment rowAlignment = Alignments.rowAlignment;
            // Places the credentials card and the QR panel side by side with 24 between them.
            RowPolicy rowPolicy = Rows.policy(new SpacedArrangement(24.0F, new ArrangementAlignment(2)), rowAlignment, $composer, 54);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap rowLocals = $composer.currentLocals();
            UiModifier rowNodeModifier = Modifiers.materialize($composer, base);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setPolicy, rowPolicy);
            NodeUpdater.set($composer, setLocals, rowLocals);
            ComposeUtils.updateKeyHash(rowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            NodeUpdater.set($composer, setModifier, rowNodeModifier);
            // The card width is held between 380 and 460 and clipped to a 16 radius.
            UiModifier cardClip = Clipping.clip(Sizing.widthIn(base, 380.0F, 460.0F), Shapes.rounded(16.0F));
            long cardColor = DelayUtils.colorOf(1073741824);
            RectShape rectangle = DelayUtils.rectangle;
            // The order matters: the background is drawn inside the clip, the 7% foreground border
            // follows the same 16 radius, and the 24 padding sits inside the border.
            UiModifier cardModifier = Padding.padding(Borders.border(Modifiers.background(cardClip, cardColor, rectangle), 1.0F, ComposeColor.withAlpha(0.07F, foreground), Shapes.rounded(16.0F)), 24.0F, 24.0F);
            ColumnPolicy cardPolicy = Columns.policy(Arrangement.INSTANCE.getTop(), Alignments.startX, $composer, 0);
            int cardKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalsMap cardLocals = $composer.currentLocals();
            UiModifier cardNodeModifier = Modifiers.materialize($composer, cardModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setPolicy, cardPolicy);
            NodeUpdater.set($composer, setLocals, cardLocals);
            ComposeUtils.updateKeyHash(cardKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
            NodeUpdater.set($composer, setModifier, cardNodeModifier);
            String usernameValue = (String) username.getValue();
            // The fields and button are editable only while ctx.enabled is false; each reads this
            // same inverted flag.
            boolean usernameEnabled = !state2;
            KeyboardConfig usernameKeyboard = new KeyboardConfig(0, 6, 119);
            TextFieldColors usernameColors = createFieldColors($composer);
            RoundedShape usernameShape = Shapes.rounded(10.0F);
            UiModifier usernameModifier = Ui.focusRequester(Sizing.fillWidth(base, 1.0F), usernameFocus);
            // The change callback is rebuilt whenever the username state object or authManager
            // reports a change, so it holds the current pair.
            boolean usernameChanged = $composer.changedInstance(username) | $composer.changed(authManager);
            Object onUsernameChange = $composer.rememberedValue();
            if (usernameChanged || onUsernameChange == empty) {
                // The last argument is 0 here and 1 for the password updater below; both are
                // otherwise built the same way.
                onUsernameChange = new CredentialUpdater(authManager, username, 0);
                $composer.updateRememberedValue(onUsernameChange);
            }
            // The username field fills the card width and is registered with usernameFocus, the
            // handle passed to the background focus handler.
            TextFields.outlinedField(usernameValue, (Callback1) onUsernameChange, usernameModifier, usernameEnabled, false, null, Ui.usernameLabel, null, null, null, null, usernameKeyboard, null, true, 0, 0, usernameShape, usernameColors,
                    $composer, 1572864, 12779520, 1933232);
            Spacers.spacer($composer, Sizing.height(base, 14.0F));
            String passwordValue = (String) password.getValue();
            boolean passwordEnabled = !state2;
            // Shows the password as typed when passwordVisible is true; otherwise a new
            // PasswordMask hides it.
            TextMask passwordMask = ((Boolean) passwordVisible.getValue()).booleanValue() ? Visuals.noMask : new PasswordMask();
            KeyboardConfig passwordKeyboard = new KeyboardConfig(7, 7, 115);
            // The keyboard submit depends on all three captured values, so a change to any of them
            // rebuilds it.
            boolean submitChanged = $composer.changed(authManager) | $composer.changedInstance(username) | $composer.changedInstance(password);
            Object submit = $composer.rememberedValue();
            if (submitChanged || submit == empty) {
                submit = new KeyboardSubmit((Object) authManager, (Object) username, (Object) password, 11);
                $composer.updateRememberedValue(submit);
            }
            Callback1 onSubmit = (Callback1) submit;
            // onSubmit serves the password field's keyboard actions; the button below gets its own
            // ButtonSubmit built from the same three values.
            KeyboardActionSet passwordActions = new KeyboardActionSet(onSubmit, 62);
            TextFieldColors passwordColors = createFieldColors($composer);
            RoundedShape passwordShape = Shapes.rounded(10.0F);
            UiModifier passwordModifier = Sizing.fillWidth(base, 1.0F);
            boolean passwordChanged = $composer.changedInstance(password) | $composer.changed(authManager);
            Object onPasswordChange = $composer.rememberedValue();
            if (passwordChanged || onPasswordChange == empty) {
                onPasswordChange = new CredentialUpdater(authManager, password, 1);
                $composer.updateRememberedValue(onPasswordChange);
            }
            // The trailing slot is a VisibilityToggle bound to passwordVisible, which drives the
            // mask chosen above.
            TextFields.outlinedField(passwordValue, (Callback1) onPasswordChange, passwordModifier, passwordEnabled, false, null, Ui.passwordLabel, null, null, Ui.composableLambda(841271947, new VisibilityToggle(3, passwordVisible), $composer), passwordMask,
                    passwordKeyboard, passwordActions, true, 0, 0, passwordShape, passwordColors, $composer, 806879616, 12779520, 1850800);
            String errorMessage = ctx.errorMessage;
            // A blank message counts as no message, so whitespace alone shows no error row.
            if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                errorMessage = null;
            }
            // The two branches use different replace-group keys, so the tree with an error row and
            // the tree without one each get their own group.
            if (errorMessage == null) {
                $composer.startReplaceGroup(2039758283);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(2039758284);
                Spacers.spacer($composer, Sizing.height(base, 12.0F));
                VerticalAlignment errorAlignment = Alignments.errorRowAlignment;
                UiModifier errorModifier = Padding.padding(Modifiers.background(Clipping.clip(Sizing.fillWidth(base, 1.0F), Shapes.rounded(8.0F)), DelayUtils.colorOf(872377195), rectangle), 12.0F, 8.0F);
                RowPolicy errorPolicy = Rows.policy(Arrangement.INSTANCE.getStart(), errorAlignment, $composer, 48);
                int errorKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap errorLocals = $composer.currentLocals();
                UiModifier errorNodeModifier = Modifiers.materialize($composer, errorModifier);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, setPolicy, errorPolicy);
                NodeUpdater.set($composer, setLocals, errorLocals);
                ComposeUtils.updateKeyHash(errorKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                NodeUpdater.set($composer, setModifier, errorNodeModifier);
                long iconSize = TextUnitKt.getSp(14);
                UiModifier iconModifier = Padding.paddingSides(base, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                long warning = warningColor;
                Texts.text("\u26a0", iconModifier, warning, iconSize, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 25014, 0, 262120);
                Texts.text(errorMessage, null, warning, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24960, 0, 262122);
                $composer.endGroup(true);
                // endGroup(true) closes the error row node, and endGroup(false) closes the replace
                // group opened for this branch.
                $composer.endGroup(false);
            }
            Spacers.spacer($composer, Sizing.height(base, 20.0F));
            boolean buttonEnabled = !state2;
            ButtonMetrics buttonMetrics = ButtonStyles.metrics;
            long accent = dimmedColor;
            // Enabled colors are the accent and foreground; the disabled ones are the accent at
            // 45% and the foreground at 70%.
            ButtonPalette buttonColors = ButtonStyles.colors(accent, foreground, ComposeColor.withAlpha(0.45F, accent), ComposeColor.withAlpha(0.7F, foreground), $composer, 0);
            RoundedShape buttonShape = Shapes.rounded(12.0F);
            // A 52-tall, full-width button with a 6 shadow tinted by the accent on both shadow
            // color arguments.
            UiModifier buttonModifier = PackUtils.shadow(Sizing.height(Sizing.fillWidth(base, 1.0F), 52.0F), 6.0F, Shapes.rounded(12.0F), accent, accent, 4);
            boolean clickChanged = $composer.changed(authManager) | $composer.changedInstance(username) | $composer.changedInstance(password);
            Object onClick = $composer.rememberedValue();
            // Rebuilt when authManager, username or password reports a change, like the keyboard
            // submit above.
            if (clickChanged || onClick == empty) {
                onClick = new ButtonSubmit(authManager, username, password, 10);
                $composer.updateRememberedValue(onClick);
            }
            // The button label is a ButtonLabel built from ctx, so its content can follow the auth
            // state.
            DelayUtils.button((Callback0) onClick, buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null, null, Ui.composableLambda(-1426045043, new ButtonLabel(6, ctx), $composer), $composer,
                    805306368, 480);
            // Closes the card; the QR panel is then added as the second child of the row.
            $composer.endGroup(true);
            WhatsAppSection(0, $composer);
            $composer.endGroup(true);
            Spacers.spacer($composer, Sizing.height(base, 20.0F));
            // Shows the server URL from ctx at 11sp, in subtitleColor at half alpha.
            Texts.text("Servidor: " + ctx.serverUrl, null, ComposeColor.withAlpha(0.5F, subtitle), TextUnitKt.getSp(11), null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
                    24960, 0, 262122);
            $composer.endGroup(true);
            // Closes the root box, the last node opened in this body.
            $composer.endGroup(true);
        } else {
            // When the body is skipped, the previous output of this group stays in place.
            $composer.skipToGroupEnd();
        }
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart object holds $changed, ctx and authManager, the arguments needed to
            // compose this screen again.
            scope.updateScope = new LoginRestart($changed, 17, ctx, authManager);
        }
    }

    /**
     * Composes the QR panel: a prefilled message link is built once and remembered, drawn as a QR
     * code, and followed by two caption lines.
     */
    public static final void WhatsAppSection(int $changed, Composer $composer) {
        try {
            $composer.startRestartGroup(1472904058);
            // LoginContent passes 0, so the second argument is false there and the choice rests on
            // shouldExecute.
            if ($composer.shouldExecute($changed & 1, $changed != 0)) {
                Object remembered = $composer.rememberedValue();
                if (remembered == ComposerDefaults.empty) {
                    // The message is URL-encoded as UTF-8 once and the finished link is stored, so
                    // later passes do not encode it again.
                    remembered = "https://wa.me/15555550100?text="
                            + URLEncoder.encode("Hola, quiero una cuenta de Nimbo Play", "UTF-8");
                    $composer.updateRememberedValue(remembered);
                }
                String link = (String) remembered;
                HorizontalAlignment centerX = Alignments.centerX;
                BaseModifier base = BaseModifier.INSTANCE;
                // The panel width is held between 200 and 240 and clipped to a 16 radius, matching
                // the card's styling.
                UiModifier panel = Modifiers.background(Clipping.clip(Sizing.widthIn(base, 200.0F, 240.0F), Shapes.rounded(16.0F)), DelayUtils.colorOf(1073741824), DelayUtils.rectangle);
                long foreground = ComposeColor.foreground;
                // The 7% foreground border and the 18 by 22 padding follow the same order as on
                // the credentials card.
                UiModifier panelModifier = Padding.padding(Borders.border(panel, 1.0F, ComposeColor.withAlpha(0.07F, foreground), Shapes.rounded(16.0F)), 18.0F, 22.0F);
                ColumnPolicy policy = Columns.policy(Arrangement.INSTANCE.getTop(), centerX, $composer, 48);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                LocalsMap locals = $composer.currentLocals();
                UiModifier nodeModifier = Modifiers.materialize($composer, panelModifier);
                NodeFactory nodeFactory = NodeOps.nodeFactory;
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, NodeOps.setMeasurePolicy, policy);
                NodeUpdater.set($composer, NodeOps.setLocals, locals);
                NodeUpdater.setKey($composer, keyHash, NodeOps.setKeyHash);
                NodeUpdater.run($composer, NodeOps.applyKeyHash);
                NodeUpdater.set($composer, NodeOps.setModifier, nodeModifier);
                // The remembered link is the only data the QR code is drawn from.
                Units.qrCode(link, null, null, $composer, 54);
                Spacers.spacer($composer, Sizing.height(base, 14.0F));
                Texts.text("\u00bfNo ten\u00e9s cuenta?", null, foreground, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, $composer,
                        1597830, 0, 262058);
                Spacers.spacer($composer, Sizing.height(base, 4.0F));
                long captionSize = TextUnitKt.getSp(12);
                TextAlignment captionAlignment = new TextAlignment(3);
                Texts.text("Escane\u00e1 para WhatsApp", null, subtitleColor, captionSize, null, 0L, captionAlignment, 0L, 0, false, 0, 0, null, $composer, 24966,
                        0, 261098);
                $composer.endGroup(true);
            } else {
                $composer.skipToGroupEnd();
            }
            RecomposeScope scope = $composer.endRestartGroup();
            if (scope != null) {
                // The restart object keeps only $changed, since this composable has no other
                // parameters.
                scope.updateScope = new SectionRestart($changed, 18);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the palette shared by both fields: foreground text, equal unfocused and focused
     * fills, a separate disabled fill, dimmedColor in three slots, 25% and 10% foreground
     * variants, and subtitleColor last.
     */
    public static final TextFieldColors createFieldColors(Composer $composer) {
        long foreground = ComposeColor.foreground;
        long faded = ComposeColor.withAlpha(0.25F, foreground);
        long faint = ComposeColor.withAlpha(0.1F, foreground);
        long fill = DelayUtils.colorOf(570425344);
        long focusedFill = DelayUtils.colorOf(570425344);
        long disabledFill = DelayUtils.colorOf(285212672);
        return Visuals.textFieldColors(foreground, foreground, fill, focusedFill, disabledFill, dimmedColor,
                dimmedColor, faded, faint, dimmedColor, subtitleColor, $composer, 2122303116);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; at the call
        // site Java infers T as RuntimeException, so no throws clause is required, and writing
        // "throw sneakyThrow(...)" ends that path.
        throw (T) thrown;
    }
}
