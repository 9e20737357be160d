/*
 * The QR code of the brand card: the given address encoded with ZXing and drawn as dark squares on
 * white, size dp square. A null modifier is none.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandQr {
    private BrandQr() {
    }

    public static void code(String url, float size, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1730190251);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        Paint paint = new Paint();
        Modifier drawn = DrawModifierKt.drawBehind(CoroutineHelper.size(modifier == null ? Modifier.Companion : modifier, size),
                (Function1<DrawScope, Unit>) scope -> {
                    android.graphics.Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
                    float side = size * scope.getDensity();
                    float cell = side / matrix.getWidth();
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawRect(0f, 0f, side, side, paint);
                    paint.setColor(0xFF000000);
                    for (int y = 0; y < matrix.getHeight(); y++) {
                        for (int x = 0; x < matrix.getWidth(); x++) {
                            if (matrix.get(x, y)) {
                                canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                });
        SpacerKt.Spacer(drawn, composer, 0);
        composer.endReplaceGroup();
    }
}
