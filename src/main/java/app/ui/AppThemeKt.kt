/*
 * Builds the app's Material 3 theme from the theme spec that ThemeParser.activeTheme() returns,
 * and provides composable building blocks styled from that same spec. ProvideAppEnvironment
 * reloads settings through ThemeSync, maps the spec's colours, shapes and type styles onto
 * Material roles, sets the system bar icon appearance and then composes its content inside
 * MaterialTheme. The helpers below mostly call ThemeParser.activeTheme() themselves when they
 * compose, rather than reading MaterialTheme, so they follow whatever spec is active at that
 * moment. The only mutable state at file level is appContext, which ProvideAppEnvironment fills on
 * its first composition. A separate group of functions computes sRGB luminance and contrast, and
 * ContrastAwareText uses them to pick a readable text colour on a coloured badge.
 */
@file:JvmName("AppThemeKt")
@file:JvmMultifileClass

package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.clearAndSetSemantics
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Global application context, null until ProvideAppEnvironment first composes; it is written once
 * and never cleared here.
 */
var appContext: Context? = null

/**
 * Settings are loaded on each composition of this function and again on every ON_RESUME, so
 * changes made while the app was paused show up when it returns. A non-null overrides spec
 * replaces the active theme for everything passed to MaterialTheme.
 */
