/*
 * Holds charset names as strings and Charset constants resolved from those names when the class
 * initializes. Two helpers fall back to the JVM default charset when given null.
 */
package com.bravavik.android.util;

import java.nio.charset.Charset;

/**
 * 常见字符集定义.
 */
public final class Charsets {

    //charset name
    public static final String ISO8859_1_NAME = "ISO-8859-1";
    public static final String US_ASCII_NAME = "US-ASCII";
    public static final String UTF_16_NAME = "UTF-16";
    public static final String UTF_16BE_NAME = "UTF-16BE";
    public static final String UTF_16LE_NAME = "UTF-16LE";
    public static final String UTF_8_NAME = "UTF-8";

    //charset
    public static final Charset ISO8859_1_CS = forName(ISO8859_1_NAME);
    public static final Charset ASCII_CS = forName(US_ASCII_NAME);
    public static final Charset UTF_16_CS = forName(UTF_16_NAME);
    public static final Charset UTF_16BE_CS = forName(UTF_16BE_NAME);
    public static final Charset UTF_16LE_CS = forName(UTF_16LE_NAME);
    public static final Charset UTF_8_CS = forName(UTF_8_NAME);

    /**
     * A null name yields the default charset; an unknown or unsupported name makes Charset.forName
     * throw.
     */
    public static Charset forName(String name) {
        if (name == null) {
            return Charset.defaultCharset();
        }
        return Charset.forName(name);
    }

    /**
     * Returns the given charset unchanged unless it is null.
     */
    public static Charset orDefault(Charset caller) {
        if (caller == null) {
            return Charset.defaultCharset();
        }
        return caller;
    }

}
