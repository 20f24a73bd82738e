/*
 * Static helpers that read a stream into memory, copy a stream to a file with progress and
 * interrupt checks, and build uppercase hex MD5 digests of strings. Neither stream method closes
 * the input stream; the caller keeps ownership of it.
 */
package com.lorrovia.androidapp.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IOUtil {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Reads in 1024-byte chunks until read returns end of stream, and returns every byte read.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] buf = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int count;
            while ((count = inputStream.read(buf)) > 0) {
                byteArrayOutputStream.write(buf, 0, count);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } finally {
            byteArrayOutputStream.close();
        }
    }

    /**
     * Overwrites the destination file instead of appending. The listener receives each chunk's
     * byte count, not a running total. Thread.interrupted clears the interrupt flag, then the
     * IOException stops the copy and leaves a partly written file.
     */
    public static void saveStream(InputStream inputStream, File destinationFile, TransferListener transferListener) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(destinationFile, false);
        byte[] buf = new byte[1024];
        try {
            int count;
            while ((count = inputStream.read(buf)) > 0) {
                if (Thread.interrupted()) {
                    throw new IOException("Save stream interrupted.");
                }
                fileOutputStream.write(buf, 0, count);
                if (transferListener != null) {
                    transferListener.onBytesTransferred(count);
                }
            }
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Encodes the string with the platform default charset and returns 32 uppercase hex
     * characters. A missing MD5 provider becomes an unchecked exception.
     */
    public static String md5Hash(String content) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Unable to initialize MD5 algorithm", e);
        }
        messageDigest.update(content.getBytes());
        byte[] digest = messageDigest.digest();
        return hex(digest);
    }

    /**
     * Writes two characters per byte, high nibble first. For byte 0xA7, v is 167, 167 >>> 4 is 10,
     * which gives 'A', and 167 & 0xf is 7, which gives '7'. Masking with 0xff keeps bytes at or
     * above 0x80 from producing a negative index.
     */
    public static String hex(byte[] bytes) {
        char[] hex = new char[2 * bytes.length];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xff;
            hex[j * 2] = HEX_CHARS[v >>> 4];
            hex[j * 2 + 1] = HEX_CHARS[v & 0xf];
        }
        return new String(hex);
    }

    public interface TransferListener {
        void onBytesTransferred(long bytesTransferred);
    }

}