@Composable
fun ProvideAppEnvironment(
    overrides: ThemeSpec?,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Keeps the application context rather than the Activity, so the global does not hold on to a
    // screen; only the first caller's context is stored.
    if (appContext == null) appContext = context.applicationContext
    ThemeSync.INSTANCE.loadSettings(context)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one is added. onDispose removes the observer so it does not outlive this composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                ThemeSync.INSTANCE.loadSettings(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The spec is read once here, so every colour, shape and type role below comes from the same
    // theme.
    val theme = overrides ?: ThemeParser.activeTheme()
    val view = LocalView.current
    // Runs after each successful composition, so the bar icons follow theme switches. A light
    // appearance means dark icons, so a dark theme gets light icons. When view.context is not
    // itself an Activity, no window is found and the update is skipped.
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = !theme.isDark
            isAppearanceLightNavigationBars = !theme.isDark
        }
    }
    val symbol = theme
    // Both branches map the same roles and differ only in the fixed errorContainer colour and the
    // scrim fallback. onAccent and scrim overrides are colour ints wrapped with Color(it).
    // surfaceContainerHighest reads layers[2], so the spec needs at least three layers.
    val colorScheme = if (symbol.isDark) {
        darkColorScheme(
            primary = symbol.accent,
            onPrimary = symbol.overrides.onAccent?.let { Color(it) } ?: symbol.background,
            primaryContainer = symbol.surfaceRaised,
            onPrimaryContainer = symbol.textPrimary,
            secondary = symbol.accentDeep,
            onSecondary = symbol.background,
            secondaryContainer = symbol.surfaceRaised,
            onSecondaryContainer = symbol.textPrimary,
            background = symbol.background,
            onBackground = symbol.textPrimary,
            surface = symbol.surface,
            onSurface = symbol.textPrimary,
            surfaceVariant = symbol.surfaceRaised,
            onSurfaceVariant = symbol.textSecondary,
            error = symbol.danger,
            onError = symbol.background,
            errorContainer = Color(0xFF4A1F28),
            onErrorContainer = symbol.textPrimary,
            outline = symbol.outline,
            outlineVariant = symbol.divider,
            scrim = symbol.overrides.scrim?.let { Color(it) } ?: Color(0xCC000000),
            surfaceContainer = symbol.surface,
            surfaceContainerHigh = symbol.surfaceRaised,
            surfaceContainerHighest = symbol.layers[2],
            surfaceContainerLow = symbol.surface,
        )
    } else {
        lightColorScheme(
            primary = symbol.accent,
            onPrimary = symbol.overrides.onAccent?.let { Color(it) } ?: symbol.background,
            primaryContainer = symbol.surfaceRaised,
            onPrimaryContainer = symbol.textPrimary,
            secondary = symbol.accentDeep,
            onSecondary = symbol.background,
            secondaryContainer = symbol.surfaceRaised,
            onSecondaryContainer = symbol.textPrimary,
            background = symbol.background,
            onBackground = symbol.textPrimary,
            surface = symbol.surface,
            onSurface = symbol.textPrimary,
            surfaceVariant = symbol.surfaceRaised,
            onSurfaceVariant = symbol.textSecondary,
            error = symbol.danger,
            onError = symbol.background,
            errorContainer = Color(0xFFF6D5D1),
            onErrorContainer = symbol.textPrimary,
            outline = symbol.outline,
            outlineVariant = symbol.divider,
            scrim = symbol.overrides.scrim?.let { Color(it) } ?: Color(0x99000000),
            surfaceContainer = symbol.surface,
            surfaceContainerHigh = symbol.surfaceRaised,
            surfaceContainerHighest = symbol.layers[2],
            surfaceContainerLow = symbol.surface,
        )
    }

    // Small and medium come from ThemeBrushTokens, extraSmall and large from the spec, and
    // extraLarge reuses large.
    val shapes = Shapes(
        extraSmall = theme.shapes.extraSmall,
        small = ThemeBrushTokens.smallShape(),
        medium = ThemeBrushTokens.mediumShape(),
        large = theme.shapes.large,
        extraLarge = theme.shapes.large,
    )

    val typographyThemeValues = theme.typography
    // Several Material roles share one spec style. For example titleLarge uses headline, which
    // makes it match headlineLarge, and headlineSmall uses title. labelLarge and labelMedium keep
    // the label style but resize it to 14/20 sp and 12/16 sp.
    val typography = Typography(
        displayLarge = typographyThemeValues.display,
        displayMedium = typographyThemeValues.display,
        displaySmall = typographyThemeValues.headline,
        headlineLarge = typographyThemeValues.headline,
        headlineMedium = typographyThemeValues.headline,
        headlineSmall = typographyThemeValues.title,
        titleLarge = typographyThemeValues.headline,
        titleMedium = typographyThemeValues.title,
        titleSmall = typographyThemeValues.label,
        bodyLarge = typographyThemeValues.body,
        bodyMedium = typographyThemeValues.body,
        bodySmall = typographyThemeValues.bodySmall,
        labelLarge = typographyThemeValues.label.copy(fontSize = 14.sp, lineHeight = 20.sp),
        labelMedium = typographyThemeValues.label.copy(fontSize = 12.sp, lineHeight = 16.sp),
        labelSmall = typographyThemeValues.labelSmall,
    )

    // Only children that read MaterialTheme see an overrides spec; helpers that call
    // ThemeParser.activeTheme() read the active theme instead.
    MaterialTheme(colorScheme = colorScheme, shapes = shapes, typography = typography) {
        content()
    }
}

/**
 * The screen's surface: fills the screen with the theme background, at the tonal [elevation] in dp,
 * and keeps [content] inside the safe-drawing insets.
 */
@Composable
fun ScreenSurface(
    modifier: Modifier?,
    elevation: Float,
    content: @Composable () -> Unit,
) {
    // A null modifier falls back to Modifier, and fillMaxSize is applied after the caller's
    // modifier. elevation is a plain Float converted to dp.
    Surface(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        color = ThemeParser.activeTheme().background,
        contentColor = ThemeParser.activeTheme().textPrimary,
        tonalElevation = elevation.dp,
    ) {
        // The inset padding sits inside the Surface, so the background reaches under the system
        // bars while the content stays clear of them.
        Box(Modifier.fillMaxSize().safeDrawingPadding()) {
            content()
        }
    }
}

/**
 * In dark glass, alpha only picks between two opaque surfaces around 0.5. Otherwise it becomes the
 * alpha, so it should stay within 0..1.
 */
