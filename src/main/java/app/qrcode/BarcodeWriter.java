/*
 * Declares one operation that renders a string into a ZXing BitMatrix for a given barcode format
 * and hint map.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeWriter {

  BitMatrix encode(String model, BarcodeFormat barcodeFormat, Map map)
      throws WriterException;
}
