/*
 * An EditText that rejects any typed or pasted text containing an emoji code point. Both
 * constructors call init(), which appends one extra InputFilter after the filters already set, so
 * earlier limits keep working. The filter walks the incoming text one code point at a time and
 * rejects the whole insertion, with a toast, at the first value isEmoji matches.
 */
package galsabex.showdo.common.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 不接受表情符号的输入框: 输入 (或粘贴) 的文字里含 emoji 时整段不收, 并提示.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFilters replaces the whole list, so the existing filters are copied into an array one
        // slot longer.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Steps by code point, not by char, so a surrogate pair such as U+1F600 is tested
                // as one value instead of as two halves that match no range.
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    if (isEmoji(codePoint)) {
                        Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        // The empty string drops the entire inserted span. The null below keeps
                        // the source unchanged.
                        return "";
                    }
                    i += Character.charCount(codePoint);
                }
                return null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情, 符号和象形文字
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // 杂项符号, 装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // 箭头和几何符号
                || codePoint == 0x200D || codePoint == 0xFE0F   // 连接符, 表情变体选择符
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF); // 私用区 (部分输入法的表情)
    }
}