fun selectTint(alpha: Float): Color {
    // Example: in dark glass, 0.3 gives layers[2] and 0.5 gives surfaceRaised, because the test is
    // strictly below 0.5. Otherwise 0.3 gives surfaceRaised at alpha 0.3.
    return if (TextDefaults.isDarkGlass()) {
        if (alpha < 0.5f) {
            ThemeParser.activeTheme().layers[2]
        } else {
            ThemeParser.activeTheme().surfaceRaised
        }
    } else {
        ThemeParser.activeTheme().surfaceRaised.copy(alpha = alpha)
    }
}

/**
 * Exact, case-sensitive comparison against the theme id.
 */
fun isPhosphorTheme(): Boolean = ThemeParser.activeTheme().id == "phosphor"

/**
 * Shrinks the element while it is pressed and makes it clickable within the clipped shape.
 * minimumPressAlpha is used as the scale target, not as an alpha: 0.97 shrinks the element by 3%.
 * composed gives each element its own interaction source and animation state.
 */
fun Modifier.pressable(
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape,
    role: Role? = Role.Button,
    contentDescription: String? = null,
    minimumPressAlpha: Float = 0.97f,
): Modifier {
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        val scale by animateFloatAsState(
            targetValue = if (pressed) minimumPressAlpha else 1f,
            label = "pressScale",
        )
        // graphicsLayer comes first, so the clip, the ripple and the content all scale together.
        // The interaction source is shared with clickable, which means the pressed state collected
        // above comes from touches on this element.
        graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClickLabel = contentDescription,
                role = role,
                onClick = onClick,
            )
    }
}

/**
 * Returns only the typography set of the active spec, not the whole theme.
 */
fun currentTheme() = ThemeParser.activeTheme().typography

/**
 * Converts a gamma-encoded channel in 0..1 to linear light. Example: 0.5 gives ((0.5 + 0.055) /
 * 1.055)^2.4 ≈ 0.214, and channels at or below 0.03928 are simply divided by 12.92.
 */
fun srgbToLinear(channel: Float): Double {
    val srgb = channel.toDouble()
    return if (srgb <= 0.03928) srgb / 12.92 else ((srgb + 0.055) / 1.055).pow(2.4)
}

/**
 * The weights sum to 1, so white gives 1.0 and black gives 0.0. Alpha is ignored.
 */
fun relativeLuminance(color: Color): Double {
    val r = srgbToLinear(color.red)
    val g = srgbToLinear(color.green)
    val b = srgbToLinear(color.blue)
    return (0.2126 * r) + (0.7152 * g) + (0.0722 * b)
}

/**
 * Draws a small badge in one of two styles, chosen by whether the theme is dark glass. In both
 * styles a null text draws only a dot of the given colour. Dark glass draws a solid fill with
 * white or dark text, whichever has more contrast, on a single line. Other themes draw a pill
 * tinted at 15% and blend the text 35% toward textPrimary.
 */
