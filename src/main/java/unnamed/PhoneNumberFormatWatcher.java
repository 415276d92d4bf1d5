/*
 * Keeps a typed number spaced: after an edit, spaces are removed and put back at three given
 * indices and at index 19, and the cursor is moved to match. beforeTextChanged records the old
 * text and counts its spaces. onTextChanged copies the new text into buffer and decides whether to
 * format. afterTextChanged enforces the length limit and rewrites the text. The three calls share
 * buffer, spaceCount and formatPending.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    private final Context context;
    int lastLength;
    int newLength;
    int cursorPos;

    int spaceCount;
    private final EditText editText;
    private final int spacePos1;
    private final int spacePos2;
    private final int spacePos3;
    private CharSequence previousText;

    private final int maxLength;
    /**
     * True only for an edit that changed the length to more than 3 with nothing pending. The
     * setText call in afterTextChanged re-runs this watcher, which finds the flag true and clears
     * it, so the rewrite is not formatted again.
     */
    boolean formatPending;
    private char[] chars;
    private StringBuffer buffer;

    /**
     * <br>功能简述:构造方法
     *
     * @param editText：显示输入号码的EditText
     * @param maxLength：EditText包含空格的最大长度
     * @param context：上下文
     * @param spacePos1：第一个空格的位置
     * @param spacePos2：第二个空格的位置
     * @param spacePos3：第三个空格的位置
     */
    public PhoneNumberFormatWatcher(EditText editText, int maxLength, Context context,
                                    int spacePos1, int spacePos2, int spacePos3) {
        super();
        this.editText = editText;
        this.maxLength = maxLength;
        this.context = context;
        this.spacePos1 = spacePos1;
        this.spacePos2 = spacePos2;
        this.spacePos3 = spacePos3;
        this.lastLength = 0;
        this.newLength = 0;
        this.formatPending = false;
        this.cursorPos = 0;
        this.buffer = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
        lastLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newLength = s.length();
        buffer.append(s.toString());
        if (newLength != lastLength && newLength > 3 && !formatPending) {
            formatPending = true;
        } else {
            formatPending = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // Past maxLength the edit is undone by deleting from one before the selection start to its
        // end. A short toast is shown and formatting is skipped.
        if (previousText.length() > maxLength) {
            Toast.makeText(context, "您输入的号码已经超过了限制！", Toast.LENGTH_SHORT).show();
            editable.delete(--start, end);
            editText.setText(editable);
            editText.setSelection(previousText.length());
            return;
        }
        if (formatPending) {
            cursorPos = editText.getSelectionEnd();
            // Strips every space first so the positions below count plain digits.
            for (int i = 0; i < buffer.length(); ) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int temp = 0;
            // Indices count within the growing buffer: with positions 3, 8 and 13, "13812345678"
            // becomes "138 1234 5678". Index 13 is never reached because the length is then 13.
            for (int i = 0; i < buffer.length(); i++) {
                if (i == spacePos1 || i == spacePos2 || i == spacePos3
                        || i == 19) {// 在三个指定位置及第19位插入空格
                    buffer.insert(i, ' ');
                    temp++;
                }
            }
            // The cursor moves right only by a net gain of spaces over the count before the edit,
            // and is then clamped to the text.
            if (temp > spaceCount) {
                cursorPos = cursorPos + (temp - spaceCount);
            }

            chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String str = buffer.toString();
            if (cursorPos > str.length()) {
                cursorPos = str.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }
            editText.setText(str);
            Selection.setSelection(editText.getText(), cursorPos);
            formatPending = false;
        }

    }
}
