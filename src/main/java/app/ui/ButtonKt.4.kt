package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@JvmField
var appContext: Context? = null

@Composable
fun ChipContent(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    backContentDescription: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    subtitle: (@Composable () -> Unit)? = null,
    applyStatusBarPadding: Boolean,
    content: @Composable (PaddingValues) -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // At 150% font scale or above, the layout switches to a single toolbar title.
    val largeText = configuration.fontScale >= 1.5f
    // One toolbar height in pixels is the scroll distance over which every fade runs.
    val height = with(density) { 56.dp.toPx() }
    // How far the large title has been scrolled away, in pixels
    val collapseOffset = remember { mutableFloatStateOf(0f) }
    // Measured height of the large title block, in pixels
    val titleHeight = remember { mutableFloatStateOf(0f) }
    // Remembered so the scroll connection keeps writing to the same offset state across
    // recompositions.
    val scrollConnection = remember { CollapseScrollConnection(collapseOffset) }

    // The inset is 0 when the caller does not ask for status bar padding.
    val statusBarTop = if (applyStatusBarPadding) {
        with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    } else {
        0.dp
    }

    val toolbarHeight = SpacingTokens.toolbarHeight
    val sizing = SpacingTokens.horizontalPadding()
    val barStyle = LocalBarStyle.current
    val isDark = appStyle().isDark
    val background = when (barStyle) {
        BarStyle.Flat -> appStyle().surface
        BarStyle.Tonal -> if (isDark) appStyle().surfaceContainer else appStyle().surface
        else -> if (isDark) appStyle().surfaceContainerHigh else appStyle().surfaceContainer
    }

    val h = statusBarTop + toolbarHeight
    // With large text the big title block is not shown, so the content starts below the toolbar
    val extraPadding = if (largeText) 0.dp else with(density) { titleHeight.floatValue.toDp() }
    // Top padding for the content is the status bar inset plus the toolbar height plus the
    // measured large title height. The title height is 0 until its first size report.
    val titleFont = h + extraPadding

    Box(modifier = modifier.fillMaxSize().background(background)) {
        Box(modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection)) {
            // Content gets top padding rather than an offset, so it can still scroll up underneath
            // the large title and the toolbar.
            content(PaddingValues(top = titleFont))
        }

        if (!largeText) {
            // Large title below the toolbar that fades out as the content scrolls
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = h)
                    .onSizeChanged { titleHeight.floatValue = it.height.toFloat() }
                    .graphicsLayer {
                        // Fades the large title over one toolbar height of scroll. At density 3,
                        // height is 168 px, so an offset of 84 px gives alpha 0.5 and 168 px or
                        // more gives 0.
                        alpha = 1f - (collapseOffset.floatValue / height).coerceIn(0f, 1f)
                        // The shift is capped at the measured title height, so the block moves up
                        // by at most its own height however far the content scrolls.
                        translationY = -collapseOffset.floatValue.coerceAtMost(titleHeight.floatValue)
                    }
                    .padding(horizontal = sizing)
                    .padding(bottom = Paddings.medium())
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = appStyle().onSurface,
                    style = currentTheme().largeTitle
                )
                if (subtitle != null) {
                    Box(modifier = Modifier.padding(top = Paddings.medium())) {
                        subtitle()
                    }
                }
            }
        }

        val outline = appStyle().outline
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // The divider fades in with the same fraction, so it appears as the large
                    // title leaves. With large text it is always fully drawn.
                    val fraction = if (largeText) 1f else (collapseOffset.floatValue / height).coerceIn(0f, 1f)
                    // The opaque fill hides content scrolled beneath the toolbar, because the
                    // toolbar is the last child of the outer Box and draws on top.
                    drawRect(background)
                    drawLine(
                        outline.copy(alpha = fraction),
                        Offset(0f, size.height),
                        Offset(size.width, size.height)
                    )
                }
                .padding(top = statusBarTop)
                .heightIn(min = toolbarHeight)
        ) {
            if (onBack != null) {
                BackButton(onBack, backContentDescription, Modifier.align(Alignment.CenterStart))
            }

            // Toolbar title; without large text it only shows once the large title is scrolled away
            // and is hidden from accessibility, since the large title already announces it
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 96.dp)
                    .graphicsLayer {
                        // This is the same scroll fraction that fades the large title out, so the
                        // two titles crossfade. With large text there is no large title, so this
                        // one stays fully visible.
                        alpha = if (largeText) 1f else (collapseOffset.floatValue / height).coerceIn(0f, 1f)
                    }
                    .then(
                        if (largeText) {
                            Modifier.semantics { heading() }
                        } else {
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                color = appStyle().onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentTheme().title
            )

            Row(
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = Paddings.small()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}

@Composable
fun ChipIcon(
    icon: Painter,
    modifier: Modifier = Modifier,
    containerColor: Color
) {
    Box(
        modifier = modifier
            .size(SpacingTokens.iconContainerSize)
            .clip(IconShape(appStyle().shapes.icon))
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        // The icon is drawn untinted, so it keeps its own colors inside the container.
        ThemeIcon(icon, null, tint = Color.Unspecified, size = Paddings.large() - Paddings.small())
    }
}
