/*
 * Restart lambda for AppThemeKt.emptyState. It holds the title, modifier, description, icon
 * vector, action label and click callback given at construction and passes them back, with the
 * default-argument mask, whenever its recompose scope reruns.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedTextContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $description;
    public final Modifier $message;
    public final ImageVector $symbol;
    public final String $title;
    public final String actionLabel;
    public final Function0 preview;

    public ThemedTextContent(String title, Modifier modifier, String description, ImageVector painter, String actionLabel, Function0 clickAction, int changed, int defaults) {
        this.$title = title;
        this.$message = modifier;
        this.$description = description;
        this.$symbol = painter;
        this.actionLabel = actionLabel;
        this.preview = clickAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured flags get their lowest bit set to force recomposition and go through
        // updateChangedFlags. The defaults mask is passed on unchanged, so omitted parameters keep
        // their default values. The changed argument received here is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String title = this.$title;
        Function0 clickAction = this.preview;
        int defaults = this.$$default;
        AppThemeKt.emptyState(title, this.$message, this.$description, this.$symbol, this.actionLabel, clickAction, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
