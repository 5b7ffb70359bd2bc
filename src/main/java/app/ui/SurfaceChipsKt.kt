/*
 * Themed Compose controls: a text button, two kinds of chip, a confirm dialog, a divider, a search
 * field and a snackbar. Each reads its colours from ThemeParser.activeTheme() or currentTheme()
 * and its sizes from SpacingTokens while composing. A font scale above 1.3 makes the chips allow
 * two lines of text and makes the dialog stack its buttons. SearchField and Snackbar reuse Label
 * for their text actions, so a change to Label affects both.
 */
@file:JvmName("SurfaceChipsKt")

package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as WindowDialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import kotlin.math.max

/**
 * Hairline height used by Divider.
 */
val DividerThickness = 0.5.dp

@JvmName("Label")
@Composable fun Label(text: String, onClick: () -> Unit, bold: Boolean, color: Color, modifier: Modifier) {
  // Shared by clickable and indication, so presses reported by clickable drive the indication
  // drawn from LocalIndication.
  val interactionSource = remember { MutableInteractionSource() }
  // Indication comes after clickable and before padding, so it covers the whole padded touch area,
  // and the minimum touch height also counts that padding.
  Box(
    modifier
      .heightIn(min = SpacingTokens.minTouchHeight.dp)
      .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
      .composed { indication(interactionSource, LocalIndication.current) }
      .padding(horizontal = SpacingTokens.smallSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp),
    contentAlignment = Alignment.Center
  ) {
    // Bold gives SemiBold, otherwise the weight stays with the theme's label style.
    Text(
      text,
      color = color,
      fontWeight = if (bold) FontWeight.SemiBold else null,
      textAlign = TextAlign.Center,
      style = currentTheme().label
    )
  }
}

@Composable fun Chip(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier,
  variant: ChipVariant,
  leadingText: String?,
  enabled: Boolean,
  description: String?,
  icon: ImageVector?
) {
  val interactionSource = remember { MutableInteractionSource() }
  val view = LocalView.current
  // One shape value serves both the press handling and, through pressable, the chip outline.
  val shape = ThemeBrushTokens.mediumShape()
  // (background, content) per variant
  val colors = when (variant.ordinal) {
    0 -> {
      // A theme override for text on the accent wins, otherwise the theme background colour is
      // used as the contrast colour.
      val onAccentOverride = ThemeParser.activeTheme().overrides.onAccent
      Pair(
        ThemeParser.activeTheme().accent,
        if (onAccentOverride != null) Color(onAccentOverride) else ThemeParser.activeTheme().background
      )
    }
    1 -> Pair(ThemeParser.activeTheme().accent.copy(alpha = 0.14f), ThemeParser.activeTheme().accent)
    2 -> Pair(Color.Transparent, ThemeParser.activeTheme().accent)
    3 -> Pair(ThemeParser.activeTheme().danger.copy(alpha = 0.14f), ThemeParser.activeTheme().danger)
    else -> throw NoWhenBranchMatchedException()
  }
  var background = colors.first
  val enabledContent = colors.second
  // A disabled chip keeps no tinted fill: Ghost goes transparent and every other variant uses
  // surfaceRaised, while the text falls to textMuted.
  if (!enabled) {
    background = if (variant == ChipVariant.Ghost) Color.Transparent else ThemeParser.activeTheme().surfaceRaised
  }
  val contentColor = if (!enabled) ThemeParser.activeTheme().textMuted else enabledContent
  var click = onClick
  // Only Primary adds a haptic click; remember keyed on view and onClick keeps the wrapped lambda
  // the same across recompositions until either changes.
  if (variant == ChipVariant.Primary) {
    click = remember(view, onClick) { { performHapticClick(view); onClick() } }
  }
  // Text may wrap to a second line at large font scales.
  val maxLines = if (AnimationDefaults.fontScale(currentComposer) > 1.3f) 2 else 1
  // Primary chips have a 44dp minimum height, the others 40dp; background comes before the Row
  // padding, so the fill covers the padded area.
  var chipModifier = modifier
    .layout(MeasureLayout())
    .heightIn(min = if (variant != ChipVariant.Primary) 40.dp else 44.dp)
    .pressable(click, enabled, shape, Role.Button, null, 0.98f)
    .background(background)
  // Without a description, screen readers use the chip's text.
  if (description != null) {
    chipModifier = chipModifier.semantics { contentDescription = description }
  }
  Row(
    chipModifier.padding(
      horizontal = if (variant == ChipVariant.Ghost) SpacingTokens.mediumSpacing().dp else SpacingTokens.largeSpacing().dp,
      vertical = SpacingTokens.xsmallSpacing().dp
    ),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // An icon takes precedence, so leadingText is ignored when both are given.
    if (icon != null) {
      ThemeIcon(icon, null, Modifier.padding(end = SpacingTokens.xsmallSpacing().dp), contentColor, SpacingTokens.smallIconSize.dp)
    } else if (leadingText != null) {
      Text(
        leadingText,
        Modifier.padding(end = SpacingTokens.xsmallSpacing().dp),
        style = ThemeParser.activeTheme().typography.button
      )
    }
    Text(
      text,
      color = contentColor,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      softWrap = maxLines > 1,
      maxLines = maxLines,
      style = ThemeParser.activeTheme().typography.button
    )
  }
}

