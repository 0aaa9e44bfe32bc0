/*
 * Builds search-result text for display. getArrayColorSpannable colours every case-insensitive
 * occurrence of each word. getKeyMapInContext finds where each word first occurs, which tells a
 * caller where the earliest match lies. The two methods share no state, and the instance holds no
 * fields.
 */
package galsabex.showdo.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Map;
import java.util.TreeMap;

/** Search-word highlighting. */
public class SpannableUtils {

    private static final SpannableUtils instance = new SpannableUtils();

    public static SpannableUtils getInstance() {
        return instance;
    }

    /** text with every occurrence of each word (ignoring case) in color. */
    public SpannableString getArrayColorSpannable(String[] words, String text, int color) {
        if (text == null) {
            text = "";
        }
        SpannableString ss = new SpannableString(text);
        if (words == null) {
            return ss;
        }
        // Matching runs on a lowercased copy, and the spans are set at the same offsets on the
        // original text, so the displayed text keeps its own case.
        String lower = text.toLowerCase();
        for (String word : words) {
            if (word == null || word.length() == 0) {
                continue;
            }
            String w = word.toLowerCase();
            int index = lower.indexOf(w);
            while (index >= 0) {
                // Each occurrence gets a new span object, because setting an existing span again
                // would only move it.
                ss.setSpan(new ForegroundColorSpan(color), index, index + w.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so overlapping occurrences are coloured
                // once: "aa" in "aaa" colours only offsets 0 to 2.
                index = lower.indexOf(w, index + w.length());
            }
        }
        return ss;
    }

    /**
     * Where the words first occur in text (ignoring case): start index to word, in order of
     * position, so the first entry is the earliest match. Empty when none occurs.
     */
    public Map<Integer, String> getKeyMapInContext(String text, String[] words) {
        Map<Integer, String> map = new TreeMap<>();
        if (text == null || words == null) {
            return map;
        }
        String lower = text.toLowerCase();
        for (String word : words) {
            if (word == null || word.length() == 0) {
                continue;
            }
            int index = lower.indexOf(word.toLowerCase());
            // When two words start at the same offset, the earlier word in the array is kept; the
            // word is stored as given, not lowercased. Text "Red apple" with {"apple", "red"}
            // gives {0=red, 4=apple}.
            if (index >= 0 && !map.containsKey(index)) {
                map.put(index, word);
            }
        }
        return map;
    }
}
