/*
 * Reports the outcome of a restore or an import through the snack callback once the work is done.
 * Kind 0 hands everything to reportRestored, and any other kind builds the import message itself,
 * so result must be a List for kind 0 and an ImportResult for every other kind.
 */
package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelvault.data.ImportResult;

import java.util.List;

/** Zero-argument callback reporting restore or import results; {@code kind} selects which. */
public final class ImportListThunk implements Function0 {
  public final int kind;
  public final StringPairCallback snack;
  public final List entries;
  public final int skipped;
  public final Object result;

  public ImportListThunk(StringPairCallback snack, List entries, int skipped, Object result, int kind) {
    this.kind = kind;
    this.snack = snack;
    this.entries = entries;
    this.skipped = skipped;
    this.result = result;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // snack, entries and skipped reach reportRestored unchanged.
        RestoreImportCoroutineKt.reportRestored(snack, entries, skipped, (List) result);
        return Unit.INSTANCE;
      default:
        // The sum is in parentheses so the two skip counts add as numbers: 3 entries, 1 skipped by
        // the result and 2 here give "Imported 3, skipped 3", not "skipped 12".
        snack.accept("Imported " + entries.size() + ", skipped " + (((ImportResult) result).getSkipped() + skipped), null, null);
        return Unit.INSTANCE;
    }
  }
}