@JvmName("ContrastAwareText")
@Composable
fun ContrastAwareText(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color,
) {
    val isDarkGlassTheme: Boolean = TextDefaults.isDarkGlass()
    if (isDarkGlassTheme) {
        if (text == null) {
            Box(
                modifier = modifier
                    .size(SpacingTokens.dotSize.dp)
                    .background(color = color, shape = CircleShape),
            )
            return
        }

        // In merge, the values that emphasis sets win over those of labelSmall.
        val titleStyle = currentTheme().labelSmall.merge(ThemeParser.activeTheme().typography.emphasis)

        // Pick whichever text color has the higher contrast ratio against the background
        val lightText = Color.White
        val colorLuminance = relativeLuminance(color)
        val lightLuminance = relativeLuminance(lightText)
        // The ratio runs from 1 to 21. Example: for a pure black fill, the luminance is 0, so the
        // ratio against white is (1 + 0.05) / (0 + 0.05) = 21. For a white fill, lightContrast is
        // 1 and dark text wins.
        val lightContrast = (max(colorLuminance, lightLuminance) + 0.05) / (min(colorLuminance, lightLuminance) + 0.05)
        val darkText = Color(0xFF111114)
        val darkLuminance = relativeLuminance(darkText)
        val darkContrast = (max(colorLuminance, darkLuminance) + 0.05) / (min(colorLuminance, darkLuminance) + 0.05)
        // A tie picks white. Using darkText keeps the colour the same one darkLuminance was
        // computed from.
        val textColor = if (lightContrast >= darkContrast) lightText else darkText
        Text(
            text = text,
            modifier = modifier
                .background(color = color, shape = ThemeBrushTokens.smallShape())
                .padding(
                    horizontal = TextDefaults.horizontalPadding,
                    vertical = TextDefaults.verticalPadding,
                ),
            color = textColor,
            maxLines = 1,
            style = titleStyle,
        )
        return
    }

    if (text == null) {
        Box(
            modifier = modifier
                .size(SpacingTokens.dotSize.dp)
                .background(color = color, shape = CircleShape),
        )
        return
    }

    val titleStyle = ThemeParser.activeTheme().typography.labelSmall
        .merge(ThemeParser.activeTheme().typography.emphasis)

    // The pill is drawn before the padding in the chain, so it covers the padded area as well. The
    // text colour is 35% of the way from the badge colour to textPrimary, which keeps it related
    // to the tint but easier to read.
    Text(
        text = text,
        modifier = modifier
            .drawBehind {
                // A corner radius of half the height gives fully round ends at any text size.
                drawRoundRect(
                    color = color.copy(alpha = 0.15f),
                    cornerRadius = CornerRadius(size.height / 2),
                )
            }
            .padding(
                horizontal = TextDefaults.horizontalPadding,
                vertical = TextDefaults.verticalPadding,
            ),
        color = lerp(color, ThemeParser.activeTheme().textPrimary, 0.35f),
        style = titleStyle,
    )
}

/**
 * Any exception while reading the setting gives true, so haptics stay on when the value cannot be
 * read.
 */
fun isHapticsEnabled(): Boolean =
    runCatching { ThemeParser.activeTheme().extras.haptics }.getOrDefault(true)

/**
 * The setting is checked at each call, so a change takes effect on the next tap without
 * recomposition.
 */
fun performHapticClick(view: View) {
    if (isHapticsEnabled()) {
        // 26: segment tick (API 34+), 4: clock tick
        view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 34) HapticFeedbackConstants.SEGMENT_TICK else HapticFeedbackConstants.CLOCK_TICK)
    }
}

/**
 * Guarantees the minimum touch size in both directions, and announces its click action as "Back"
 * whether or not a label is shown.
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    label: String?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .widthIn(min = SpacingTokens.minTouchHeight.dp)
            .heightIn(min = SpacingTokens.minTouchHeight.dp)
            .clip(ThemeBrushTokens.smallShape())
            .clickable(onClickLabel = "Back", role = Role.Button, onClick = onClick)
            .padding(horizontal = TextDefaults.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Material arrow.
        val backIcon = Icons.AutoMirrored.Rounded.ArrowBack
        // With a visible label, the icon has no description, so the label alone is announced.
        val backContentDescription = if (label == null) "Back" else null

        ThemeIcon(
            imageVector = backIcon,
            contentDescription = backContentDescription,
            tint = ThemeParser.activeTheme().accent,
        )

        // Labels of at most 12 characters are shown as given, and longer ones show "Back". The
        // semantics still carry the full label: for example, "Notification settings" (21
        // characters) shows "Back" but is announced in full.
        if (label != null) {
            Text(
                text = if (label.length <= 12) label else "Back",
                modifier = Modifier
                    .padding(start = TextDefaults.labelSpacing)
                    .semantics { contentDescription = label },
                color = ThemeParser.activeTheme().accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentTheme().body,
            )
        }
    }
}

/**
 * The row is clickable only when onClick is given. The built-in indication is set to null, so any
 * press visuals are left to groupRow, which gets the same interaction source and a clickable flag.
 * The chevron is passed only when showChevron is set and the row is clickable. The accent default
 * is read from the active theme when the call is made.
 */
