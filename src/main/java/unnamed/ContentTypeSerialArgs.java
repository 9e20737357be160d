/*
 * Lazily made serializers selected by kind. Kind 19 gives the serializer of VodPlayerRoute's
 * ContentType, which writes and reads each constant by its name.
 */
package unnamed;

import app.fenrivan.core.model.ContentType;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

public final class ContentTypeSerialArgs implements Function0 {
    private final byte kind;

    public ContentTypeSerialArgs(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                return EnumsKt.createSimpleEnumSerializer("app.fenrivan.core.model.ContentType", ContentType.values());
            default:
                throw new IllegalStateException("ContentTypeSerialArgs kind " + this.kind);
        }
    }
}
