package com.elvora.imbddk.utils;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.Locale;

/**
 * First pinyin letter of each character. Common Chinese characters (GB2312 level 1, which is in pinyin order) are looked
 * up by their GB2312 code; other Chinese characters are placed by Locale.CHINA collation against the first character
 * of each letter, where that collation is in pinyin order (ICU on Android), else "#". ASCII letters stay as they are;
 * anything else gives "#".
 */
public class TextPinyinUtil {
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    // GB2312 codes of 啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝; level 1 ends before 0xD7FA.
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final int END = 0xD7FA;
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static TextPinyinUtil instance;
    private final Charset gb;
    private final Collator collator = Collator.getInstance(Locale.CHINA);
    // 婷 (ting, outside GB2312 level 1) falls between 塌 (T) and 挖 (W) only in a pinyin collation.
    private final boolean pinyinOrder = collator.compare("婷", "塌") > 0 && collator.compare("婷", "挖") < 0;

    private TextPinyinUtil() {
        Charset c = null;
        try {
            c = Charset.forName("GB2312");
        } catch (Exception e) {
            // not on this system: collation alone
        }
        gb = c;
    }

    public static synchronized TextPinyinUtil getInstance() {
        if (instance == null) instance = new TextPinyinUtil();
        return instance;
    }

    /** First letters, one a character, e.g. "张a1" gives "Za#". */
    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        for (int i = 0; i < text.length(); i++) {
            sb.append(letter(text.charAt(i)));
        }
        return sb.toString();
    }

    private char letter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) return c;
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) return '#';
        if (gb != null) {
            byte[] b = String.valueOf(c).getBytes(gb);
            if (b.length == 2) {
                int code = (b[0] & 0xff) << 8 | (b[1] & 0xff);
                if (code >= CODES[0] && code < END) {
                    int i = CODES.length - 1;
                    while (code < CODES[i]) i--;
                    return LETTERS.charAt(i);
                }
            }
        }
        if (!pinyinOrder) return '#';
        int found = -1;
        for (int i = 0; i < BOUNDS.length(); i++) {
            if (collator.compare(String.valueOf(c), String.valueOf(BOUNDS.charAt(i))) >= 0) found = i;
        }
        return found < 0 ? '#' : LETTERS.charAt(found);
    }
}
