/*
 * Fills a sheet with instructions for exporting passwords from Chrome: a header whose confirm
 * action closes the sheet, then a scrolling column with an intro line and a card of steps.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.LabeledCard
import app.ui.SpacingTokens
import app.ui.ThemeParser
import app.ui.currentTheme
import androidx.compose.ui.unit.dp
import app.ui.SheetHeader

/**
 * howTo is shared with the caller, and this class only ever writes false to it.
 */
internal class HowToContentLambda(private val howTo: MutableState<Boolean>) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Done sets howTo to false. The caller reads that flag to stop showing this sheet.
        SheetHeader(
            title = "Export from Chrome",
            onConfirm = { howTo.value = false }
        )
        // The column keeps its own remembered scroll state, so long step lists scroll inside the
        // sheet while the header stays put. Padding and spacing come from SpacingTokens, converted
        // to dp.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = SpacingTokens.horizontalPadding().dp),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The text color and the text style are read from two separate theme accessors.
            Text(
                "Android apps cannot read Google Password Manager directly, so it goes through an exported file.",
                color = ThemeParser.activeTheme().textSecondary,
                style = currentTheme().body
            )
            // The step content is passed in as howToSteps rather than built here.
            LabeledCard(
                horizontalPadding = SpacingTokens.baseSpacing,
                content = howToSteps
            )
        }

    }
}
