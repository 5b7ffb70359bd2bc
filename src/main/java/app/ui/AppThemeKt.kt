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
import androidx.compose.material3.Text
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
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

var appContext: Context? = null

@Composable
fun ProvideAppEnvironment(
    overrides: A1.d_2?,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Only the first call stores a context. The application context is kept so that no Activity is
    // held by the global.
    if (appContext == null) appContext = context.applicationContext
    // Settings are read on every composition and again on each resume, so changes made while
    // paused show up on return.
    ThemeSync.loadSettings(context)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the old observer is removed before a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                ThemeSync.loadSettings(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val theme = ThemeTokens.activeTheme()
    val view = LocalView.current
    SideEffect {
        // System bar icons are adjusted only when the view's context is itself an Activity;
        // otherwise the bars are left unchanged.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            // A light theme needs dark bar icons, hence the negation.
            isAppearanceLightStatusBars = !theme.isDark
            isAppearanceLightNavigationBars = !theme.isDark
        }
    }
    val symbol = ThemeTokens.activeTheme()
    // Dark and light schemes differ only in errorContainer and the default scrim, which is darker
    // in dark mode.
    val colorScheme = if (symbol.isDark) {
        darkColorScheme(
            primary = symbol.primary,
            onPrimary = symbol.settings.onPrimaryColor?.let { Color(it) } ?: symbol.background,
            primaryContainer = symbol.container,
            onPrimaryContainer = symbol.textPrimary,
            secondary = symbol.secondary,
            onSecondary = symbol.background,
            secondaryContainer = symbol.container,
            onSecondaryContainer = symbol.textPrimary,
            background = symbol.background,
            onBackground = symbol.textPrimary,
            surface = symbol.surface,
            onSurface = symbol.textPrimary,
            surfaceVariant = symbol.surfaceVariant,
            onSurfaceVariant = symbol.textSecondary,
            error = symbol.error,
            onError = symbol.background,
            errorContainer = Color(0xFF4A1F28),
            onErrorContainer = symbol.textPrimary,
            outline = symbol.outline,
            outlineVariant = symbol.outlineVariant,
            scrim = symbol.settings.scrimColor?.let { Color(it) } ?: Color(0xCC000000),
            surfaceContainer = symbol.surface,
            surfaceContainerHigh = symbol.surfaceVariant,
            surfaceContainerHighest = symbol.surfaceHighest,
            surfaceContainerLow = symbol.surface,
        )
    } else {
        lightColorScheme(
            primary = symbol.primary,
            onPrimary = symbol.settings.onPrimaryColor?.let { Color(it) } ?: symbol.background,
            primaryContainer = symbol.container,
            onPrimaryContainer = symbol.textPrimary,
            secondary = symbol.secondary,
            onSecondary = symbol.background,
            secondaryContainer = symbol.container,
            onSecondaryContainer = symbol.textPrimary,
            background = symbol.background,
            onBackground = symbol.textPrimary,
            surface = symbol.surface,
            onSurface = symbol.textPrimary,
            surfaceVariant = symbol.surfaceVariant,
            onSurfaceVariant = symbol.textSecondary,
            error = symbol.error,
            onError = symbol.background,
            errorContainer = Color(0xFFF6D5D1),
            onErrorContainer = symbol.textPrimary,
            outline = symbol.outline,
            outlineVariant = symbol.outlineVariant,
            scrim = symbol.settings.scrimColor?.let { Color(it) } ?: Color(0x99000000),
            surfaceContainer = symbol.surface,
            surfaceContainerHigh = symbol.surfaceVariant,
            surfaceContainerHighest = symbol.surfaceHighest,
            surfaceContainerLow = symbol.surface,
        )
    }

    // Small and medium come from ThemeBrushTokens rather than the active theme. extraLarge reuses
    // the large shape.
    val shapes = Shapes(
        extraSmall = ThemeTokens.activeTheme().shapes.extraSmall,
        small = ThemeBrushTokens.small,
        medium = ThemeBrushTokens.medium,
        large = ThemeTokens.activeTheme().shapes.large,
        extraLarge = ThemeTokens.activeTheme().shapes.large,
    )

    val typographyThemeValues = ThemeTokens.activeTheme().typography
    // Several Material slots share one theme style. labelLarge and labelMedium only override the
    // size and line height of label.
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

    MaterialTheme(colorScheme = colorScheme, shapes = shapes, typography = typography) {
        content()
    }
}

/**
 * In dark glass, grey only picks between two opaque surfaces around 0.5. Otherwise it becomes the
 * alpha, so it should stay within 0..1.
 */
fun selectTint(grey: Float): Color {
    return if (TextDefaults.isDarkGlass()) {
        if (grey < 0.5f) {
            ThemeTokens.activeTheme().surfaceHighest
        } else {
            ThemeTokens.activeTheme().surfaceVariant
        }
    } else {
        ThemeTokens.activeTheme().surfaceVariant.copy(alpha = grey)
    }
}

fun isPhosphorTheme(): Boolean = ThemeTokens.activeTheme().settings.themeId == "phosphor"

