package app.ui;

public final class NoOpProvider implements w0.M_2 {

    @Override
    public final Object e() {
        return Instance;
    }

    public static final NoOpProvider Instance = new NoOpProvider();
}
