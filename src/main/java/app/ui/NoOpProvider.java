/*
 * Singleton layout parent data whose layout id is the shared Instance itself.
 */
package app.ui;

public final class NoOpProvider implements androidx.compose.ui.layout.LayoutIdParentData {

    @Override
    public final Object getLayoutId() {
        return Instance;
    }

    public static final NoOpProvider Instance = new NoOpProvider();
}