@JvmName("ActionChip")
@Composable fun ActionChip(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
  leadingText: String?,
  dotColor: Color?,
  enabled: Boolean,
  description: String?
) {
  // The view is needed so the click can trigger a haptic response.
  val view = LocalView.current
  // When the ambient flag is set, the chip stretches to its parent's width and centres its
  // contents.
  val fillWidth = LocalChipFillWidth.current
  val targetBackground = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().surfaceRaised
  // Only selection is animated; the enabled state does not change the fill.
  val background by animateColorAsState(targetBackground, AnimationDefaults.fastTween(), label = "ds-cl-chip")
  // Text colour order is disabled first (muted), then selected (onAccent override or background),
  // then textPrimary.
  val contentColor = if (!enabled) {
    ThemeParser.activeTheme().textMuted
  } else if (selected) {
    val onAccentOverride = ThemeParser.activeTheme().overrides.onAccent
    if (onAccentOverride != null) Color(onAccentOverride) else ThemeParser.activeTheme().background
  } else {
    ThemeParser.activeTheme().textPrimary
  }
  val maxLines = if (AnimationDefaults.fontScale(currentComposer) > 1.3f) 2 else 1
  Box(modifier.layout(MeasureLayout()), contentAlignment = Alignment.Center) {
    var chipModifier = Modifier.heightIn(min = SpacingTokens.chipHeight.dp)
    if (fillWidth) {
      chipModifier = chipModifier.fillMaxWidth()
    }
    // Every click fires a haptic before the caller's handler.
    val onChipClick = remember(view, onClick) { { performHapticClick(view); onClick() } }
    Row(
      chipModifier
        .pressable(onChipClick, enabled, ThemeBrushTokens.mediumShape(), Role.RadioButton)
        .background(background)
        .semantics {
          if (description != null) contentDescription = description
          this.selected = selected
        }
        .padding(horizontal = SpacingTokens.smallSpacing().dp, vertical = 6.dp),
      horizontalArrangement = if (fillWidth) {
        Arrangement.spacedBy(SpacingTokens.tinySpacing().dp, Alignment.CenterHorizontally)
      } else {
        Arrangement.spacedBy(SpacingTokens.tinySpacing().dp)
      },
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (dotColor != null) {
        Box(Modifier.size(SpacingTokens.dotSize.dp).background(dotColor, CircleShape))
      }
      if (leadingText != null) {
        Text(leadingText, style = ThemeParser.activeTheme().typography.caption)
      }
      // The check mark appears only when selected and nothing else marks the chip, so a dot or
      // leading text replaces it.
      if (selected && leadingText == null && dotColor == null) {
        // The icon is shrunk by tinySpacing to sit with the body text.
        ThemeIcon(Icons.Rounded.Check, null, tint = contentColor, size = SpacingTokens.smallIconSize.dp - SpacingTokens.tinySpacing().dp)
      }
      Text(
        text,
        color = contentColor,
        fontWeight = if (selected) FontWeight.SemiBold else null,
        overflow = TextOverflow.Ellipsis,
        softWrap = maxLines > 1,
        maxLines = maxLines,
        style = currentTheme().body
      )
    }
  }
}

