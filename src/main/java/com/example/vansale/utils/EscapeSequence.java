/*
 * Maps integer codes to control strings, each made of the two-byte ESCAPE_CHARACTERS prefix
 * followed by a short ASCII suffix. getString is package-private, so only classes in this package
 * can call it.
 */
package com.example.vansale.utils;

public final class EscapeSequence {
    /**
     * Not final, so assigning a new value changes the prefix of every string getString builds
     * afterwards.
     */
    public static String ESCAPE_CHARACTERS = new String(new byte[] {0x1b, '|'});

    /**
     * Codes 0 to 33 are defined. For example, getString(13) returns the prefix plus "1C", and
     * getString(8) returns the prefix plus "!bC", which is code 7's suffix with a leading "!". Any
     * other code, including negatives, returns an empty string, so appending it to output adds
     * nothing.
     */
    static String getString(int code) {
        switch(code) {
            case 0:
                return ESCAPE_CHARACTERS + "N";
            case 1:
                return ESCAPE_CHARACTERS + "aM";
            case 2:
                return ESCAPE_CHARACTERS + "bM";
            case 3:
                return ESCAPE_CHARACTERS + "cM";
            case 4:
                return ESCAPE_CHARACTERS + "lA";
            case 5:
                return ESCAPE_CHARACTERS + "cA";
            case 6:
                return ESCAPE_CHARACTERS + "rA";
            case 7:
                return ESCAPE_CHARACTERS + "bC";
            case 8:
                return ESCAPE_CHARACTERS + "!bC";
            case 9:
                return ESCAPE_CHARACTERS + "uC";
            case 10:
                return ESCAPE_CHARACTERS + "!uC";
            case 11:
                return ESCAPE_CHARACTERS + "rvC";
            case 12:
                return ESCAPE_CHARACTERS + "!rvC";
            case 13:
                return ESCAPE_CHARACTERS + "1C";
            case 14:
                return ESCAPE_CHARACTERS + "2C";
            case 15:
                return ESCAPE_CHARACTERS + "3C";
            case 16:
                return ESCAPE_CHARACTERS + "4C";
            // Codes 17 to 24 use suffixes "1hC" through "8hC", and 25 to 32 use "1vC" through
            // "8vC", so the digit in the suffix is the code minus 16 or minus 24.
            case 17:
                return ESCAPE_CHARACTERS + "1hC";
            case 18:
                return ESCAPE_CHARACTERS + "2hC";
            case 19:
                return ESCAPE_CHARACTERS + "3hC";
            case 20:
                return ESCAPE_CHARACTERS + "4hC";
            case 21:
                return ESCAPE_CHARACTERS + "5hC";
            case 22:
                return ESCAPE_CHARACTERS + "6hC";
            case 23:
                return ESCAPE_CHARACTERS + "7hC";
            case 24:
                return ESCAPE_CHARACTERS + "8hC";
            case 25:
                return ESCAPE_CHARACTERS + "1vC";
            case 26:
                return ESCAPE_CHARACTERS + "2vC";
            case 27:
                return ESCAPE_CHARACTERS + "3vC";
            case 28:
                return ESCAPE_CHARACTERS + "4vC";
            case 29:
                return ESCAPE_CHARACTERS + "5vC";
            case 30:
                return ESCAPE_CHARACTERS + "6vC";
            case 31:
                return ESCAPE_CHARACTERS + "7vC";
            case 32:
                return ESCAPE_CHARACTERS + "8vC";
            case 33:
                return ESCAPE_CHARACTERS + "dM";
            default:
                return "";
        }
    }
}
