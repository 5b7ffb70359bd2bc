package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import android.content.Context;
import android.net.Uri;

import config.SettingsState;

import functions.ClickLambda;

/** Handles a picked file {@link Uri}; {@code kind} selects import, restore or export. */
public final class SettingsUriCallback implements ClickLambda {
  public final int kind;
  public final SettingsState settings;
  public final MutableBooleanState state;
  public final StringPairCallback repository;
  public final Context context;

  /**
   * Kind 0 imports, kind 1 restores, and any other value exports.
   */
  public SettingsUriCallback(SettingsState settings, StringPairCallback repository, Context context, MutableBooleanState state, int kind) {
    this.kind = kind;
    this.settings = settings;
    this.state = state;
    this.repository = repository;
    this.context = context;
  }

  /**
   * Fixes kind to 2, which reaches the export branch. Here state comes before repository, the
   * reverse of the other constructor.
   */
  public SettingsUriCallback(SettingsState settings, MutableBooleanState state, StringPairCallback repository, Context context) {
    this.kind = 2;
    this.settings = settings;
    this.repository = repository;
    this.context = context;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    int selected = kind;
    // The cast runs before the switch, so a non-Uri argument fails for every kind. A null passes
    // through as null.
    Uri uri = (Uri) p1;
    switch (selected) {
      case 0:
        {
          SettingsState settings = this.settings;
          StringPairCallback repository = this.repository;
          Context context = this.context;
          return SettingsUiKt.onImportFilePicked(repository, state, context, uri, settings);
        }
      case 1:
        {
          SettingsState settings = this.settings;
          StringPairCallback repository = this.repository;
          Context context = this.context;
          return SettingsUiKt.onRestoreFilePicked(repository, state, context, uri, settings);
        }
      default:
        {
          SettingsState settings = this.settings;
          MutableBooleanState state = this.state;
          return SettingsUiKt.onExportFilePicked(repository, state, context, uri, settings);
        }
    }
  }
}
