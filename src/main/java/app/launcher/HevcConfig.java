/*
 * Parses an HEVC or layered HEVC decoder configuration record into the stream's format fields. The
 * first pass only adds up the NAL unit sizes. The second pass rewinds and copies every unit, each
 * behind a 4-byte start code, into one buffer. From that buffer it parses the first VPS, SPS and
 * SEI unit of each array. A parsed VPS becomes the context for any SPS that comes after it, so
 * array order matters. Reading past the end of the data is reported as a malformed-container
 * error.
 */
package app.launcher;

import androidx.media3.common.ParserException;
import androidx.media3.container.NalUnitUtil;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
  public final List parameterSets;
  public final int nalUnitLengthFieldLength;
  public final int width;
  public final int height;
  public final int chromaFormatIdc;
  public final int bitDepthLuma;
  public final int picOrderCntType;
  public final int maxNumRefFrames;
  public final int numTemporalLayers;
  public final int chromaTypeFlag;
  public final int bitDepthChroma;
  public final float pixelWidthHeightRatio;
  public final int interlacedMode;
  public final String codecs;
  public final VobSubDecoder trackContext;

  public HevcConfig(
      List parameterSets,
      int nalUnitLengthFieldLength,
      int width,
      int height,
      int chromaFormatIdc,
      int bitDepthLuma,
      int picOrderCntType,
      int maxNumRefFrames,
      int numTemporalLayers,
      int chromaTypeFlag,
      int bitDepthChroma,
      float pixelWidthHeightRatio,
      int interlacedMode,
      String codecs,
      VobSubDecoder trackContext) {
    this.parameterSets = parameterSets;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.width = width;
    this.height = height;
    this.chromaFormatIdc = chromaFormatIdc;
    this.bitDepthLuma = bitDepthLuma;
    this.picOrderCntType = picOrderCntType;
    this.maxNumRefFrames = maxNumRefFrames;
    this.numTemporalLayers = numTemporalLayers;
    this.chromaTypeFlag = chromaTypeFlag;
    this.bitDepthChroma = bitDepthChroma;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.interlacedMode = interlacedMode;
    this.codecs = codecs;
    this.trackContext = trackContext;
  }

  public static HevcConfig parse(ByteArrayReader data, boolean isLayered, VobSubDecoder trackContext)
      throws ParserException {
    try {
      if (isLayered) {
        // Skips the fixed fields in front of the length-size byte: 4 bytes in a layered record, 21
        // in a plain one.
        data.skipBytes(4);
      } else {
        data.skipBytes(21);
      }
      // Only the low two bits count; the NAL length field is this plus one, so 3 gives 4-byte
      // lengths.
      int lengthSizeMinusOne = data.readUnsignedByte() & 3;
      int numArrays = data.readUnsignedByte();
      // Saved so the second pass can reread the same arrays.
      int spsListStart = data.position;
      int spsSize = 0;
      // First pass: total size of all NAL units, each prefixed with a 4-byte start code.
      for (int i = 0; i < numArrays; i++) {
        // Skips the array header byte, which holds the unit type; this pass needs only the
        // lengths.
        data.skipBytes(1);
        int numNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Each unit needs its length plus 4 start-code bytes: units of 24 and 60 bytes give a
          // total of 92.
          spsSize += nalUnitLength + 4;
          data.skipBytes(nalUnitLength);
        }
      }
      data.setPosition(spsListStart);
      byte[] buffer = new byte[spsSize];
      VobSubDecoder currentContext = trackContext;
      String codecs = null;
      int bufferPosition = 0;
      // The value -1 stays in place for any field when no SPS unit is found.
      int width = -1;
      int height = -1;
      int chromaFormatIdc = -1;
      int bitDepthLuma = -1;
      int picOrderCntType = -1;
      int maxNumRefFrames = -1;
      int numTemporalLayers = -1;
      int chromaTypeFlag = -1;
      int bitDepthChroma = -1;
      // Defaults to square pixels when no SPS sets the ratio.
      float pixelWidthHeightRatio = 1.0F;
      int interlacedMode = -1;
      for (int i = 0; i < numArrays; i++) {
        // The low six bits of the array header give the NAL unit type.
        int nalUnitType = data.readUnsignedByte() & 0x3f;
        int numNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, 4);
          bufferPosition += 4;
          // Copies from the reader's current position; the reader only moves past the unit at the
          // skip below.
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
          // Only the first unit of each array is parsed; the others are just copied.
          if (nalUnitType == 32 && j == 0) {
            // Becomes the context for a later SPS parse; with no VPS first, the caller's
            // trackContext is used.
            currentContext = NalUnitUtil.parseH265VpsNalUnit(buffer, bufferPosition, bufferPosition + nalUnitLength);
          } else if (nalUnitType == 33 && j == 0) {
            SpsData result = NalUnitUtil.parseH265SpsNalUnit(buffer, bufferPosition,
                bufferPosition + nalUnitLength, currentContext);
            // The SPS stores width minus one and luma bit depth minus eight, so both are added
            // back here.
            width = result.widthMinus1 + 1;
            height = result.height;
            chromaFormatIdc = result.chromaFormatIdc;
            bitDepthLuma = result.bitDepthLumaMinus8 + 8;
            picOrderCntType = result.bitDepthChromaMinus8 + 8;
            maxNumRefFrames = result.maxNumRefFrames;
            numTemporalLayers = result.numTemporalLayers;
            chromaTypeFlag = result.chromaTypeFlag;
            pixelWidthHeightRatio = result.pixelWidthHeightRatio;
            interlacedMode = result.interlacedMode;
            LayoutSpec layoutSpec = result.layoutSpec;
            // Without a layout spec, codecs stays null.
            if (layoutSpec != null) {
              codecs = CodecStringFormatter.build(layoutSpec.columns, layoutSpec.wrapContent,
                  layoutSpec.gravity, layoutSpec.spacing, layoutSpec.offsets, layoutSpec.padding);
            }
          } else if (nalUnitType == 39 && j == 0) {
            SeiPayload seiPayload = NalUnitUtil.parseH265Sei3dRefDisplayInfo(buffer, bufferPosition,
                bufferPosition + nalUnitLength);
            // Needs both an SEI payload and a context; the result is 4 when the slice type matches
            // the first entry of the context's list, else 5.
            if (seiPayload != null && currentContext != null) {
              bitDepthChroma = seiPayload.sliceType
                  == ((SliceType) ((ListUtil) currentContext.host).get(0)).value ? 4 : 5;
            }
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // With no units the list is empty; otherwise it holds the whole start-coded buffer as one
      // entry.
      List parameterSets = spsSize == 0 ? Collections.EMPTY_LIST : Collections.singletonList(buffer);
      return new HevcConfig(
          parameterSets,
          lengthSizeMinusOne + 1,
          width,
          height,
          chromaFormatIdc,
          bitDepthLuma,
          picOrderCntType,
          maxNumRefFrames,
          numTemporalLayers,
          chromaTypeFlag,
          bitDepthChroma,
          pixelWidthHeightRatio,
          interlacedMode,
          codecs,
          currentContext);
    } catch (ArrayIndexOutOfBoundsException e) {
      // A read past the array bounds becomes a ParserException whose message says which kind of
      // record failed.
      throw ParserException.createForMalformedContainer(
              "Error parsing" + (isLayered ? "L-HEVC config" : "HEVC config"), e);
    }
  }
}
