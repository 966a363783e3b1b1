/*
 * Holds one compile-time int constant, which Java inlines into any code that reads it.
 */
package androidx.lifecycle.z;

public final class a {
  public static final int a = 2131231572;
}
