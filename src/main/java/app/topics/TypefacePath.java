/*
 * Adds nothing; its constructor forwards BuilderParams to InsertDataActionBuilder5.
 */
package app.topics;

import params.BuilderParams;

public final class TypefacePath extends InsertDataActionBuilder5 {
    public TypefacePath(BuilderParams builderParams) {
        super(builderParams);
    }
}
