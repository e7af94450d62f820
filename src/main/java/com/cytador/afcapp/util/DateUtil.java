package com.cytador.afcapp.util;

import java.text.ParseException;
import java.util.Date;

public class DateUtil {
    /** Reads a time saved as epoch milliseconds text, as the login time is written. */
    public static Date parse(String millis) throws ParseException {
        try {
            return new Date(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            throw new ParseException(millis, 0);
        }
    }
}
