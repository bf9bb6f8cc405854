package com.elvora.imbddk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PRC resident ID number (18 characters): 17 digits and a check character, a real birth date not in the future, and
 * the ISO 7064 MOD 11-2 check character (X for 10, upper or lower case).
 */
public class CheckIdCard {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static boolean check(String id) {
        if (id == null || !id.matches("[1-9]\\d{16}[\\dXx]")) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        f.setLenient(false);
        try {
            Date birth = f.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == CHECK.charAt(sum % 11);
    }
}
