/*
 * Lazily made serializers for enum fields of the navigation routes, selected by kind. Kind 4 gives
 * the serializer of AddSourceRoute's SourceType, which writes and reads each constant by its name.
 */
package unnamed;

import app.fenrivan.core.model.SourceType;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

public final class EnumSerialArgs implements Function0 {
    private final byte kind;

    public EnumSerialArgs(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                return EnumsKt.createSimpleEnumSerializer("app.fenrivan.core.model.SourceType", SourceType.values());
            default:
                throw new IllegalStateException("EnumSerialArgs kind " + this.kind);
        }
    }
}
