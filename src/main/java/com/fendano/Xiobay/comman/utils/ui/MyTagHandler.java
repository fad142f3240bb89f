/*
 * Html.fromHtml calls handleTag once for each opening and closing tag, in document order. The
 * mLists stack pairs each list item with its innermost open list, so numbering goes on within one
 * "ol" and starts again in a nested one. Struck text is marked by an empty span when the tag
 * opens, and that mark is turned into a real strikethrough when the tag closes.
 */
package com.fendano.Xiobay.comman.utils.ui;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the HTML tags of the description pages that Html.fromHtml leaves to a tag handler:
 * list items of "ul" (bullet) and "ol" (number) on their own lines, and "strike"/"del"/"s" as
 * struck-through text.
 */
public class MyTagHandler implements Html.TagHandler {

    /** One entry per open list: -1 for "ul", else the last number given in that "ol". */
    private final Deque<Integer> mLists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                // An "ol" starts at 0 so that its first item is numbered 1.
                mLists.push(tag.equalsIgnoreCase("ul") ? -1 : 0);
            } else if (!mLists.isEmpty()) {
                mLists.pop();
            }
            // newLine adds a line break only when the text doesn't already end in one, so tags
            // next to each other leave no blank lines.
            newLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                newLine(output);
                // An item outside any list gets a bullet. Inside an "ol" the count is popped,
                // raised and pushed back, so a third item turns 2 into 3 and writes "3. ".
                int type = mLists.isEmpty() ? -1 : mLists.pop();
                if (type < 0) {
                    output.append("\u2022 ");
                } else {
                    type++;
                    output.append(type + ". ");
                }
                mLists.push(type);
            } else {
                newLine(output);
            }
        } else if (tag.equalsIgnoreCase("strike") || tag.equalsIgnoreCase("del") || tag.equalsIgnoreCase("s")) {
            if (opening) {
                // An empty SPAN_MARK_MARK span records where the struck text begins.
                output.setSpan(new StrikethroughSpan(), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                StrikethroughSpan[] marks = output.getSpans(0, output.length(), StrikethroughSpan.class);
                // Starting from the end of the span list, the first mark found is closed. If no
                // text follows the mark, only the mark is removed and no strikethrough is added.
                for (int i = marks.length - 1; i >= 0; i--) {
                    if (output.getSpanFlags(marks[i]) == Spannable.SPAN_MARK_MARK) {
                        int start = output.getSpanStart(marks[i]);
                        output.removeSpan(marks[i]);
                        if (start != output.length()) {
                            output.setSpan(new StrikethroughSpan(), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    }
                }
            }
        }
    }

    private void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
