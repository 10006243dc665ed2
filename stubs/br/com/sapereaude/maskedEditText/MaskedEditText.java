// Replacement for MaskedEditText (br.com.sapereaude, served by no registry): an EditText that lays its digits out on a mask ('#' = a digit, other characters are shown as they are).
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private static final char PLACEHOLDER = '#';

    private String mask = "";
    private String rawText = "";
    private String shown = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                reformat(s.toString());
            }
        });
    }

    @NonNull
    public String getMask() {
        return mask;
    }

    /** Sets the mask and lays the digits typed so far out on it. */
    public void setMask(@NonNull String mask) {
        this.mask = mask;
        shown = applyMask(rawText, mask);
        formatting = true;
        setText(shown);
        setSelection(shown.length());
        formatting = false;
    }

    /** The characters typed into the mask's places, without the mask's own characters. */
    @NonNull
    public String getRawText() {
        return rawText;
    }

    private void reformat(String input) {
        String raw = extractRaw(input, mask);
        String formatted = applyMask(raw, mask);
        // deleting one of the mask's own characters deletes the character typed before it
        if (input.length() < shown.length() && formatted.equals(shown) && !raw.isEmpty()) {
            raw = raw.substring(0, raw.length() - 1);
            formatted = applyMask(raw, mask);
        }
        rawText = raw;
        shown = formatted;
        if (!formatted.equals(input)) {
            formatting = true;
            setText(formatted);
            setSelection(formatted.length());
            formatting = false;
        }
    }

    /** The characters of input that fill the mask's places; the mask's own characters in it are skipped. */
    static String extractRaw(String input, String mask) {
        if (mask.isEmpty()) return input;
        StringBuilder raw = new StringBuilder();
        int j = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            while (j < mask.length() && mask.charAt(j) != PLACEHOLDER && mask.charAt(j) != c) j++;
            if (j >= mask.length()) break;
            if (mask.charAt(j) != PLACEHOLDER) {
                j++;
            } else if (Character.isDigit(c)) {
                raw.append(c);
                j++;
            }
        }
        return raw.toString();
    }

    /** raw laid out on the mask, up to its last character; "" when raw is empty. */
    static String applyMask(String raw, String mask) {
        if (mask.isEmpty()) return raw;
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int j = 0; j < mask.length() && r < raw.length(); j++) {
            char m = mask.charAt(j);
            if (m == PLACEHOLDER) out.append(raw.charAt(r++));
            else out.append(m);
        }
        return out.toString();
    }
}
