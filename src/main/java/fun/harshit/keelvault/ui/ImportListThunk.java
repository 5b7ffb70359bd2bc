package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelvault.data.ImportResult;

import java.util.List;

/** Zero-argument callback reporting restore or import results; {@code kind} selects which. */
public final class ImportListThunk implements Function0 {
  public final int kind;
  public final StringPairCallback repository;
  public final List entries;
  public final int index;
  /**
   * Holds a List for kind 0 and an ImportResult for every other kind. The cast in invoke depends
   * on this.
   */
  public final Object result;

  public ImportListThunk(StringPairCallback repository, List entries, int index, Object result, int kind) {
    this.kind = kind;
    this.repository = repository;
    this.entries = entries;
    this.index = index;
    this.result = result;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // repository, entries and index reach both targets unchanged.
        RestoreImportCoroutineKt.reportRestored(repository, entries, index, (List) result);
        return Unit.INSTANCE;
      default:
        repository.accept("Imported " + entries.size() + ", skipped " + (((ImportResult) result).getSkipped() + index), null, null);
        return Unit.INSTANCE;
    }
  }
}