@JvmName("LabeledItem")
@Composable
fun LabeledItem(
    label: String,
    modifier: Modifier = Modifier,
    desc: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    trailingDesc: String? = null,
    accent: Color = ThemeParser.activeTheme().accent,
    icon: (@Composable () -> Unit)? = null,
    showChevron: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    destructive: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = if (onClick != null) {
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        )
    } else {
        modifier
    }
    groupRow(
        clickableModifier,
        interactionSource,
        onClick != null,
        label,
        desc,
        icon,
        trailingDesc,
        accent,
        trailing,
        showChevron && onClick != null,
        enabled,
        destructive,
        maxLines,
    )
}

/**
 * Draws the icon in a square of the given size, tinted textSecondary unless a tint is passed.
 */
@JvmName("ThemeIcon")
@Composable
fun ThemeIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = ThemeParser.activeTheme().textSecondary,
    size: Dp = SpacingTokens.iconSize.dp,
) {
    Icon(imageVector, contentDescription, modifier.size(size), tint)
}

/**
 * Content priority is icon, then text, then the content slot; only one of them is drawn.
 */
@JvmName("ActionButton")
@Composable
fun ActionButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color,
    isDefault: Boolean = false,
    text: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: ImageVector?,
) {
    // When disabled, the label switches from the given colour to the accent at 70% alpha.
    val secondaryLabelColor = if (enabled) color else ThemeParser.activeTheme().accent.copy(alpha = 0.7f)
    // The default highlight circle is added before pressable, so it stays put while the content
    // after pressable shrinks on press. The size is fixed at the minimum touch height.
    Box(
        modifier = modifier.size(SpacingTokens.minTouchHeight.dp).then(
                if (isDefault) Modifier.background(ThemeParser.activeTheme().accent.copy(alpha = 0.22f), CircleShape) else Modifier
            ).pressable(
            onClick,
            enabled,
            CircleShape,
        ).semantics(mergeDescendants = false) { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // The outer box carries the description; the inner content is hidden from accessibility
        Box(modifier = Modifier.clearAndSetSemantics { }) {
            // When both icon and text are given, the text is ignored.
            if (icon != null) {
                ThemeIcon(imageVector = icon, contentDescription = null, tint = secondaryLabelColor)
            } else if (text != null) {
                Text(text = text, color = secondaryLabelColor, style = currentTheme().label)
            } else {
                content?.invoke()
            }
        }
    }
}

/**
 * Draws an optional header, a clipped card whose children are placed by WeightedMeasurePolicy, and
 * an optional footer. The remembered PointsHolder is handed to both the measure policy and the
 * LayoutDrawer drawn behind the children, so the two share one instance across recompositions.
 */
@Composable
fun LabeledCard(modifier: Modifier = Modifier, header: String? = null, footer: String? = null, horizontalPadding: Float = TopBarBackdropTokens.contentHorizontalPadding(), content: @Composable () -> Unit) {
    val glassStrength = AnimationDefaults.LocalGlassLevel.current
    val glassEnabled = ThemeParser.activeTheme().extras.material == "glass"
    // Card fill depends on the clamped glass level and whether glass is enabled
    val fillColor = when (glassStrength.coerceIn(0, 2)) {
        0 -> ThemeParser.activeTheme().surface
        1 -> if (glassEnabled) ThemeParser.activeTheme().surfaceRaised else ThemeParser.activeTheme().surface
        else -> if (glassEnabled) {
            lerp(ThemeParser.activeTheme().surfaceRaised, ThemeParser.activeTheme().textSecondary, 0.065f)
        } else {
            ThemeParser.activeTheme().surfaceRaised
        }
    }
    val strokeColor = ThemeParser.activeTheme().divider
    val dividerPoints = remember { PointsHolder() }
    val spacing = SpacingTokens.mediumSpacing()
    val fillModifier = Modifier.fillMaxWidth()
    // The horizontal padding wraps the whole column, so the header, card and footer share the same
    // inset.
    val columnModifier = modifier.then(fillModifier).padding(horizontal = horizontalPadding.dp)
    Column(modifier = columnModifier) {
        if (header != null) {
            DsHelperText(header, Modifier, false)
        }
        // The continuous shape is used only when extras.corner is exactly "continuous"; any other
        // value uses the spec's large shape.
        val cardShape = if (ThemeParser.activeTheme().extras.corner == "continuous") {
            ContinuousCornerShape(14, ThemeParser.activeTheme().extras.cornerLarge)
        } else {
            ThemeParser.activeTheme().shapes.large
        }
        // Clipping before the fill keeps the background inside the card shape.
        val cardModifier = fillModifier.clip(cardShape)
            .background(fillColor, RectangleShape)
        // Rebuilt when the stroke colour changes, while dividerPoints itself stays the same
        // remembered instance.
        val drawer = remember(dividerPoints, strokeColor) { LayoutDrawer(dividerPoints, strokeColor) }
        // Rebuilt when the spacing changes, so the measure policy always uses the current spacing
        // token.
        val measurePolicy = remember(spacing, dividerPoints) { WeightedMeasurePolicy(dividerPoints, spacing) }
        Layout(
            content = content,
            modifier = cardModifier.drawBehind(drawer),
            measurePolicy = measurePolicy,
        )
        if (footer != null) {
            DsCaption(footer, Modifier)
        }
    }
}

/** A centred empty state: a glyph in an accent circle, the title, a line below it and an optional action. */
@Composable
fun emptyState(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    icon: ImageVector = Glyphs.empty.icon,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // The spec is read once, so every colour and style in this state comes from one theme.
    val theme = ThemeParser.activeTheme()
    Column(
        modifier.fillMaxWidth().padding(SpacingTokens.largeSpacing().dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 56 dp circle in the accent colour at 16% alpha, with the glyph tinted in the
        // full accent.
        Box(Modifier.size(56.dp).background(theme.accent.copy(alpha = 0.16f), CircleShape), contentAlignment = Alignment.Center) {
            ThemeIcon(icon, null, tint = theme.accent)
        }
        Text(title, color = theme.textPrimary, style = theme.typography.title, textAlign = TextAlign.Center)
        if (description != null) {
            Text(description, color = theme.textMuted, style = theme.typography.body, textAlign = TextAlign.Center)
        }
        // The action appears only when both the label and the callback are given.
        if (actionLabel != null && onAction != null) {
            actionButton(actionLabel, onAction)
        }
    }
}

/** A tappable text label: bold when selected, dimmed and inert when disabled. */
@JvmName("buildTextLabel")
@Composable
fun buildTextLabel(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    color: Color = ThemeParser.activeTheme().accent,
) {
    // When disabled, Label still receives taps, but a no-op lambda replaces onClick and the colour
    // drops to 40% alpha.
    Label(title, if (enabled) onClick else ({}), selected, if (enabled) color else color.copy(alpha = 0.4f), modifier)
}

/** A surface panel in the theme's large shape; its content sees glass level 1. */
@Composable
fun panel(modifier: Modifier, content: @Composable () -> Unit) {
    // The spec is read once for the shape and colour.
    val theme = ThemeParser.activeTheme()
    // The wrapper is rebuilt only when the content lambda instance changes.
    val body = remember(content) { ContentFunction(content, 1) as @Composable ColumnScope.() -> Unit }
    // Clipping before the background keeps the surface fill inside the large shape.
    Column(modifier.clip(theme.shapes.large).background(theme.surface), content = body)
}

/**
 * Progress bar that grows from empty to [progress] once it is first shown.
 */
@JvmName("dsProgressBar")
@Composable
fun dsProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color,
    height: Dp = 8.dp,
) {
    // NaN becomes 0 and other values are clamped, so 1.4 draws a full bar and −0.2 an empty one.
    // The accessibility range uses this same clamped value.
    val clamped = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
    // Both styles snap under reduced motion; otherwise "clarity" uses its own spring and every
    // other style SegmentAnimationSpecs.springSpec.
    val spec: AnimationSpec<Float> = if (ThemeParser.activeTheme().extras.motionStyle == "clarity") {
        // The animation spec depends on the motion style; snap applies only to the "clarity" style
        // when animations are disabled.
        if (AnimatorDurationSettings.isAnimationDisabled()) snap() else spring(dampingRatio = 0.9f, stiffness = 305f)
    } else {
        SegmentAnimationSpecs.springSpec(0.85f, 200f)
    }
    // With reduced motion the bar starts at its target instead of growing from zero.
    var started by remember { mutableStateOf(AnimatorDurationSettings.isAnimationDisabled()) }
    // Runs once after the first composition. It flips the target from 0 to the progress value, so
    // the bar animates its growth. Later changes to progress animate from the current width.
    LaunchedEffect(Unit) {
        started = true
    }
    // animateFloatAsState starts at its first target, so with animations disabled the bar appears
    // already filled to the progress value.
    val grow by animateFloatAsState(if (started) clamped else 0f, spec, label = "dsGrow")

    // Compact mode caps the bar at 4 dp and uses layers[2] for the track.
    val compact = ThemeParser.activeTheme().mode == DisplayMode.Compact
    val trackColor = if (compact) ThemeParser.activeTheme().layers[2] else ThemeParser.activeTheme().surfaceRaised
    Box(
        modifier
            .fillMaxWidth()
            .height(if (compact) height.coerceAtMost(4.dp) else height)
            .clip(ThemeBrushTokens.mediumShape())
            .drawBehind {
                drawRect(trackColor)
                // The fill width is the bar width times the animated fraction: for example, a 300
                // px bar at 0.25 fills 75 px from the start.
                drawRect(color, size = size.copy(width = size.width * grow))
            }
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(clamped, 0f..1f) }
    )
}

