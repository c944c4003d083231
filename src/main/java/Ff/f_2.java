/*
 * Cloneable EdgeTreatment subtype that only adds four mutable public float fields.
 */
package Ff;

public final class f_2 extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float a;
    public float b;
    public float c;
    public float d;
}
