/*
 * Constant byte arrays that are meant to be turned into text one at a time by
 * IUtils.bytesToString, which builds a new String from the bytes as UTF-8 on every call. The class
 * only holds data: it has no logic, and its private constructor keeps it from being instantiated.
 * The arrays fall into groups by name: log messages, class and method names, and tags.
 */
package com.belsanex.cn.ganga.util;

/**
 * The class names, method names and log texts that SFOnlineManager reads through
 * IUtils.bytesToString, each kept as its UTF-8 bytes. The reflective SDK start and its asset are
 * never reached in this build, as its adapter is the default one, so their arrays are empty.
 */
public final class EncodedStrings {
    /**
     * Each field is final, but its elements are not, so writing to any element changes what every
     * later reader decodes.
     */
    public static final byte[] MSG_INIT_DONE = {
            115, 100, 107, 32, 105, 110, 105, 116, 32, 112, 111, 115, 116, 101, 100
    };
    /**
     * These arrays have length zero, so decoding them gives a string with no characters.
     */
    public static final byte[] SDK_CLASS = {};
    public static final byte[] SDK_START_METHOD = {};
    public static final byte[] SDK_QUICK_START_METHOD = {};
    public static final byte[] MSG_SDK_STARTED = {};
    public static final byte[] MSG_START_METHOD_MISSING = {};
    public static final byte[] MSG_QUICK_START_METHOD_MISSING = {};
    public static final byte[] MSG_SDK_CLASS_MISSING = {};
    public static final byte[] MSG_ASSET_MISSING = {};
    public static final byte[] MSG_SDK_START_ERROR = {};
    public static final byte[] ASSET_DIR = {};
    public static final byte[] ASSET_FILE = {};
    /**
     * Decoded, these give a class name and method names, which the reader looks up reflectively,
     * so each must stay byte-for-byte exact and valid UTF-8.
     */
    public static final byte[] CONFIG_CLASS = {
            99, 111, 109, 46, 98, 101, 108, 115, 97, 110, 101, 120, 46, 99, 110, 46, 103, 97, 110, 103,
            97, 46, 99, 104, 97, 110, 110, 101, 108, 46, 67, 104, 97, 110, 110, 101, 108, 67, 111, 110,
            102, 105, 103
    };
    public static final byte[] ADAPTER_FACTORY_METHOD = {
            103, 101, 116, 65, 100, 97, 112, 116, 101, 114, 70, 97, 99, 116, 111, 114, 121, 78, 97, 109,
            101
    };
    public static final byte[] DEFAULT_ADAPTER = {
            99, 111, 109, 46, 98, 101, 108, 115, 97, 110, 101, 120, 46, 99, 110, 46, 103, 97, 110, 103,
            97, 46, 99, 104, 97, 110, 110, 101, 108, 46, 67, 51, 55, 51, 51, 65, 100, 97, 112, 116, 101,
            114
    };
    public static final byte[] PAY_EXTEND_METHOD = {
            103, 101, 116, 80, 97, 121, 69, 120, 116, 101, 110, 100, 78, 97, 109, 101
    };
    public static final byte[] INIT_LISTENER_METHOD = {
            103, 101, 116, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114, 78, 97, 109, 101
    };
    public static final byte[] EXPAND_METHOD = {103, 101, 116, 69, 120, 112, 97, 110, 100, 78, 97, 109, 101};
    public static final byte[] PAY_RESULT_EXPAND_METHOD = {
            103, 101, 116, 80, 97, 121, 82, 101, 115, 117, 108, 116, 69, 120, 112, 97, 110, 100, 78, 97,
            109, 101
    };
    public static final byte[] STUB_CHECK_METHOD = {
            105, 115, 67, 104, 97, 110, 110, 101, 108, 82, 101, 97, 100, 121
    };
    /**
     * These tags and the following messages are used only as text, so changing their bytes alters
     * only what is logged or matched, not any lookup.
     */
    public static final byte[] PAY_TAG = {112, 97, 121};
    public static final byte[] PAY_BY_UNIT_TAG = {112, 97, 121, 66, 121, 85, 110, 105, 116};
    public static final byte[] PAY_WITH_EXTEND_TAG = {
            112, 97, 121, 87, 105, 116, 104, 69, 120, 116, 101, 110, 100
    };
    public static final byte[] SET_LOGIN_LISTENER_TAG = {
            115, 101, 116, 76, 111, 103, 105, 110, 76, 105, 115, 116, 101, 110, 101, 114
    };
    public static final byte[] LOGIN_SUCCESS_TAG = {
            111, 110, 76, 111, 103, 105, 110, 83, 117, 99, 99, 101, 115, 115
    };
    public static final byte[] LOGIN_FAILED_TAG = {
            111, 110, 76, 111, 103, 105, 110, 70, 97, 105, 108, 101, 100
    };
    public static final byte[] LOGOUT_TAG = {111, 110, 76, 111, 103, 111, 117, 116};
    public static final byte[] MSG_NO_LISTENER = {
            32, 40, 110, 111, 32, 108, 111, 103, 105, 110, 32, 108, 105, 115, 116, 101, 110, 101, 114,
            32, 115, 101, 116, 41
    };
    public static final byte[] SET_ROLE_DATA_TAG = {115, 101, 116, 82, 111, 108, 101, 68, 97, 116, 97};
    public static final byte[] SET_DATA_TAG = {115, 101, 116, 68, 97, 116, 97};
    public static final byte[] MSG_PAY_EXTEND_MISSING = {
            110, 111, 32, 112, 97, 121, 32, 101, 120, 116, 101, 110, 100, 32, 99, 108, 97, 115, 115
    };
    public static final byte[] MSG_PAY_EXTEND_ERROR = {
            112, 97, 121, 32, 101, 120, 116, 101, 110, 100, 32, 102, 97, 105, 108, 101, 100
    };

    /**
     * Private so that the class is only a holder for constants and cannot be instantiated.
     */
    private EncodedStrings() {
    }
}
