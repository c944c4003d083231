package Ff;

/**
 * Four float fields. Cloneable lets Object.clone copy them field by field.
 */
public final class f_2 extends Xf.e_2 implements Cloneable {
    public float a;
    public float b;
    public float c;
    public float d;
}