@Composable fun Dialog(
  title: String,
  onDismiss: () -> Unit,
  confirmLabel: String,
  onConfirm: () -> Unit,
  dismissLabel: String?,
  body: String?,
  destructive: Boolean,
  content: (@Composable () -> Unit)?
) {
  val fontScale = AnimationDefaults.fontScale(currentComposer)
  // Buttons are stacked when the labels would not fit side by side.
  val stackButtons = dismissLabel != null && (fontScale > 1.3f || max(confirmLabel.length, dismissLabel.length) > 14)
  // The content may take at most 80% of the screen height, e.g. 640dp on an 800dp screen.
  val maxHeightDp = LocalConfiguration.current.screenHeightDp * 0.8f
  val scrimOverride = ThemeParser.activeTheme().overrides.scrim
  // A scrim override supplies only its alpha, otherwise dark themes dim more (0.6) than light ones
  // (0.4).
  val scrimAlpha = if (scrimOverride != null) {
    Color(scrimOverride).alpha
  } else if (ThemeParser.activeTheme().isDark) {
    0.6f
  } else {
    0.4f
  }
  val confirmColor = if (destructive) ThemeParser.activeTheme().danger else ThemeParser.activeTheme().accent
  // Turning off the platform default width lets DialogContent size itself; onDismiss serves both
  // the window's dismiss request and the dismiss button.
  WindowDialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
    DialogContent(
      scrimAlpha, maxHeightDp, dismissLabel, confirmLabel, onConfirm, confirmColor,
      stackButtons, onDismiss, title, body, content
    )
  }
}

@Composable fun Divider(modifier: Modifier = Modifier) {
  // Fills the width at DividerThickness in the theme's divider colour.
  Box(modifier.fillMaxWidth().height(DividerThickness).background(ThemeParser.activeTheme().divider))
}

@Composable fun SearchField(
  query: String,
  onQueryChange: (String) -> Unit,
  modifier: Modifier,
  hint: String?,
  onSearch: (String) -> Unit,
  enabled: Boolean
) {
  // Tracks focus of the text field and drives whether the Cancel label is shown.
  var isFocused by remember { mutableStateOf(false) }
  val focusManager = LocalFocusManager.current
  Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // weight(1f) gives the field all width left after the Cancel label.
    Row(
      Modifier
        .weight(1f)
        .heightIn(min = 40.dp)
        .background(ThemeParser.activeTheme().surfaceRaised, ThemeBrushTokens.mediumShape())
        .padding(start = SpacingTokens.smallSpacing().dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      ThemeIcon(Icons.Rounded.Search, null, tint = ThemeParser.activeTheme().textMuted, size = SpacingTokens.smallIconSize.dp)
      BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
          .weight(1f)
          .padding(horizontal = SpacingTokens.xsmallSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp)
          .onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        readOnly = false,
        textStyle = currentTheme().label.copy(color = ThemeParser.activeTheme().textPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        singleLine = true,
        cursorBrush = SolidColor(ThemeParser.activeTheme().accent),
        decorationBox = { innerTextField ->
          Box {
            // The hint is drawn beneath the input in the same Box and only while the query is
            // empty.
            if (query.isEmpty() && hint != null) Text(hint)
            innerTextField()
          }
        }
      )
      // The clear button is hidden when disabled, so a disabled field cannot be cleared here.
      if (query.isNotEmpty() && enabled) {
        // A 40dp touch target wraps a smaller circular badge; tapping it empties the query but
        // keeps focus.
        Box(
          Modifier
            .size(40.dp)
            .pressable({ onQueryChange("") }, shape = ThemeBrushTokens.mediumShape(), role = Role.Button)
            .semantics { contentDescription = "Clear" },
          contentAlignment = Alignment.Center
        ) {
          Box(
            Modifier
              .size(SpacingTokens.smallIconSize.dp - SpacingTokens.hairline.dp)
              .background(ThemeParser.activeTheme().textMuted.copy(alpha = 0.55f), CircleShape),
            contentAlignment = Alignment.Center
          ) {
            ThemeIcon(
              Icons.Rounded.Close, null,
              tint = ThemeParser.activeTheme().surfaceRaised, size = SpacingTokens.smallSpacing().dp
            )
          }
        }
      }
    }
    AnimatedVisibility(
      visible = isFocused,
      enter = expandVertically(animationSpec = AnimationDefaults.slowSpring()) + fadeIn(animationSpec = AnimationDefaults.fastTween()),
      exit = shrinkVertically(animationSpec = AnimationDefaults.slowSpring()) + fadeOut(animationSpec = AnimationDefaults.slowTween())
    ) {
      // Cancel empties the query and clears focus; the focus callback then sets isFocused to
      // false, which animates this label away.
      Label("Cancel", { onQueryChange(""); focusManager.clearFocus() }, false, ThemeParser.activeTheme().accent, Modifier)
    }
  }
}

