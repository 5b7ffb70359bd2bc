package fun.harshit.keelvault.ui;

import runtime.MutableBooleanState;

import functions.ClickLambda;

/** One-argument value-change callback over a captured state; {@code kind} selects the setter. */
public final class StringValueCallback implements ClickLambda {
  public final int kind;
  /**
   * Typed Object because the default branch reads it as a ListFilter. Every numbered kind 0 to 26
   * reads a MutableBooleanState.
   */
  public final Object state;

  public StringValueCallback(Object state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0:
        // Kinds 0 and 3 both call setPassphrase, but on different holders, so they are not the
        // same setter.
        return SettingsUiKt$SettingsScreen$17.setPassphrase((MutableBooleanState) state, (String) p1);
      case 1:
        return SettingsUiKt$SettingsScreen$17.setRepeatPassphrase((MutableBooleanState) state, (String) p1);
      case 2:
        return SettingsUiKt$SettingsScreen$18$2$1$1.setRestoreBlob((MutableBooleanState) state, (String) p1);
      case 3:
        return SettingsUiKt$SettingsScreen$18$3.setPassphrase((MutableBooleanState) state, (String) p1);
      case 4:
        return VaultUiKt$EditScreen$4$1$1.onLabelChange((MutableBooleanState) state, (String) p1);
      case 5:
        return VaultUiKt$EditScreen$4$1$1.onUserChange((MutableBooleanState) state, (String) p1);
      case 6:
        return VaultUiKt$EditScreen$4$1$1.onOriginsChange((MutableBooleanState) state, (String) p1);
      case 7:
        return VaultUiKt$EditScreen$4$1$2.onPasswordChange((MutableBooleanState) state, (String) p1);
      case 8:
        return VaultUiKt$EditScreen$4$1$4.onTotpChange((MutableBooleanState) state, (String) p1);
      case 9:
        return VaultUiKt$EditScreen$4$1$5.onNotesChange((MutableBooleanState) state, (String) p1);
      case 10:
        return VaultUiKt$EditScreen$4$1$5.onTagsChange((MutableBooleanState) state, (String) p1);
      case 11:
        {
          // Unboxing throws NullPointerException if the argument is null. Kinds 12 to 15, 17 and
          // 25 unbox the same way.
          boolean enabled = (Boolean) p1;
          return VaultUiKt$EditScreen$4$1$6.onAllowAutomationChange((MutableBooleanState) state, enabled);
        }
      case 12:
        {
          // The length arrives boxed as a Float. An Integer or Double argument throws
          // ClassCastException.
          float length = (Float) p1;
          return VaultUiKt$EditScreen$6$2.setLength((MutableBooleanState) state, length);
        }
      case 13:
        {
          boolean enabled = (Boolean) p1;
          return VaultUiKt$EditScreen$6$2.toggleUpper((MutableBooleanState) state, enabled);
        }
      case 14:
        {
          boolean enabled = (Boolean) p1;
          return VaultUiKt$EditScreen$6$2.toggleDigits((MutableBooleanState) state, enabled);
        }
      case 15:
        {
          boolean enabled = (Boolean) p1;
          return VaultUiKt$EditScreen$6$2.toggleSymbols((MutableBooleanState) state, enabled);
        }
      case 16:
        return VaultUiKt$VaultRoot$listPane$1$1.openEditor((MutableBooleanState) state, (String) p1);
      case 17:
        {
          boolean enabled = (Boolean) p1;
          return SettingsUiKt.setPaused2((MutableBooleanState) state, enabled);
        }
      case 18:
        // The number of seconds is passed on as the raw String, unparsed.
        return SettingsUiKt.setAutoLockSeconds((MutableBooleanState) state, (String) p1);
      case 19:
        return SettingsUiKt.setClipClearSeconds((MutableBooleanState) state, (String) p1);
      case 20:
        return SettingsUiKt.setExportError((MutableBooleanState) state, (String) p1);
      case 21:
        return VaultUiKt.setSaveError((MutableBooleanState) state, (String) p1);
      case 22:
        return VaultUiKt.setSessionMessage((MutableBooleanState) state, (String) p1);
      case 23:
        return VaultUiKt.setLockErrorMessage((MutableBooleanState) state, (String) p1);
      case 24:
        return VaultUiKt.setSessionError((MutableBooleanState) state, (String) p1);
      case 25:
        {
          // Receives an index, not a string. The target uses it to choose between home and
          // settings.
          int index = (Integer) p1;
          return VaultUiKt.navigateHomeOrSettings((MutableBooleanState) state, index);
        }
      case 26:
        return VaultUiKt.setEditValue((MutableBooleanState) state, (String) p1);
      // Kind 27 and any other unlisted value land here, so state must then be a ListFilter or the
      // cast fails.
      default:
        return VaultUiKt$ListContent$2.onQueryChange((ListFilter) state, (String) p1);
    }
  }
}
