/*
 * Encodes text as an Aztec barcode with ZXing and scales the symbol into a BitMatrix at least as
 * large as requested. The four-argument encode passes null hints to the five-argument one, which
 * reads charset, error-correction percent and layer count from the hints and otherwise keeps
 * defaults. encodeAztec then rejects any format but AZTEC and builds the symbol, and renderMatrix
 * enlarges each module by one whole-number factor and centers the result.
 */
package app.barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * AZTEC 바코드 생성
 */
public final class AztecWriter implements Writer {

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
		// Null hints mean ISO-8859-1 text and the Encoder's default layers and error-correction
		// percent.
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
		Charset charset = StandardCharsets.ISO_8859_1;
		int layers = Encoder.DEFAULT_AZTEC_LAYERS;
		int eccPercent = Encoder.DEFAULT_EC_PERCENT;

		if (hints != null) {
			// Each hint is read through toString(), so a Charset or Integer and its string form
			// both work; an unknown charset name makes Charset.forName throw, and a non-numeric
			// value makes Integer.parseInt throw NumberFormatException.
			if (hints.containsKey(EncodeHintType.CHARACTER_SET)) { charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()); }
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) { eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString()); }
			if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) { layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString()); }
		}

		return AztecWriter.encodeAztec(contents, format, width, height, charset, eccPercent, layers);
	}

	// AZTEC 바코드 생성
	private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
		// Checked before encoding, so a wrong format fails without building a symbol.
		if (format != BarcodeFormat.AZTEC) { throw new IllegalArgumentException("Can only encode AZTEC, but got " + format); }

		// String.getBytes swaps characters the charset cannot map for its replacement bytes
		// instead of failing.
		AztecCode createdCode = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
		return renderMatrix(createdCode, width, height);
	}

	// 매트릭스 생성
	private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
		BitMatrix input = code.getMatrix();

		if (input == null) { throw new IllegalStateException(); }

		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		// The output never shrinks below the symbol: asking for 0x0 gives the symbol's own size, a
		// scale of 1 and no padding.
		int outputWidth = Math.max(width, inputWidth);
		int outputHeight = Math.max(height, inputHeight);

		// Example: a 15x15 symbol into 100x80 gives multiple min(6, 5) = 5, leftPadding (100 - 75)
		// / 2 = 12 and topPadding (80 - 75) / 2 = 2; integer division drops any odd pixel.
		int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
		int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

		BitMatrix matrixOutput = new BitMatrix(outputWidth, outputHeight);

		for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
			for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
				// Each dark module fills a multiple-by-multiple square; light modules stay unset.
				if (input.get(inputX, inputY)) { matrixOutput.setRegion(outputX, outputY, multiple, multiple); }
			}
		}
		return matrixOutput;
	}
}
