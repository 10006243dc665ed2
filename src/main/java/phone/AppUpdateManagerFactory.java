/*
 * Serves two unrelated roles depending on what value holds. The no-argument constructor stores a
 * RegexCache for matching phone number patterns, and get needs a DelegateHolder whose delegate
 * wraps a Context. Calling the method of the other role throws ClassCastException.
 */
package phone;

import app.wrapper.DelegateHolder;

import android.content.Context;

import app.search.ContextHolder;

import com.google.android.play.core.appupdate.i_2;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneNumberDesc;
import io.michaelrocks.libphonenumber.android.internal.RegexCache;

import java.util.regex.Matcher;

import provider.Provider;

/**
 * {@code value} хранит либо {@link RegexCache} (конструктор без аргументов),
 * либо {@link DelegateHolder} (для {@link #get()}).
 */
public final class AppUpdateManagerFactory implements Provider {

    public final Object value;

    public AppUpdateManagerFactory(Object value) {
        this.value = value;
    }

    public boolean matches(CharSequence charSequence, Phonemetadata$PhoneNumberDesc phonemetadata$PhoneNumberDesc) {
        String str = phonemetadata$PhoneNumberDesc.c;
        // An empty pattern returns false at once, before any regex is looked up.
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((RegexCache) this.value).getPatternForRegex(str).matcher(charSequence);
        // The prefix test comes first, and matches then requires the whole input. For example,
        // \d{3} against 1234 passes lookingAt but fails matches.
        if (matcher.lookingAt()) {
            return matcher.matches();
        }
        return false;
    }

    @Override
    public Object get() {
        return new i_2((Context) ((ContextHolder) ((DelegateHolder) this.value).delegate).context);
    }

    public AppUpdateManagerFactory() {
        RegexCache regexCache = new RegexCache(100);
        this.value = regexCache;
    }
}
