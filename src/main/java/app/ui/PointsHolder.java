package app.ui;

public final class PointsHolder {
    public float[] xPoints;
    public float[] yPoints;
    public final O.q0_2 state;

    /**
     * Both arrays start empty rather than null.
     */
    public PointsHolder() {
        this.xPoints = new float[0];
        this.yPoints = new float[0];
        this.state = O.d_2.H(0);
    }
}
