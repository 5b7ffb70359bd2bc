package app.ui;

public final class PointsHolder {
    public float[] xPoints;
    public float[] yPoints;
    public final androidx.compose.runtime.MutableIntState state;

    /**
     * Both arrays start empty rather than null.
     */
    public PointsHolder() {
        this.xPoints = new float[0];
        this.yPoints = new float[0];
        this.state = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