/**
 * Single-line search field; the compact style delegates to its own field.
 */
@Composable
fun DsSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier,
    hint: String?,
    onSearch: ((String) -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Returning here means the compact field is composed instead of, never alongside, DsTextField.
    if (ThemeParser.activeTheme().mode == DisplayMode.Compact) {
        // onSearch is wrapped in a non-null lambda, so SearchField always gets a callback that
        // does nothing when onSearch is null. In the other branch, hint is passed to DsTextField
        // as its suffix.
        SearchField(query, onQueryChange, modifier, hint, { onSearch?.invoke(it) }, enabled)
        return
    }
    // The IME search action passes the current query to onSearch, and does nothing when that
    // callback is null.
    DsTextField(
        query,
        onQueryChange,
        modifier,
        suffix = hint,
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke(query) }),
        enabled = enabled,
        shape = ThemeBrushTokens.mediumShape(),
    )
}

/**
 * Segmented selector with one segment per entry of [titles].
 */
@Composable
fun SegmentedControl(
    titles: ArrayList<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    // Draws a container, a sliding pill under the selected segment, and a row of equal-width tap
    // targets.
    val view = LocalView.current
    val size = titles.size
    // An empty list counts as one segment, which avoids dividing the width by zero.
    val count = if (size < 1) 1 else size
    val theme = ThemeParser.activeTheme()
    val pillColor = theme.layers[2]
    // Container tone for surface level 2.
    val containerColor = if (theme.isDark) {
        val dark = theme.isDark
        val level = 2.coerceIn(0, 2)
        if (level != 0) {
            if (level != 1) {
                if (dark) lerp(theme.layers[2], theme.textPrimary, 0.065f) else theme.accentDeep
            } else {
                if (dark) theme.layers[2] else theme.surface
            }
        } else {
            theme.surface
        }
    } else {
        theme.surface
    }
    // The three children stack in order: the container, then the pill, then the row. The row is on
    // top, so taps reach the per-segment boxes.
    BoxWithConstraints(modifier.fillMaxWidth().heightIn(min = 40.dp)) {
        // Example: 300 dp wide with three titles gives 100 dp segments, so index 2 puts the pill
        // at a 200 dp offset.
        val segmentWidth = maxWidth / count
        Box(
            Modifier
                .fillMaxSize()
                .background(containerColor)
        )
        Box(
            Modifier
                .offset(x = segmentWidth * selectedIndex)
                .width(segmentWidth)
                .fillMaxHeight()
                .background(pillColor)
        )
        Row(Modifier.fillMaxSize()) {
            // Each weighted box takes an equal share of the width, which matches segmentWidth when
            // titles is not empty.
            titles.forEachIndexed { index, title ->
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // Fires CLOCK_TICK directly, without the isHapticsEnabled check that
                            // performHapticClick applies.
                            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            onSelect(index)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(title)
                }
            }
        }
    }
}

