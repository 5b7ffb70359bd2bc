package app.ui;

public final class BooleanSetter implements c2.c_2 {
 public final boolean value;

 public BooleanSetter(boolean value) {
 this.value = value;
 }

 @Override
 public final Object invoke(Object scheme) {
 // Applies the same stored value on every call.
 F0.x_2.g((F0.z_2)scheme, this.value);
 return P1.G_2.a;
 }
}