fun Modifier.applyBackClickable(
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape,
    role: Role? = Role.Button,
    contentDescription: String? = null,
    minimumPressAlpha: Float = 0.97f,
): Modifier {
    // composed is needed because remember and animation state must live per use site.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        // The press animates the layer scale, not alpha, down to minimumPressAlpha. The same
        // interactionSource feeds the click, so the scale follows the same press as the
        // indication.
        val scale by animateFloatAsState(
            targetValue = if (pressed) minimumPressAlpha else 1f,
            label = "pressScale",
        )
        // The layer comes before clip, so the clipped area and the ripple shrink together.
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

fun currentTheme() = ThemeTokens.activeTheme().typography.styles()

/**
 * Converts one gamma-encoded sRGB channel in 0..1 to linear light. For example, 0.5 gives ((0.5 +
 * 0.055) / 1.055)^2.4 ≈ 0.214, and 1.0 gives 1.0.
 */
fun srgbToLinear(channel: Float): Double {
    val srgb = channel.toDouble()
    return if (srgb <= 0.03928) srgb / 12.92 else ((srgb + 0.055) / 1.055).pow(2.4)
}

fun relativeLuminance(color: Color): Double {
    val r = srgbToLinear(color.red)
    val g = srgbToLinear(color.green)
    val b = srgbToLinear(color.blue)
    // Weighted sum of linear channels, giving 0.0 for black and 1.0 for white.
    return (0.2126 * r) + (0.7152 * g) + (0.0722 * b)
}

@Composable
fun ContrastAwareText(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color,
) {
    val isDarkGlassTheme: Boolean = TextDefaults.isDarkGlass()
    if (isDarkGlassTheme) {
        // A null text draws a plain coloured dot instead of a label.
        if (text == null) {
            Box(
                modifier = modifier
                    .size(SpacingTokens.dotSize)
                    .background(color = color, shape = CircleShape),
            )
            return
        }

        val titleStyle = currentTheme().badge.merge(ThemeTokens.activeTheme().typography.emphasis)

        // Pick whichever text color has the higher contrast ratio against the background
        val lightText = Color.White
        val colorLuminance = relativeLuminance(color)
        val lightLuminance = relativeLuminance(lightText)
        // Contrast ratio is (lighter + 0.05) / (darker + 0.05), so it runs from 1 (same colour) to
        // 21. For a pure black badge, white scores (1.0 + 0.05) / (0 + 0.05) = 21, so white is
        // chosen.
        val lightContrast = (max(colorLuminance, lightLuminance) + 0.05) / (min(colorLuminance, lightLuminance) + 0.05)
        val darkText = Color(0xFF111114)
        val darkLuminance = relativeLuminance(darkText)
        val darkContrast = (max(colorLuminance, darkLuminance) + 0.05) / (min(colorLuminance, darkLuminance) + 0.05)
        // A tie picks white. The dark colour must stay the same literal used for darkLuminance, or
        // the choice would be made against a different colour.
        val commandTextColor = if (lightContrast >= darkContrast) lightText else Color(0xFF111114)
        Text(
            text = text,
            modifier = modifier
                .background(color = color, shape = ThemeBrushTokens.small)
                .padding(
                    horizontal = TextDefaults.horizontalPadding,
                    vertical = TextDefaults.verticalPadding,
                ),
            color = commandTextColor,
            maxLines = 1,
            style = titleStyle,
        )
        return
    }

    if (text == null) {
        Box(
            modifier = modifier
                .size(SpacingTokens.dotSize)
                .background(color = color, shape = CircleShape),
        )
        return
    }

    val titleStyle = ThemeTokens.activeTheme().typography.labelSmall
        .merge(ThemeTokens.activeTheme().typography.emphasis)

    Text(
        text = text,
        modifier = modifier
            .drawBehind {
                // Pill background at 15% of the colour. A radius of half the height makes the ends
                // fully round.
                drawRoundRect(
                    color = color.copy(alpha = 0.15f),
                    cornerRadius = CornerRadius(size.height / 2),
                )
            }
            .padding(
                horizontal = TextDefaults.horizontalPadding,
                vertical = TextDefaults.verticalPadding,
            ),
        color = lerp(color, ThemeTokens.activeTheme().textPrimary, 0.35f),
        style = titleStyle,
    )
}

/**
 * If reading the setting throws, haptics stay on.
 */
fun isHapticsEnabled(): Boolean =
    runCatching { ThemeTokens.activeTheme().settings.hapticsEnabled }.getOrDefault(true)

fun performHapticClick(view: View) {
    if (isHapticsEnabled()) {
        // 26: segment tick (API 34+), 4: clock tick
        view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 34) 26 else 4)
    }
}

@Composable
fun BackButton(
    onClick: () -> Unit,
    label: String?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .widthIn(min = ComponentSizes.minTouchWidth)
            .heightIn(min = SpacingTokens.minTouchHeight)
            .clip(ThemeBrushTokens.small)
            .clickable(onClickLabel = "Back", role = Role.Button, onClick = onClick)
            .padding(horizontal = TextDefaults.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The phosphor theme uses the system bar back icon. Other themes try the named icon first,
        // then fall back to the Material arrow.
        val backIcon = if (isPhosphorTheme()) {
            SystemBarAction.BACK.icon
        } else {
            PhosphorIcons.forName("Back") ?: Icons.AutoMirrored.Rounded.ArrowBack
        }
        // The icon is described only when there is no label, so a screen reader does not announce
        // it twice.
        val backContentDescription = if (label == null) "Back" else null

        ThemeIcon(
            painter = backIcon,
            contentDescription = backContentDescription,
            tint = ThemeTokens.activeTheme().primary,
        )

        if (label != null) {
            Text(
                text = if (label.length <= 12) label else "Back",
                modifier = Modifier
                    .padding(start = TextDefaults.labelSpacing)
                    .semantics { contentDescription = label },
                color = ThemeTokens.activeTheme().primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentTheme().navLabel,
            )
        }
    }
}
