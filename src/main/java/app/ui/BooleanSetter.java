/*
 * Semantics lambda that marks the receiving node as selected or unselected according to the
 * boolean captured at construction.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class BooleanSetter implements Function1 {
 public final boolean value;

 public BooleanSetter(boolean value) {
 this.value = value;
 }

 @Override
 public final Object invoke(Object scheme) {
 // The receiver must be a SemanticsPropertyReceiver, or the cast throws ClassCastException.
 SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver)scheme, this.value);
 return Unit.INSTANCE;
 }
}
