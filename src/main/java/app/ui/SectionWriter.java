package app.ui;

import java.util.List;

public final class SectionWriter implements c2.c_2 {
    public final int index;
    public final String label;
    public final c2.a_2 content;

    public SectionWriter(String str, c2.a_2 clickAction, int i) {
        this.index = i;
        this.label = str;
        this.content = clickAction;
    }

    @Override
    public final Object invoke(Object obj) {
        F0.z_2 patch = (F0.z_2) obj;
        // The two branches differ only in the mode passed to BooleanActionLambda: 0 for index 0
        // and 1 for every other index. Each one writes a one-item list of label and content to the
        // patch.
        switch (index) {
            case 0: {
                List items = a.a_2.S(new F0.c_2(this.label, new BooleanActionLambda(this.content, 0)));
                i2.i_2 property = F0.x_2.a_3[25];
                F0.l_2.u.a(patch, items);
                return P1.G_2.a;
            }
            default: {
                List items = a.a_2.S(new F0.c_2(this.label, new BooleanActionLambda(this.content, 1)));
                i2.i_2 property = F0.x_2.a_3[25];
                F0.l_2.u.a(patch, items);
                return P1.G_2.a;
            }
        }
    }
}
