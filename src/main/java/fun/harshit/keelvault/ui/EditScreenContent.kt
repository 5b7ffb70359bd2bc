/*
 * Lays out the edit screen form from state holders created elsewhere and passed in through the
 * constructor. When invoked with the scaffold's padding, it stacks cards in a vertical scrolling
 * column. Each card gets only the holders it needs. Several holders are shared between cards:
 * lenState goes to both the password and generator cards, and userState, passState and totpState
 * go to both the editing cards and the copy card. As a result, a change in one card shows up in
 * the others on the next composition. Pressing Save hands every field holder to save, along with
 * errorState, entry, act, snack and onDone.
 */
package `fun`.harshit.keelvault.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.BannerTone
import app.ui.LabeledCard
import app.ui.SpacingTokens
import app.ui.StringPairCallback
import app.ui.actionButton
import app.ui.messageBanner
import `fun`.harshit.keelvault.crypto.Strength
import `fun`.harshit.keelvault.data.VaultEntry

// The scrolling form body of the edit screen: login, password, generator,
// one-time code, notes, Jarvis, copy actions, an optional error, then Save.
internal class EditScreenContent(
    private val margin: Dp,
    private val labelState: MutableState<String>,
    private val userState: MutableState<String>,
    private val originsState: MutableState<String>,
    private val strength: Strength,
    private val passState: MutableState<String>,
    private val lenState: MutableState<Float>,
    private val upperState: MutableState<Boolean>,
    private val digitsState: MutableState<Boolean>,
    private val symState: MutableState<Boolean>,
    private val genSheetState: MutableState<Boolean>,
    private val totpState: MutableState<String>,
    private val nowState: MutableLongState,
    private val notesState: MutableState<String>,
    private val tagsState: MutableState<String>,
    private val allowState: MutableState<Boolean>,
    private val context: Context,
    private val snack: StringPairCallback,
    private val errorState: MutableState<String?>,
    private val entry: VaultEntry,
    private val act: FragmentActivity,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // From padding, only the top inset is used. The bottom gets a fixed xsmallSpacing, and no
        // horizontal padding is set here, so the banner and Save boxes below add margin
        // themselves.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = padding.calculateTopPadding(), bottom = SpacingTokens.xsmallSpacing().dp), verticalArrangement = Arrangement.spacedBy(SpacingTokens.largeSpacing().dp)) {
            LabeledCard(header = "Login") { EditScreenFields(label = labelState,user = userState,origins = originsState) }
            // The character-class holders and lenState are given to this section as well as to the
            // generator card, so both read the same values.
            LabeledCard(header = "Password") { EditScreenPassword(strength = strength,pass = passState,len = lenState,upper = upperState,digits = digitsState,sym = symState) }
            // This card has no header, only content.
            LabeledCard(content = { EditScreenGenerator(len = lenState,genSheet = genSheetState) })
            LabeledCard(header = "One-time code") { EditScreenTotp(totp = totpState,now = nowState) }
            LabeledCard(header = "Notes") { EditScreenNotes(notes = notesState,tags = tagsState) }
            LabeledCard(header = "Jarvis", footer = "Jarvis may ask to use this login on the web addresses above. You still approve every single login with your fingerprint or PIN.", content = { EditScreenAllow(allow = allowState) })
            // A fresh EditScreenCopyButtons is built on each composition and invoked at once with
            // the trailing (). It reads the same holders the Login, Password and One-time code
            // sections write.
            LabeledCard(header = "Copy", content = { EditScreenCopyButtons(context = context,snack = snack,userState = userState,passState = passState,totpState = totpState)() })
            // Reading errorState.value here ties this composition to it, so setting or clearing
            // the message recomposes the column.
            val err: String? = errorState.value
            // The banner appears only while errorState holds a message. Setting it back to null
            // removes the banner on the next composition.
            if (err != null) {
                Box(modifier = Modifier.padding(horizontal = margin)) {
                    messageBanner(text = err, modifier = Modifier.fillMaxWidth(), tone = BannerTone.Error, subtext = null, onClick = null)
                }
            }
            Box(modifier = Modifier.padding(horizontal = margin)) {
                // The remember keys are entry, act, snack and onDone only. The lambda captures the
                // holders themselves rather than their values, so a press saves whatever the
                // fields hold at that moment.
                val onSave: () -> Unit = remember(entry,act,snack,onDone) {
                    {
                        save(entry=entry,act=act,originsState=originsState,labelState=labelState,allowState=allowState,passState=passState,totpState=totpState,errorState=errorState,userState=userState,notesState=notesState,tagsState=tagsState,snack=snack,onDone=onDone)
                    }
                }
                actionButton(text = "Save", onClick = onSave, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
