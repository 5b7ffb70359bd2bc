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
import androidx.fragment.app.l_2
import kotlin.math.max

val DividerThickness = 0.5.dp

@Composable fun Label(text: String, onClick: () -> Unit, bold: Boolean, color: Color, modifier: Modifier) {
  val interactionSource = remember { MutableInteractionSource() }
  // The default indication is disabled, and pressFeedback reacts to the same interactionSource
  // instead.
  Box(
    modifier
      .heightIn(min = SizeTokens.minTouchTarget)
      .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
      .composed { pressFeedback(interactionSource, true) }
      .padding(horizontal = SpacingTokens.medium(), vertical = SpacingTokens.small()),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text,
      color = color,
      fontWeight = if (bold) FontWeight.SemiBold else null,
      textAlign = TextAlign.Center,
      style = appTypography().label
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
  val shape = ShapeTokens.rounded()
  // (background, content) per variant
  val colors = when (variant.ordinal) {
    0 -> {
      // When set, a theme override for onAccent wins over the theme's own onAccent.
      val onAccentOverride = ThemeTokens.current().overrides.onAccent
      Pair(
        ThemeTokens.current().accent,
        if (onAccentOverride != null) Color(onAccentOverride) else ThemeTokens.current().onAccent
      )
    }
    1 -> Pair(ThemeTokens.current().accent.copy(alpha = 0.14f), ThemeTokens.current().accent)
    2 -> Pair(Color.Transparent, ThemeTokens.current().accent)
    3 -> Pair(ThemeTokens.current().danger.copy(alpha = 0.14f), ThemeTokens.current().danger)
    else -> throw NoWhenBranchMatchedException()
  }
  var background = colors.first
  val enabledContent = colors.second
  if (!enabled) {
    // A disabled Ghost chip stays transparent rather than gaining a filled surfaceVariant
    // background.
    background = if (variant == ChipVariant.Ghost) Color.Transparent else ThemeTokens.current().surfaceVariant
  }
  val contentColor = if (!enabled) ThemeTokens.current().textDisabled else enabledContent
  var click = onClick
  if (variant == ChipVariant.Primary) {
    // Only Primary chips get haptic feedback. The wrapper is remembered per view and onClick, so a
    // new onClick replaces it instead of leaving the old lambda wired to the click.
    click = remember(view, onClick) { withHaptic(view, onClick, 0) }
  }
  // Text may wrap to a second line at large font scales.
  val maxLines = if (currentFontScale() > 1.3f) 2 else 1
  var chipModifier = modifier
    .layout(MinTouchTargetLayout())
    .heightIn(min = if (variant != ChipVariant.Primary) 40.dp else 44.dp)
    .pressScaleClickable(interactionSource, click, enabled, shape, Role.Button, null, 0.98f, null, null)
    .background(background)
  // Without a description, no contentDescription is set here, and the visible text supplies the
  // spoken label.
  if (description != null) {
    chipModifier = chipModifier.semantics { contentDescription = description }
  }
  Row(
    chipModifier.padding(
      horizontal = if (variant == ChipVariant.Ghost) SpacingTokens.large() else SpacingTokens.extraLarge(),
      vertical = SpacingTokens.small()
    ),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon takes precedence, so a leadingText passed with an icon is not shown.
    if (icon != null) {
      AppIcon(icon, null, Modifier.padding(end = SpacingTokens.small()), contentColor, SizeTokens.icon)
    } else if (leadingText != null) {
      Text(
        leadingText,
        Modifier.padding(end = SpacingTokens.small()),
        style = ThemeTokens.current().typography.buttonLeading
      )
    }
    Text(
      text,
      color = contentColor,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      softWrap = maxLines > 1,
      maxLines = maxLines,
      style = ThemeTokens.current().typography.button
    )
  }
}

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
  val view = LocalView.current
  val fillWidth = LocalChipFillWidth.current
  val targetBackground = if (selected) ThemeTokens.current().accent else ThemeTokens.current().surfaceVariant
  // Selection changes fade between accent and surfaceVariant instead of switching instantly.
  val background by animateColorAsState(targetBackground, enterSpec(), label = "ds-cl-chip")
  val contentColor = if (!enabled) {
    ThemeTokens.current().textDisabled
  } else if (selected) {
    val onAccentOverride = ThemeTokens.current().overrides.onAccent
    if (onAccentOverride != null) Color(onAccentOverride) else ThemeTokens.current().onAccent
  } else {
    ThemeTokens.current().textPrimary
  }
  val maxLines = if (currentFontScale() > 1.3f) 2 else 1
  // The touch target comes from the outer Box, while the visible chip inside can be as short as
  // 32dp.
  Box(modifier.layout(MinTouchTargetLayout()).then(ChipBaseModifier), contentAlignment = Alignment.Center) {
    var chipModifier = Modifier.heightIn(min = 32.dp)
    if (fillWidth) {
      chipModifier = chipModifier.fillMaxWidth()
    }
    val onChipClick = remember(view, onClick) { withHaptic(view, onClick, 1) }
    // The chip is exposed as a radio button whose selected state is set in the semantics below.
    Row(
      chipModifier
        .appClickable(onChipClick, enabled, ShapeTokens.rounded(), Role.RadioButton)
        .background(background)
        .semantics {
          if (description != null) contentDescription = description
          this.selected = selected
        }
        .padding(horizontal = SpacingTokens.medium(), vertical = 6.dp),
      horizontalArrangement = if (fillWidth) {
        Arrangement.spacedBy(SpacingTokens.extraSmall(), Alignment.CenterHorizontally)
      } else {
        Arrangement.spacedBy(SpacingTokens.extraSmall())
      },
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (dotColor != null) {
        Box(Modifier.size(SizeTokens.dot).background(dotColor, CircleShape))
      }
      if (leadingText != null) {
        Text(leadingText, style = ThemeTokens.current().typography.caption)
      }
      // The checkmark marks selection only when neither a dot nor leading text already fills the
      // leading slot.
      if (selected && leadingText == null && dotColor == null) {
        AppIcon(AppIcons.check(), null, tint = contentColor, size = SizeTokens.icon - SpacingTokens.extraSmall())
      }
      Text(
        text,
        color = contentColor,
        fontWeight = if (selected) FontWeight.SemiBold else null,
        overflow = TextOverflow.Ellipsis,
        softWrap = maxLines > 1,
        maxLines = maxLines,
        style = appTypography().body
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
  content: ScopeAction?
) {
  val fontScale = currentFontScale()
  // Buttons are stacked when the labels would not fit side by side.
  val stackButtons = dismissLabel != null && (fontScale > 1.3f || max(confirmLabel.length, dismissLabel.length) > 14)
  // An 800dp tall screen gives a 640dp cap.
  val maxHeightDp = LocalConfiguration.current.screenHeightDp * 0.8f
  val scrimOverride = ThemeTokens.current().overrides.scrim
  // Only the override's alpha is used here, and its colour channels are ignored. Without an
  // override the scrim is 0.6 in dark themes and 0.4 in light ones.
  val scrimAlpha = if (scrimOverride != null) {
    Color(scrimOverride).alpha
  } else if (ThemeTokens.current().isDark) {
    0.6f
  } else {
    0.4f
  }
  val confirmColor = if (destructive) ThemeTokens.current().danger else ThemeTokens.current().accent
  // The platform default width is turned off so DialogContent sets the dialog's width itself.
  WindowDialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
    DialogContent(
      scrimAlpha, maxHeightDp, dismissLabel, confirmLabel, onConfirm, confirmColor,
      stackButtons, onDismiss, title, body, content
    )
  }
}

@Composable fun Divider(modifier: Modifier = Modifier) {
  Box(modifier.fillMaxWidth().height(DividerThickness).background(ThemeTokens.current().divider))
}

@Composable fun SearchField(
  query: String,
  onQueryChange: (String) -> Unit,
  modifier: Modifier,
  hint: String?,
  onSearch: (String) -> Unit,
  enabled: Boolean
) {
  // Focus state drives the cancel action shown next to the field.
  var isFocused by remember { mutableStateOf(false) }
  val focusManager = LocalFocusManager.current
  Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    Row(
      Modifier
        .weight(1f)
        .heightIn(min = 40.dp)
        .background(ThemeTokens.current().surfaceVariant, ShapeTokens.rounded())
        .padding(start = SpacingTokens.medium()),
      verticalAlignment = Alignment.CenterVertically
    ) {
      AppIcon(AppIcons.search(), null, tint = ThemeTokens.current().textDisabled, size = SizeTokens.icon)
      BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
          .weight(1f)
          .padding(horizontal = SpacingTokens.small(), vertical = SpacingTokens.small())
          .onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        readOnly = false,
        textStyle = appTypography().label.copy(color = ThemeTokens.current().textPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        singleLine = true,
        cursorBrush = SolidColor(ThemeTokens.current().accent),
        decorationBox = { innerTextField ->
          Box {
            // The hint sits under the text field in the same Box and is dropped as soon as any
            // text exists.
            if (query.isEmpty() && hint != null) Text(hint)
            innerTextField()
          }
        }
      )
      // Clearing only sets the query to "" through onQueryChange, so focus and the cancel action
      // stay as they are. The clear button is hidden while disabled.
      if (query.isNotEmpty() && enabled) {
        Box(
          Modifier
            .size(40.dp)
            .appClickable({ onQueryChange("") }, shape = ShapeTokens.rounded(), role = Role.Button)
            .semantics(properties = clearButtonSemantics),
          contentAlignment = Alignment.Center
        ) {
          Box(
            Modifier
              .size(SizeTokens.icon - SpacingTokens.hairline)
              .background(ThemeTokens.current().textDisabled.copy(alpha = 0.55f), CircleShape),
            contentAlignment = Alignment.Center
          ) {
            AppIcon(
              GlyphIcons.Shared.close(), null,
              tint = ThemeTokens.current().surfaceVariant, size = SpacingTokens.medium()
            )
          }
        }
      }
    }
    // The cancel action expands in only while the field holds focus.
    AnimatedVisibility(
      visible = isFocused,
      enter = expandVertically(animationSpec = resizeSpec()) + fadeIn(animationSpec = enterSpec()),
      exit = shrinkVertically(animationSpec = resizeSpec()) + fadeOut(animationSpec = exitSpec())
    ) {
      SearchCancel(onQueryChange, focusManager)
    }
  }
}

@Composable fun Snackbar(data: SnackbarData) {
  val actionLabel = data.visuals.actionLabel
  val base = l_2.t(
    Modifier
      .padding(SpacingTokens.large())
      .widthIn(max = 480.dp)
      .softShadow(ShapeTokens.rounded()),
    ShapeTokens.rounded()
  )
  val isDark = ThemeTokens.current().isDark
  val level = l_2.y(1, 0, 2)
  // Any level other than 0 or 1 takes the last branch. In dark themes that branch blends
  // surfaceVariant 6.5% toward textPrimary.
  val background = when (level) {
    0 -> ThemeTokens.current().surface
    1 -> if (isDark) ThemeTokens.current().surfaceVariant else ThemeTokens.current().surface
    else -> if (isDark) {
      lerp(ThemeTokens.current().surfaceVariant, ThemeTokens.current().textPrimary, 0.065f)
    } else {
      ThemeTokens.current().onAccent
    }
  }
  val visuals = data.visuals
  Row(
    base
      .background(background)
      .heightIn(min = SizeTokens.minTouchTarget)
      .padding(
        start = SpacingTokens.large(),
        top = SpacingTokens.extraSmall(),
        end = if (actionLabel == null && !visuals.withDismissAction) SpacingTokens.large() else SpacingTokens.extraSmall(),
        bottom = SpacingTokens.extraSmall()
      ),
    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small()),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      visuals.message,
      Modifier.weight(1f, fill = false),
      color = ThemeTokens.current().textPrimary,
      style = appTypography().body
    )
    if (actionLabel != null) {
      AppTextButton(actionLabel, { data.performAction() }, bold = true)
    }
    if (visuals.withDismissAction) {
      val closeIcon = AppIcons.close()
      val tint = ThemeTokens.current().textDisabled
      AppIconButton({ data.dismiss() }, "Dismiss", null, false, tint, false, null, null, closeIcon)
    }
  }
}
