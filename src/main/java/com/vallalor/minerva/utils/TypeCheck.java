package com.vallalor.minerva.utils;

/**
 * Checks on the form of strings.
 */
public final class TypeCheck {
    private TypeCheck() {
    }

    /**
     * @return true if the text is a decimal {@code int} (the name's spelling is kept as callers use it)
     */
    public static boolean isInterger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
