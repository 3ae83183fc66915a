package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

public interface IUtils {
    /**
     * Makes a String of UTF-8 bytes.
     */
    static String bytesToString(byte[] bytes) {
        // This String constructor replaces malformed input rather than throwing.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
