package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import androidx.fragment.app.FragmentActivity;

import app.ui.ToastPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelvault.crypto.GenOptions;
import fun.harshit.keelvault.crypto.PasswordGen;
import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.Importers;

import fun.harshit.keelvault.data.ImportResult;
import fun.harshit.keelvault.data.VaultEntry;

/** Zero-argument callback for save, delete, import and generate actions; {@code kind} selects which. */
public final class VaultActionThunk implements Function0 {
  public final Object owner;
  public final Object value;
  public final Object callback;
  public final MutableState state;
  public final MutableState stateTwo;
  public final int kind;

  /**
   * General form for kind 2, which deletes the session entry of a String id, and any kind above 2,
   * which deletes the login of a VaultEntry value. Kinds 0 and 1 read the fields as the types their own constructors store.
   */
  public VaultActionThunk(FragmentActivity owner, MutableState state, Object value, Function0 callback, MutableState stateTwo, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
    this.value = value;
    this.callback = callback;
    this.stateTwo = stateTwo;
  }

  /**
   * Always kind 1. The ImportResult sits in owner and the FragmentActivity in value.
   */
  public VaultActionThunk(ImportResult importResult, FragmentActivity fragment, MutableState state, StringPairCallback callback, MutableState stateTwo) {
    this.kind = 1;
    this.owner = importResult;
    this.value = fragment;
    this.state = state;
    this.callback = callback;
    this.stateTwo = stateTwo;
  }

  /**
   * Always kind 0. All five fields hold state holders.
   */
  public VaultActionThunk(MutableState state, MutableState stateTwo, MutableState owner, MutableState value, MutableState callback) {
    this.kind = 0;
    this.state = state;
    this.stateTwo = stateTwo;
    this.owner = owner;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // Generating overwrites the password field: length (truncated), upper, digits and symbols
        // from the generator's states, lowercase always on.
        state.setValue(PasswordGen.INSTANCE.generate(new GenOptions(((Float) stateTwo.getValue()).intValue(), (Boolean) ((MutableState) owner).getValue(), true, (Boolean) ((MutableState) value).getValue(), (Boolean) ((MutableState) callback).getValue())));
        return Unit.INSTANCE;
      case 1:
        {
          // Import confirmed: logins already in the vault are dropped, the rest go ahead of the
          // existing ones behind the gate; the toast and the error come from their own thunks.
          ImportResult result = (ImportResult) owner;
          List current = Env.INSTANCE.getEntries() != null ? Env.INSTANCE.getEntries() : List.of();
          Pair dedupe = Importers.INSTANCE.dedupe(current, result.getEntries());
          List fresh = (List) dedupe.getFirst();
          state.setValue(null);
          List all = new ArrayList(fresh);
          all.addAll(Env.INSTANCE.getEntries() != null ? Env.INSTANCE.getEntries() : List.of());
          VaultUiKt.saveWithAuth((FragmentActivity) value, all, new ImportListThunk((StringPairCallback) callback, fresh, (Integer) dedupe.getSecond(), result, 1), new StringValueCallback(stateTwo, 20));
          return Unit.INSTANCE;
        }
      case 2:
        {
          MutableState state = this.state;
          String value = (String) this.value;
          // Delete confirmed: the dialog closes and the session entry is removed behind the gate.
          state.setValue(false);
          VaultUiKt.deleteEntry((FragmentActivity) owner, value, ToastPresenter.INSTANCE, stateTwo, (Function0) callback);
          return Unit.INSTANCE;
        }
      default:
        {
          VaultEntry entry = (VaultEntry) value;
          state.setValue(false);
          VaultUiKt.deleteEntry((FragmentActivity) owner, entry.getId(), ToastPresenter.INSTANCE, stateTwo, (Function0) callback);
          return Unit.INSTANCE;
        }
    }
  }
}