@Composable fun Snackbar(data: SnackbarData) {
  val actionLabel = data.visuals.actionLabel
  // The shadow is applied before clip, so the clip bounds only the modifiers and content after it;
  // width is capped at 480dp.
  val base = Modifier
      .padding(SpacingTokens.mediumSpacing().dp)
      .widthIn(max = 480.dp)
      .dsShadow(ThemeBrushTokens.mediumShape())
    .clip(ThemeBrushTokens.mediumShape())
  val isDark = ThemeParser.activeTheme().isDark
  // level evaluates to 1 here, so the background is surfaceRaised in dark themes and surface in
  // light ones.
  val level = 1.coerceIn(0, 2)
  val background = when (level) {
    0 -> ThemeParser.activeTheme().surface
    1 -> if (isDark) ThemeParser.activeTheme().surfaceRaised else ThemeParser.activeTheme().surface
    else -> if (isDark) {
      // Blends surfaceRaised 6.5% toward the text colour for a lighter dark surface.
      lerp(ThemeParser.activeTheme().surfaceRaised, ThemeParser.activeTheme().textPrimary, 0.065f)
    } else {
      ThemeParser.activeTheme().background
    }
  }
  val visuals = data.visuals
  Row(
    base
      .background(background)
      .heightIn(min = SpacingTokens.minTouchHeight.dp)
      .padding(
        start = SpacingTokens.mediumSpacing().dp,
        top = SpacingTokens.tinySpacing().dp,
        end = if (actionLabel == null && !visuals.withDismissAction) SpacingTokens.mediumSpacing().dp else SpacingTokens.tinySpacing().dp,
        bottom = SpacingTokens.tinySpacing().dp
      ),
    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.xsmallSpacing().dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      visuals.message,
      Modifier.weight(1f, fill = false),
      color = ThemeParser.activeTheme().textPrimary,
      style = currentTheme().body
    )
    if (actionLabel != null) {
      // The action label is shown bold in the accent colour and completes the snackbar with an
      // action result.
      Label(actionLabel, { data.performAction() }, true, ThemeParser.activeTheme().accent, Modifier)
    }
    if (visuals.withDismissAction) {
      val closeIcon = Icons.Rounded.Close
      val tint = ThemeParser.activeTheme().textMuted
      // The close button dismisses the snackbar, tinted muted.
      ActionButton({ data.dismiss() }, "Dismiss", Modifier, true, tint, false, null, null, closeIcon)
    }
  }
}