/**
 * Header row with a centered title and an optional trailing confirm action.
 */
@Composable
fun SheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)?,
    cancelLabel: String = "Cancel",
    confirmLabel: String = "Done",
    enabled: Boolean = true,
) {
    // The row is at least 44 dp tall and padded by the medium spacing.
    Box(
        modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .padding(horizontal = SpacingTokens.mediumSpacing().dp)
    ) {
        // The 88 dp side padding keeps the centred title clear of the confirm action at the end.
        // The title is limited to one line and marked as a heading.
        Text(
            title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 88.dp)
                .semantics { heading() },
            color = ThemeParser.activeTheme().textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = currentTheme().title,
        )
        // The confirm action is shown only when onConfirm is given, as a ghost chip aligned to the
        // end; enabled is passed on to it.
        if (onConfirm != null) {
            actionButton(confirmLabel, onConfirm, Modifier.align(Alignment.CenterEnd), ChipVariant.Ghost, enabled = enabled)
        }
    }
}

/**
 * "Length" slider with its current value shown beside the label.
 */
@Composable
fun lengthSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueText: String,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Label row above the slider; valueRange and steps are passed straight to Slider.
    Column(modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The fixed "Length" label takes the remaining width, which pushes the value text to
            // the end of the row.
            Text(
                "Length",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = SpacingTokens.mediumSpacing().dp),
                style = currentTheme().label,
            )
            // The body style is merged with mono, so the value text uses the mono style's settings
            // where it sets them.
            Text(
                valueText,
                color = ThemeParser.activeTheme().accent,
                style = currentTheme().body.merge(currentTheme().mono),
            )
        }
        // stateDescription is set to valueText, so accessibility services announce that text
        // instead of the raw slider value.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { stateDescription = valueText },
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors(
                thumbColor = ThemeParser.activeTheme().accent,
                activeTrackColor = ThemeParser.activeTheme().accent,
                activeTickColor = ThemeParser.activeTheme().accentDeep,
                inactiveTrackColor = ThemeParser.activeTheme().surfaceRaised,
                inactiveTickColor = ThemeParser.activeTheme().outline,
            ),
        )
    }
}

/**
 * Snackbar host for the given state.
 */
@Composable
fun DsSnackbarHost(hostState: SnackbarHostState, modifier: Modifier) {
    // Each queued message is shown with the default Material Snackbar for its data.
    SnackbarHost(hostState, modifier) { data ->
        Snackbar(data)
    }
}
