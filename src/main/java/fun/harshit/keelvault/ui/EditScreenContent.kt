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
import app.ui.ButtonTone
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
    private val labelDelegate: MutableState<String>,
    private val userDelegate: MutableState<String>,
    private val originsDelegate: MutableState<String>,
    private val strength: Strength,
    private val passDelegate: MutableState<String>,
    private val lenDelegate: MutableState<Float>,
    private val upperDelegate: MutableState<Boolean>,
    private val digitsDelegate: MutableState<Boolean>,
    private val symDelegate: MutableState<Boolean>,
    private val genSheetDelegate: MutableState<Boolean>,
    private val totpDelegate: MutableState<String>,
    private val nowDelegate: MutableLongState,
    private val notesDelegate: MutableState<String>,
    private val tagsDelegate: MutableState<String>,
    private val allowDelegate: MutableState<Boolean>,
    private val context: Context,
    private val snack: StringPairCallback,
    private val errorDelegate: MutableState<String?>,
    private val entry: VaultEntry,
    private val act: FragmentActivity,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Scroll comes before padding, so the padding sits inside the scrolled content and moves
        // with it. Only the top inset is taken from padding; the bottom uses xsmallSpacing.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = padding.calculateTopPadding(), bottom = SpacingTokens.xsmallSpacing().dp), verticalArrangement = Arrangement.spacedBy(SpacingTokens.largeSpacing().dp)) {
            LabeledCard(header = "Login") { EditScreen4Fields(label = labelDelegate,user = userDelegate,origins = originsDelegate) }
            LabeledCard(header = "Password") { EditScreen4Password(st = strength,pass = passDelegate,len = lenDelegate,upper = upperDelegate,digits = digitsDelegate,sym = symDelegate) }
            LabeledCard(content = { EditScreen4Generator(len = lenDelegate,genSheet = genSheetDelegate) })
            LabeledCard(header = "One-time code") { EditScreen4Totp(totp = totpDelegate,now = nowDelegate) }
            LabeledCard(header = "Notes") { EditScreen4Notes(notes = notesDelegate,tags = tagsDelegate) }
            LabeledCard(header = "Jarvis", footer = "Jarvis may ask to use this login on the web addresses above. You still approve every single login with your fingerprint or PIN.", content = { EditScreen4Allow(allow = allowDelegate) })
            // The copy card gets the same state holders as the form fields, so it copies what is
            // typed now, not what was last saved.
            LabeledCard(header = "Copy", content = { EditScreenCopyButtons(context = context,snack = snack,userDelegate = userDelegate,passDelegate = passDelegate,totpDelegate = totpDelegate)() })
            val err: String? = errorDelegate.value
            // The banner appears only while errorDelegate holds a message. Setting it back to null
            // removes the banner on the next composition.
            if (err != null) {
                Box(modifier = Modifier.padding(horizontal = margin)) {
                    messageBanner(text = err, modifier = Modifier.fillMaxWidth(), tone = ButtonTone.Error, subtext = null, onClick = null)
                }
            }
            // Only the error banner and Save get the horizontal margin here. The cards above take
            // no margin from this column.
            Box(modifier = Modifier.padding(horizontal = margin)) {
                // The keys cover only entry, act, snack and onDone. The field state holders are
                // passed to save as holders, not values, so whatever save reads from them is
                // current at the moment Save is pressed.
                val onSave: () -> Unit = remember(entry,act,snack,onDone) {
                    {
                        save(entry=entry,act=act,originsDelegate=originsDelegate,labelDelegate=labelDelegate,allowDelegate=allowDelegate,passDelegate=passDelegate,totpDelegate=totpDelegate,errorDelegate=errorDelegate,userDelegate=userDelegate,notesDelegate=notesDelegate,tagsDelegate=tagsDelegate,snack=snack,onDone=onDone)
                    }
                }
                actionButton(text = "Save", onClick = onSave, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
