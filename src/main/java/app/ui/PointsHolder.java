/*
 * Mutable holder for two float arrays, both starting empty, and an observable int state starting
 * at 0; only the state is snapshot-tracked.
 */
package app.ui;

public final class PointsHolder {
    public float[] dividerOffsets;
    public float[] dividerInsets;
    public final androidx.compose.runtime.MutableIntState state;

    public PointsHolder() {
        this.dividerOffsets = new float[0];
        this.dividerInsets = new float[0];
        this.state = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
