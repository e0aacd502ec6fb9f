/*
 * Asks each header parser in list order for an image's orientation or type and returns the first
 * answer that is not UNKNOWN. For streams, the code marks the start once and resets to it after
 * every parser, so each parser reads the same header bytes. The ByteBuffer variant calls
 * ByteBufferUtil.rewind on the buffer after each attempt instead. A null source, or every parser
 * answering UNKNOWN, yields the UNKNOWN value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserChain {
    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List parsers) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Mark and reset are required by the loop below, so a stream without mark support is
        // wrapped in a RecyclableBufferedInputStream that uses the pool; after this point the
        // parsers read only the wrapper.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // This is the mark read limit, so every parser must stay within that many bytes from the
        // start or the reset in the finally block may fail.
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            try {
                int orientation = ((ImageHeaderParser) parsers.get(i)).getOrientation(inputStream, arrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                // The reset sits in finally so it runs even when a parser throws. The exception
                // still propagates and ends the chain, so later parsers are not tried.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream inputStream, List parsers) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parsers.get(i)).getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // This runs after every parser, including one that returned a type or threw, so
                // the caller also gets the buffer back after ByteBufferUtil.rewind.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
